package app.subscriptions;

import checks.NullChecks;

import app.codec.flow.GzipBase64Decoder;

import app.config2.ConfigDispatcher;

import json.ConfiguredJsonFormat;

import jsonsetup.Logger2;

public final class TunnelConfigParser {

    public final GzipBase64Decoder compressor;

    public final ConfiguredJsonFormat store;

    public TunnelConfigParser(GzipBase64Decoder gzipBase64Decoder) {
        super();
        NullChecks.checkParameter(gzipBase64Decoder, "compressor");
        this.compressor = gzipBase64Decoder;
        // Tunnel JSON is parsed with the lenient configurer, while ProductConfigStore uses the
        // settings one.
        this.store = Logger2.create(ConfigDispatcher.lenientJsonConfigurer);
    }
}
