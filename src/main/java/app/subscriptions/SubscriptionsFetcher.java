/*
 * Suspend block that SubscriptionRepository.fetchSubscriptions runs to decode a captured JSON text
 * into a list of RemoteProduct, using the product store's Json instance. invoke creates a fresh
 * copy bound to the given continuation and runs it at once. Decoding has no suspension points, so
 * invokeSuspend finishes in a single call.
 */
package app.subscriptions;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.serialization.json.Json;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.remoteconfig.RemoteProduct;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class SubscriptionsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String json;
    public final ProductConfigStore productConfig;

    public SubscriptionsFetcher(ProductConfigStore productConfig, String json, Continuation completion) {
        super(2, completion);
        this.productConfig = productConfig;
        this.json = json;
    }

    @Override
    public final Object invoke(Object scope, Object contd) {
        return ((SubscriptionsFetcher) create((CoroutineScope) scope, (Continuation) contd)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the captured store and JSON text; value is ignored.
        return new SubscriptionsFetcher(this.productConfig, this.json, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block was resumed with a failure, so decoding only starts after a
        // successful resume.
        ResultKt.throwOnFailure(result);
        List productList;
        try {
            Json format = this.productConfig.json;
            productList = (List) format.decodeFromString(new ArrayListSerializer(RemoteProduct.Companion.serializer()), this.json);
        } catch (Exception e) {
            // Any decoding error, such as malformed JSON or an empty string, yields an empty list,
            // so callers cannot tell a failure from an empty array.
            productList = CollectionsKt.emptyList();
        }
        return productList;
    }
}
