/*
 * Deferred Koin lookup. Each call to invoke fetches a SubscriptionRepository for kind 0, or an
 * AppConfig for any other kind, from the Koin instance reached through the given component.
 */
package app.di.lazy;

import android.content.ComponentCallbacks;

import app.subscriptions.SubscriptionRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import v4.AppConfig;

public final class KoinLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public KoinLazyProvider(ComponentCallbacks callbacks, int kind) {
        super(0);
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // No qualifier or parameters are passed, and the lookup is repeated on every call rather
        // than cached here.
        switch (this.kind) {
            case 0:
                return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
            default:
                return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
        }
    }
}
