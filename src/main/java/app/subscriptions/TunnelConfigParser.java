package app.subscriptions;

import kotlin.jvm.internal.Intrinsics;

import app.codec.flow.GzipBase64Decoder;

import app.config2.ConfigDispatcher;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

public final class TunnelConfigParser {

    public final GzipBase64Decoder compressor;

    public final Json store;

    public TunnelConfigParser(GzipBase64Decoder gzipBase64Decoder) {
        super();
        Intrinsics.checkNotNullParameter(gzipBase64Decoder, "compressor");
        this.compressor = gzipBase64Decoder;
        // Tunnel JSON is parsed with the lenient configurer, while ProductConfigStore uses the
        // settings one.
        this.store = JsonKt.Json(Json.Default, ConfigDispatcher.lenientJsonConfigurer);
    }
}
