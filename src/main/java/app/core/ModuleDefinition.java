/*
 * Bundles many dependency-injection factories and two view-inflation factories into one
 * two-argument lambda class, with the int kind deciding which body runs. invoke casts its two
 * arguments according to kind and either builds the object inline for kinds 20 and 26 or hands off
 * to inflateItemView, createDefinition or createViewModelDefinition, each of which switches on
 * kind again. Factory bodies pull their constructor arguments from the Koin Scope by Kotlin class,
 * so an object's dependencies must be resolvable in that scope before it can be built. The five
 * static instances hold no state beyond their kind.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.ConsentManager;
import ads.IronSourceInterstitialAd;
import ads.IronSourceRewardedAd;
import analytics.AmplitudeTracker;
import analytics.CompositeTracker;
import analytics.FirebaseTracker;
import app.billing2.BillingManager;
import app.cache.DeprecationController;
import app.cache.RateController;
import checkout.CheckoutCoordinator;
import app.codec.flow.DeviceIdProvider;
import app.codec.flow.GzipBase64Decoder;
import common.ContextProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.RootNavigator;
import app.controller.NotificationController;
import app.viewmodel.operation.LongOperationViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.qiwi.payment.QiwiBillingClient;
import app.qiwi.payment.QiwiPaymentRepository;
import app.qiwi.payment.QiwiSubscriptionNavigator;
import app.qiwi.payment.SubscriptionStore;
import app.billing.SubscriptionProvider;
import concurrency.ApplicationScope;
import app.billing.qiwi.QiwiPayViewModel;
import app.qiwi.recover.QiwiRecoverViewModel;
import billing.BillingService;
import app.state.IronSourceAdapter;
import cytelio.SubInfoViewModel;
import app.subscriptions.ProductConfigStore;
import app.subscriptions.SubscriptionRepository;
import app.subscriptions.TunnelConfigParser;
import theme.ColorScheme;
import analytics.AnalyticsTracker;
import app.ui.SubscriptionsViewModel;


public final class ModuleDefinition extends Lambda implements Function2 {
    /**
     * Kind 0 has no case of its own in invoke or createDefinition, so it reaches both defaults and
     * builds a NotificationController from the scope's Context.
     */
    public static final ModuleDefinition dataStoreCancelHandler = new ModuleDefinition(0);
    /**
     * Kind 1 is an inflation factory: invoke expects a ViewGroup and a Number layout id rather
     * than a Scope and parameters.
     */
    public static final ModuleDefinition primaryBinding = new ModuleDefinition(1);
    /**
     * Kind 12 is the second inflation factory and takes the same inflateItemView path as kind 1.
     */
    public static final ModuleDefinition secondaryBinding = new ModuleDefinition(12);

    /**
     * Kind 20 wraps the scope's Context in a ContextProvider directly inside invoke.
     */
    public static final ModuleDefinition CONFIG_STORE = new ModuleDefinition(20);

    /**
     * Kind 26 returns a new GzipBase64Decoder without touching the scope; kind 21 resolves this
     * decoder when it builds a TunnelConfigParser.
     */
    public static final ModuleDefinition DECODER = new ModuleDefinition(26);

    // Selects which of the grouped definitions this instance runs
    public final int kind;

    public ModuleDefinition(int kind) {
        // Arity 2 matches Function2; the kind is fixed for the life of the instance.
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The casts here must match kind: kinds 1 and 12 take a ViewGroup and a Number, every
        // other kind takes a Scope and a ParametersHolder, and a mismatch throws
        // ClassCastException. Kinds 4, 9, 10 and 11 go to createViewModelDefinition; kinds 0, 2,
        // 3, 5 to 8, 13 to 19, 21 to 25, 27, 28 and any unlisted kind go to createDefinition.
        switch (kind) {
            case 1:
                return inflateItemView((ViewGroup) a, ((Number) b).intValue());
            case 2:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 3:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 4:
                return createViewModelDefinition((Scope) a, (ParametersHolder) b);
            case 5:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 6:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 7:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 8:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 9:
                return createViewModelDefinition((Scope) a, (ParametersHolder) b);
            case 10:
                return createViewModelDefinition((Scope) a, (ParametersHolder) b);
            case 11:
                return createViewModelDefinition((Scope) a, (ParametersHolder) b);
            case 12:
                return inflateItemView((ViewGroup) a, ((Number) b).intValue());
            case 13:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 14:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 15:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 16:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 17:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 18:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 19:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 20:
                // Resolves Context by its Kotlin class with no qualifier and no parameters, the
                // same lookup form every factory below uses.
                return new ContextProvider((Context) ((Scope) a).get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 21:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 22:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 23:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 24:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 25:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 26:
                return new GzipBase64Decoder();
            case 27:
                return createDefinition((Scope) a, (ParametersHolder) b);
            case 28:
                return createDefinition((Scope) a, (ParametersHolder) b);
            default:
                return createDefinition((Scope) a, (ParametersHolder) b);
        }
    }

    /**
     * Repeats the switch on kind to pick the concrete object; the cases are keyed to the kinds
     * invoke routes here, and any other kind, such as 0, lands on the NotificationController
     * default. Each scope.get call resolves one constructor argument by class, so building one
     * object can in turn run the factories of its dependencies.
     */
    public final Object createDefinition(Scope scope, ParametersHolder parameters) {

        switch (kind) {
            case 17:

                return new FirebaseTracker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));

            case 2:

                // Built from five scope lookups; kind 3 later resolves this BillingManager to
                // build a CheckoutCoordinator.
                return new BillingManager(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                        (RootNavigator) scope.get(Reflection.getOrCreateKotlinClass(RootNavigator.class), null, null),
                        (ApplicationScope) scope.get(Reflection.getOrCreateKotlinClass(ApplicationScope.class), null, null)
                );

            case 25:

                return new RateController(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null)
                );

            case 15:

                return new IronSourceInterstitialAd(
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
                );

            case 14:

                return new IronSourceRewardedAd(
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
                );

            case 22:

                return new ProductConfigStore();

            case 18:

                return new AmplitudeTracker(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
                );

            case 19:

                // Resolves both trackers by their concrete classes, which kinds 17 and 18 produce;
                // the lookup fails if no definition is registered under either class.
                return new CompositeTracker(
                        (FirebaseTracker) scope.get(Reflection.getOrCreateKotlinClass(FirebaseTracker.class), null, null),
                        (AmplitudeTracker) scope.get(Reflection.getOrCreateKotlinClass(AmplitudeTracker.class), null, null)
                );

            case 13:

                return new ConsentManager(
                        (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null)
                );

            case 28:

                return new ColorScheme(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
                );

            case 23:

                return new DeprecationController(
                        (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (RootNavigator) scope.get(Reflection.getOrCreateKotlinClass(RootNavigator.class), null, null)
                );

            case 16:

                // Needs the ConsentManager, interstitial and rewarded ad objects that kinds 13, 15
                // and 14 build, plus the shared tracker and repository.
                return new IronSourceAdapter(
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (ConsentManager) scope.get(Reflection.getOrCreateKotlinClass(ConsentManager.class), null, null),
                        (IronSourceInterstitialAd) scope.get(Reflection.getOrCreateKotlinClass(IronSourceInterstitialAd.class), null, null),
                        (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                        (IronSourceRewardedAd) scope.get(Reflection.getOrCreateKotlinClass(IronSourceRewardedAd.class), null, null)
                );

            case 27:

                return new DeviceIdProvider(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
                );

            case 24:

                // SubscriptionRepository is a dependency of kinds 2, 5, 7, 13, 16, 23 and 25; it
                // in turn needs the TunnelConfigParser from kind 21, which needs the decoder from
                // kind 26, and the ProductConfigStore from kind 22.
                return new SubscriptionRepository(
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (TunnelConfigParser) scope.get(Reflection.getOrCreateKotlinClass(TunnelConfigParser.class), null, null),
                        (ProductConfigStore) scope.get(Reflection.getOrCreateKotlinClass(ProductConfigStore.class), null, null)
                );

            case 3:

                // Combines the billing path of kind 2 with the Qiwi payment path of kind 7.
                return new CheckoutCoordinator(
                        (BillingManager) scope.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null),
                        (QiwiPaymentRepository) scope.get(Reflection.getOrCreateKotlinClass(QiwiPaymentRepository.class), null, null),
                        (RootNavigator) scope.get(Reflection.getOrCreateKotlinClass(RootNavigator.class), null, null)
                );

            case 6:

                return new SubscriptionStore(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
                );

            case 8:

                return new QiwiSubscriptionNavigator(
                        (RootNavigator) scope.get(Reflection.getOrCreateKotlinClass(RootNavigator.class), null, null)
                );

            case 5:

                return new QiwiBillingClient(
                        (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                        (DeviceIdProvider) scope.get(Reflection.getOrCreateKotlinClass(DeviceIdProvider.class), null, null)
                );

            case 7:

                // Six lookups, among them the client, store and navigator that kinds 5, 6 and 8
                // build.
                return new QiwiPaymentRepository(
                        (QiwiBillingClient) scope.get(Reflection.getOrCreateKotlinClass(QiwiBillingClient.class), null, null),
                        (SubscriptionStore) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionStore.class), null, null),
                        (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (QiwiSubscriptionNavigator) scope.get(Reflection.getOrCreateKotlinClass(QiwiSubscriptionNavigator.class), null, null),
                        (SubscriptionProvider) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionProvider.class), null, null)
                );

            case 21:

                return new TunnelConfigParser(
                        (GzipBase64Decoder) scope.get(Reflection.getOrCreateKotlinClass(GzipBase64Decoder.class), null, null)
                );

            default:

                // Default for kind 0 and for any kind not listed above.
                return new NotificationController(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
                );
        }
    }

    /**
     * Second switch on kind, for the view-model kinds 4, 9, 10 and 11; each result is returned as
     * a LongOperationViewModel, so each of these classes is a subtype of it.
     */
    public final LongOperationViewModel createViewModelDefinition(Scope scope, ParametersHolder parameters) {

        switch (kind) {
            case 4: {
                return new SubscriptionsViewModel(
                        (BillingService) scope.get(Reflection.getOrCreateKotlinClass(BillingService.class), null, null),
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
                );
            }
            case 10: {
                return new SubInfoViewModel(
                        (QiwiBillingClient) scope.get(Reflection.getOrCreateKotlinClass(QiwiBillingClient.class), null, null)
                );
            }
            case 9: {
                return new QiwiPayViewModel(
                        (QiwiPaymentRepository) scope.get(Reflection.getOrCreateKotlinClass(QiwiPaymentRepository.class), null, null),
                        (QiwiBillingClient) scope.get(Reflection.getOrCreateKotlinClass(QiwiBillingClient.class), null, null),
                        (SubscriptionStore) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionStore.class), null, null),
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
                );
            }
            default: {
                // Reached by kind 11, and by any other kind that is sent here directly rather than
                // through invoke.
                return new QiwiRecoverViewModel(
                        (QiwiBillingClient) scope.get(Reflection.getOrCreateKotlinClass(QiwiBillingClient.class), null, null),
                        (SubscriptionStore) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionStore.class), null, null),
                        (QiwiPaymentRepository) scope.get(Reflection.getOrCreateKotlinClass(QiwiPaymentRepository.class), null, null),
                        (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (QiwiSubscriptionNavigator) scope.get(Reflection.getOrCreateKotlinClass(QiwiSubscriptionNavigator.class), null, null)
                );
            }
        }
    }

    /**
     * Both branches are identical: attachToRoot is false, so parent supplies only the layout
     * parameters and the returned view is not yet added to it. resId is the int that invoke
     * unboxed from its Number argument.
     */
    public final View inflateItemView(ViewGroup parent, int resId) {

        switch (kind) {
            case 1: {
                return LayoutInflater.from(parent.getContext())
                        .inflate(resId, parent, false);
            }
            default: {
                return LayoutInflater.from(parent.getContext())
                        .inflate(resId, parent, false);
            }
        }

    }

}
