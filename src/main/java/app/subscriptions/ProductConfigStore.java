package app.subscriptions;

import app.config2.ConfigDispatcher;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

public final class ProductConfigStore {

    public final Json productStore;

    public ProductConfigStore() {
        super();
        // Uses the settings configurer, unlike TunnelConfigParser, which uses the lenient one.
        this.productStore = JsonKt.Json(Json.Default, ConfigDispatcher.jsonSettingsConfigurer);
    }
}
