/*
 * Packs many zero-argument factory bodies into one Function0 class, each picked by an int tag
 * fixed at construction. invoke dispatches on the tag and casts the payload to the type that
 * branch needs, so a payload of another type fails with ClassCastException only when invoked. Two
 * helpers switch on the same tag: one lists the analytics trackers of a composite, the other
 * builds a delegation adapter for a subscription or tunnel bottom sheet.
 */
package app.core;

import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModelStoreOwner;

import com.amplitude.android.Amplitude;
import com.amplitude.core.events.Identify;
import com.appstudio8.vpn.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;
import com.wireguard.android.backend.GoBackend;

import analytics.AmplitudeTracker;
import analytics.AnalyticsTracker;
import analytics.CompositeTracker;
import analytics.FirebaseTracker;
import androidclient.ClientConfiguration;
import app.cache.DeprecationController;
import app.continuation.ViewModelCallback;
import app.purchase.ui.DelegateBinder;
import app.purchase.ui.ItemTypeMatcher;
import app.tunnel.TunnelManager;
import app.tunnels.TunnelsBottomSheetFragment;
import app.tunnels.TunnelsViewModel;
import app.ui.SubscriptionsBottomSheet;
import app.ui.SubscriptionsViewModel;
import billing.MonetizationType;
import common.ContextUtils;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.parameter.ParametersHolder;

public final class TaggedLambda extends Lambda implements Function0 {
    public final int tag;
    public final Object payload;

