package websocket;

import net.garrobex.engine.EngineCapability;

/**
 * Holds no state, so this one shared instance serves every caller.
 */
public final class WebSocketCapability implements EngineCapability {
    public static final WebSocketCapability instance = new WebSocketCapability();

    public final String toString() {
        return "WebSocketCapability";
    }
}
