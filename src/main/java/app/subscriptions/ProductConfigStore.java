package app.subscriptions;

import app.config2.ConfigDispatcher;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

public final class ProductConfigStore {

    public final Json json;

    public ProductConfigStore() {
        super();
        // Uses the product configurer; TunnelConfigParser uses the tunnel one, with the same settings.
        this.json = JsonKt.Json(Json.Default, ConfigDispatcher.PRODUCT_JSON_CONFIG);
    }
}
