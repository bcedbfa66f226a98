package app.subscriptions;

import com.fast.kit.remoteconfig.data.ParserException;
import com.google.android.gms.internal.measurement.o0_2;

import core.VoidValue;

import coroutine.SuspendCallback;

import functions.TwoArgFunction;

import java.util.List;

import json.JsonFormat;

import lambdas.SuspendBlock;

import app.remoteconfig.RemoteTunnelConfig;

import scope.TaskScope;

import serializers.CollectionSerializer;

/**
 * Suspend block turning a gzip and base64 encoded key string into a list of tunnel configs.
 */
public final class TunnelConfigLambda extends SuspendBlock implements TwoArgFunction {
    public final String key;
    public final TunnelConfigParser tunnelParser;

    public TunnelConfigLambda(TunnelConfigParser tunnelParser, String key, SuspendCallback completion) {
        super(2, completion);
        this.tunnelParser = tunnelParser;
        this.key = key;
    }

    @Override
    public final Object invoke(Object scope, Object contd) {
        return ((TunnelConfigLambda) create((TaskScope) scope, (SuspendCallback) contd)).invokeBody(VoidValue.VALUE);
    }

    @Override
    public final SuspendCallback create(Object value, SuspendCallback completion) {
        return new TunnelConfigLambda(this.tunnelParser, this.key, completion);
    }

    @Override
    public final Object invokeBody(Object result) {
        TunnelConfigParser tunnelParser = this.tunnelParser;
        o0_2.B(result);
        try {
            // The key holds the compressed payload itself, not a lookup name; it is unpacked
            // before JSON decoding.
            String data = tunnelParser.compressor.decodeGzipBase64(this.key);
            JsonFormat jsonFormat = tunnelParser.store;
            jsonFormat.getClass();
            return (List) jsonFormat.decode(new CollectionSerializer(RemoteTunnelConfig.Companion.serializer(), 0), data);
        } catch (Exception e) {
            // Unlike the product fetch, failures surface as a ParserException wrapping the cause,
            // so callers must handle it.
            throw new ParserException(e);
        }
    }
}
