package app.subscriptions;

import com.fast.kit.remoteconfig.data.ParserException;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.serialization.json.Json;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.remoteconfig.RemoteTunnelConfig;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Suspend block turning a gzip and base64 encoded key string into a list of tunnel configs.
 */
public final class TunnelConfigLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final TunnelConfigParser tunnelParser;

    public TunnelConfigLambda(TunnelConfigParser tunnelParser, String key, Continuation completion) {
        super(2, completion);
        this.tunnelParser = tunnelParser;
        this.key = key;
    }

    @Override
    public final Object invoke(Object scope, Object contd) {
        return ((TunnelConfigLambda) create((CoroutineScope) scope, (Continuation) contd)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TunnelConfigLambda(this.tunnelParser, this.key, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TunnelConfigParser tunnelParser = this.tunnelParser;
        ResultKt.throwOnFailure(result);
        try {
            // The key holds the compressed payload itself, not a lookup name; it is unpacked
            // before JSON decoding.
            String data = tunnelParser.compressor.decodeGzipBase64(this.key);
            Json jsonFormat = tunnelParser.store;
            jsonFormat.getClass();
            return (List) jsonFormat.decodeFromString(new ArrayListSerializer(RemoteTunnelConfig.Companion.serializer()), data);
        } catch (Exception e) {
            // Unlike the product fetch, failures surface as a ParserException wrapping the cause,
            // so callers must handle it.
            throw new ParserException(e);
        }
    }
}
