package app.subscriptions;

import app.config2.ConfigDispatcher;

import json.ConfiguredJsonFormat;

import jsonsetup.Logger2;

public final class ProductConfigStore {

    public final ConfiguredJsonFormat productStore;

    public ProductConfigStore() {
        super();
        // Uses the settings configurer, unlike TunnelConfigParser, which uses the lenient one.
        this.productStore = Logger2.create(ConfigDispatcher.jsonSettingsConfigurer);
    }
}
