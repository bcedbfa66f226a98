package app.subscriptions;

import collections.EmptyValues;

import com.google.android.gms.internal.measurement.o0_2;

import core.VoidValue;

import coroutine.SuspendCallback;

import functions.TwoArgFunction;

import java.util.List;

import json.JsonFormat;

import lambdas.SuspendBlock;

import app.remoteconfig.RemoteProduct;

import scope.TaskScope;

import serializers.CollectionSerializer;

/**
 * Suspend block that decodes the "subscriptions" config JSON into a product list; each run gets a
 * fresh copy bound to its continuation.
 */
public final class SubscriptionsFetcher extends SuspendBlock implements TwoArgFunction {
    public final String key;
    public final ProductConfigStore productConfig;

    public SubscriptionsFetcher(ProductConfigStore productConfig, String key, SuspendCallback completion) {
        super(2, completion);
        this.productConfig = productConfig;
        this.key = key;
    }

    @Override
    public final Object invoke(Object scope, Object contd) {
        return ((SubscriptionsFetcher) create((TaskScope) scope, (SuspendCallback) contd)).invokeBody(VoidValue.VALUE);
    }

    @Override
    public final SuspendCallback create(Object value, SuspendCallback completion) {
        // The copy keeps the captured store and key; value is ignored.
        return new SubscriptionsFetcher(this.productConfig, this.key, completion);
    }

    @Override
    public final Object invokeBody(Object result) {
        o0_2.B(result);
        List productList;
        try {
            JsonFormat store = this.productConfig.productStore;
            String key = this.key;
            store.getClass();
            productList = (List) store.decode(new CollectionSerializer(RemoteProduct.Companion.serializer(), 0), key);
        } catch (Exception e) {
            productList = EmptyValues.LIST;
        }
        return productList;
    }
}
