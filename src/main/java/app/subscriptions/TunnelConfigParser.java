package app.subscriptions;

import kotlin.jvm.internal.Intrinsics;

import app.codec.flow.GzipBase64Decoder;

import app.config2.ConfigDispatcher;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

public final class TunnelConfigParser {

    public final GzipBase64Decoder decoder;

    public final Json json;

    public TunnelConfigParser(GzipBase64Decoder gzipBase64Decoder) {
        super();
        Intrinsics.checkNotNullParameter(gzipBase64Decoder, "decoder");
        this.decoder = gzipBase64Decoder;
        // Tunnel JSON is parsed with the tunnel configurer, while ProductConfigStore uses the
        // product one, with the same settings.
        this.json = JsonKt.Json(Json.Default, ConfigDispatcher.TUNNEL_JSON_CONFIG);
    }
}
