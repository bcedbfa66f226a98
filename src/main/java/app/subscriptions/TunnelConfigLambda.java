/*
 * Mirrors SubscriptionsFetcher for tunnel configs but lets failures escape. The captured payload
 * is unpacked with the parser's decoder, then decoded as a list of RemoteTunnelConfig with the
 * parser's Json, all in one invokeSuspend step. invoke copies the block for the given continuation
 * before running it.
 */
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
 * Suspend block turning a gzip and base64 encoded payload into a list of tunnel configs.
 */
public final class TunnelConfigLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String payload;
    public final TunnelConfigParser tunnelParser;

    public TunnelConfigLambda(TunnelConfigParser tunnelParser, String payload, Continuation completion) {
        super(2, completion);
        this.tunnelParser = tunnelParser;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object contd) {
        return ((TunnelConfigLambda) create((CoroutineScope) scope, (Continuation) contd)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance carries the same parser and payload, and the first argument is unused.
        return new TunnelConfigLambda(this.tunnelParser, this.payload, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TunnelConfigParser tunnelParser = this.tunnelParser;
        // Fails fast if resumed with a failure, before any unpacking or decoding.
        ResultKt.throwOnFailure(result);
        try {
            // The compressed payload is unpacked before JSON decoding.
            String data = tunnelParser.decoder.decodeGzipBase64(this.payload);
            Json json = tunnelParser.json;
            return (List) json.decodeFromString(new ArrayListSerializer(RemoteTunnelConfig.Companion.serializer()), data);
        } catch (Exception e) {
            // Both unpacking and JSON errors are wrapped in ParserException, unlike the product
            // fetcher, which swallows them, so callers must catch it.
            throw new ParserException(e);
        }
    }
}
