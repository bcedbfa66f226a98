/*
 * Capability marker for the HTTP client engine; its only behavior is a fixed toString name.
 */
package websocket;

import io.ktor.client.engine.HttpClientEngineCapability;

public final class WebSocketCapability implements HttpClientEngineCapability {
    public static final WebSocketCapability instance = new WebSocketCapability();

    public final String toString() {
        return "WebSocketCapability";
    }
}
