package com.qiwi.bills;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Qiwi P2P bills HTTP API: a small server on 127.0.0.1 that keeps the bills the
 * app creates (PUT /partner/bill/v1/bills/{id}) and answers them (GET on the same path). Every
 * bill stays WAITING until a test's own call to {@link #markPaid} marks it PAID. The app talks to
 * it when the system property {@code qiwi.apiUrl} is set to {@link #url()}.
 */
public final class QiwiBillsServer implements AutoCloseable {
    private static final String PATH = "/partner/bill/v1/bills/";

    private final HttpServer server;
    private final String siteId;
    private final Map<String, JSONObject> bills = new ConcurrentHashMap<>();

    /** Starts a server that answers as the shop {@code siteId}. */
    public QiwiBillsServer(String siteId) throws IOException {
        this.siteId = siteId;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bill as the server keeps it, or null. */
    public JSONObject bill(String billId) {
        return bills.get(billId);
    }

    /** Marks a bill paid, as a payer would. */
    public void markPaid(String billId) throws Exception {
        bills.get(billId).getJSONObject("status").put("value", "PAID");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String billId = exchange.getRequestURI().getPath().substring(PATH.length());
        JSONObject answer = null;
        try {
            if ("PUT".equals(exchange.getRequestMethod())) {
                JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                answer = new JSONObject()
                        .put("siteId", siteId)
                        .put("billId", billId)
                        .put("amount", request.getJSONObject("amount"))
                        .put("status", new JSONObject().put("value", "WAITING"))
                        .put("customFields", request.getJSONObject("customFields"))
                        .put("payUrl", url() + "/pay/" + billId);
                bills.put(billId, answer);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                answer = bills.get(billId);
            }
        } catch (Exception e) {
            answer = null;
        }
        byte[] body = (answer == null ? "{\"errorCode\":\"not.found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