    public TaggedLambda(Object payload, int tag) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.tag = tag;
        this.payload = payload;
    }

    // Each tag selects a different lambda body sharing this class.
    @Override
    public final Object invoke() {
        // Tag 5 runs through listTrackers(), and tags 2 and 7 through buildListAdapter(). Any tag
        // not listed falls to the default branch, which expects ParametersHolder.
        switch (tag) {
            case 1:
                return ((ViewModelStoreOwner) payload).getViewModelStore();
            case 2:
                return buildListAdapter();
            case 3: {
                // Builds and returns a new Amplitude client from the tracker's context, after
                // sending one identify call with the monetization type's name and the user's
                // country.
                MonetizationType monetization = ContextUtils.getMonetizationType(((AmplitudeTracker) payload).context);
                // Country of the default locale, named in English whatever the device language,
                // e.g. Germany for de_DE.
                String displayCountry = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
                Amplitude eventClient = new Amplitude(new ClientConfiguration(((AmplitudeTracker) payload).context));
                Identify identifyBuilder = new Identify();
                identifyBuilder.set("monetization", monetization.name());
                identifyBuilder.set("userCountry", displayCountry);
                eventClient.identify(identifyBuilder);
                return eventClient;
            }
            case 4:
                return FirebaseAnalytics.getInstance(((FirebaseTracker) payload).context);
            case 5:
                return listTrackers();
            case 6: {
                DeprecationController deprecationController = (DeprecationController) payload;
                long versionCode;
                try {
                    String versionName = deprecationController.context.getPackageManager()
                            .getPackageInfo(deprecationController.context.getPackageName(), 0).versionName;
                    // Kotlin split with a literal dot and limit 0, meaning no limit: "2.15.7"
                    // gives [2, 15, 7].
                    List parts = StringsKt.split(versionName, new String[]{"."}, false, 0);
                    // Worked through for "2.15.7": 2 * 10000 + 15 * 100 + 7 = 21507. Fewer than
                    // three parts throw IndexOutOfBoundsException and a non-digit part throws
                    // NumberFormatException, and the catch below handles neither.
                    long major = Long.parseLong((String) parts.get(0));
                    // major.minor.patch -> major * 10000 + minor * 100 + patch
                    versionCode = Long.parseLong((String) parts.get(1)) * 100 + major * 10000
                            + Long.parseLong((String) parts.get(2));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // Only a missing package is caught; the trace is printed and Long.MAX_VALUE is
                    // returned instead of a parsed code.
                    versionCode = Long.MAX_VALUE;
                }
                return versionCode;
            }
            case 7:
                return buildListAdapter();
            case 8:
                // A new GoBackend is created on every invoke, bound to the TunnelManager's
                // context.
                return new GoBackend(((TunnelManager) payload).context);
            case 10: {
                // Ignores the payload and returns a view of the IO dispatcher that runs at most 4
                // tasks at once; each invoke makes a new view with its own limit.
                return Dispatchers.getIO().limitedParallelism(4);
            }
            case 13:
                // The payload must be an object array; the result iterates its elements in index
                // order.
                return ArrayIteratorKt.iterator((Object[]) payload);
            case 14:
                // Returns the payload unchanged, acting as a constant supplier.
                return payload;
            default:
                // The payload is ParametersHolder, and only a log text is built from it.
                return "| put parameters on stack " + ((ParametersHolder) payload) + " ";
        }
    }

    /**
     * Tag 5 returns the trackers; other tags return the payload list unchanged.
     */
    public final List listTrackers() {
        switch (tag) {
            case 5: {
                // Order is fixed: the google tracker first, then amplitude.
                AnalyticsTracker[] trackers = new AnalyticsTracker[2];
                CompositeTracker compositeTracker = (CompositeTracker) payload;
                trackers[0] = compositeTracker.google;
                trackers[1] = compositeTracker.amplitude;
                return CollectionsKt.listOf(trackers);
            }
            default:
                // Any other tag expects the payload to already be a List.
                return (List) payload;
        }
    }

    /**
     * Tag 2 builds the adapter of two subscription card delegates, and any other tag the adapter
     * of one tunnel delegate.
     */
    public final ListDelegationAdapter buildListAdapter() {
        switch (tag) {
            case 2: {
                // Both delegates share the card layout and differ only in matcher and binder index
                // (0 or 1), the callback's second argument (3 or 4) and the binding; array order
                // sets the order in which ListDelegationAdapter tries them for an item.
                AdapterDelegate[] delegates = new AdapterDelegate[2];
                SubscriptionsBottomSheet subscriptionsBottomSheet = (SubscriptionsBottomSheet) payload;
                // The view model is read through the sheet's viewModel holder here and again for
                // the second card.
                SubscriptionsViewModel viewModel = (SubscriptionsViewModel) subscriptionsBottomSheet.viewModel.getValue();
                ViewModelCallback callback = new ViewModelCallback(viewModel, 3);
                DelegateBinder binder = new DelegateBinder(0, callback);
                ItemTypeMatcher matcher = new ItemTypeMatcher(0);
                delegates[0] = new DslListAdapterDelegate(R.layout.field_subscription_card, matcher, binder, ModuleDefinition.primaryBinding);
                SubscriptionsViewModel viewModel2 = (SubscriptionsViewModel) subscriptionsBottomSheet.viewModel.getValue();
                ViewModelCallback callback2 = new ViewModelCallback(viewModel2, 4);
                DelegateBinder binder2 = new DelegateBinder(1, callback2);
                ItemTypeMatcher matcher2 = new ItemTypeMatcher(1);
                delegates[1] = new DslListAdapterDelegate(R.layout.field_subscription_card, matcher2, binder2, ModuleDefinition.secondaryBinding);
                return new ListDelegationAdapter(delegates);
            }
            default: {
                AdapterDelegate[] delegates = new AdapterDelegate[1];
                // Tag 7 and every tag other than 2 land here, so the payload must be a
                // TunnelsBottomSheetFragment; its single delegate uses index 2 and callback
                // argument 5.
                TunnelsViewModel viewModel = (TunnelsViewModel) ((TunnelsBottomSheetFragment) payload).viewModel.getValue();
                ViewModelCallback callback = new ViewModelCallback(viewModel, 5);
                DelegateBinder binder = new DelegateBinder(2, callback);
                ItemTypeMatcher matcher = new ItemTypeMatcher(2);
                delegates[0] = new DslListAdapterDelegate(R.layout.field_tunnel, matcher, binder, ModuleDefinition.primaryBinding);
                return new ListDelegationAdapter(delegates);
            }
        }
    }
}
