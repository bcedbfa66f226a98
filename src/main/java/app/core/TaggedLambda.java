package app.core;

import android.content.pm.PackageManager;

import androidx.lifecycle.k1_2;

import com.appstudio8.vpn.R;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wireguard.android.backend.GoBackend;

import adapter.AdapterDelegate;
import adapter.DelegateAdapter;
import androidclient.AndroidEventClient;
import androidclient.ClientConfiguration;
import app.cache.DeprecationController;
import app.continuation.ViewModelCallback;
import app.events.BaseEvent;
import app.events.IdentifyBuilder;
import app.events.IdentifyEvent;
import app.purchase.ui.DelegateBinder;
import app.purchase.ui.ItemTypeMatcher;
import app.tunnel.TunnelManager;
import app.tunnels.TunnelsFragment;
import app.tunnels.TunnelsViewModel;
import app.ui.SubscriptionsBottomSheet;
import app.ui.SubscriptionsViewModel;
import analytics.AmplitudeTracker;
import analytics.CompositeTracker;
import analytics.FirebaseTracker;
import billing.MonetizationType;
import bindings.TunnelBinder;
import client.ClientHolder;
import collections.IterableUtils;
import collections.MapUtils;
import common.ClassReference;
import common.ContextUtils;
import connection.SecureConnection;
import coroutines.DispatcherProvider;
import delegates.LayoutDelegate;
import descriptorbuilders.DescriptorBuilders;
import descriptors.ContextualDescriptor;
import descriptors.OpenPolymorphicKind;
import descriptors.TypeDescriptor;
import descriptors.TypeDescriptorImpl;
import enginefactory.DefaultEngineFactory;
import enginefactory.EngineFactory;
import eventclient.EventClient;
import functions.Producer;
import lambdas.LambdaBase;
import lang.UnitValue;
import logging.LogLevel;
import logging.Logger;
import parameters.InjectionParameters;
import registry.ScopeRegistry;
import scheduling.IoScheduler;
import scheduling.SchedulerDispatcher;
import scope.DiScope;
import serializers.PolymorphicTypeSerializer;
import text.StringUtils;
import tls.HandshakeInfo;
import tracking.Tracker;
import widgets.ContentView;
import widgets.ViewRunnable;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One class backs many parameterless lambdas. The tag picks the body, and the payload's runtime
 * type must match that body, or its cast throws ClassCastException.
 */
public final class TaggedLambda extends LambdaBase implements Producer {
    public final int tag;
    public final Object payload;

    public TaggedLambda(Object payload, int tag) {
        super(0);
        this.tag = tag;
        this.payload = payload;
    }

    // Each tag selects a different lambda body sharing this class.
    @Override
    public final Object invoke() {
        // Tags 9, 19 and 20 run through close(), tags 5, 17 and 18 through getCertificates(), and
        // tags 2 and 7 through buildSubscriptionCards(). Any tag not listed falls to the default
        // branch, which expects InjectionParameters.
        switch (tag) {
            case 0: {
                DataStoreImpl dataStoreImpl = (DataStoreImpl) payload;
                File file = (File) dataStoreImpl.produceFile.invoke();
                // The registry is keyed by the absolute path string, so two relative Files that
                // resolve to the same absolute path collide. Paths that differ by ".." or by
                // symlinks are not matched.
                String absolutePath = file.getAbsolutePath();
                // The check and the add share one lock so two stores opened at once on the same
                // path cannot both pass the contains test.
                synchronized (DataStoreImpl.activeFilesLock) {
                    Set set = DataStoreImpl.activeFiles;
                    if (set.contains(absolutePath)) {
                        throw new IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                    }
                    set.add(absolutePath);
                }
                return file;
            }
            case 1:
                return utils.ObjectUtils.storeOf((k1_2) payload);
            case 2:
                return buildSubscriptionCards();
            case 3: {
                // Both identify properties are sent: the monetization enum name, and the country
                // name in English so it does not depend on the device language.
                MonetizationType monetization = ContextUtils.getMonetizationType(((AmplitudeTracker) payload).context);
                String displayCountry = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
                EventClient eventClient = new AndroidEventClient(new ClientConfiguration(((AmplitudeTracker) payload).context));
                IdentifyBuilder identifyBuilder = new IdentifyBuilder();
                identifyBuilder.set("monetization", monetization.name());
                identifyBuilder.set("userCountry", displayCountry);
                BaseEvent baseEvent = new IdentifyEvent();
                LinkedHashMap copy;
                // The builder's properties are snapshotted under its lock. Nested maps are copied
                // one level deep, so later edits to the builder do not change the event.
                synchronized (identifyBuilder) {
                    copy = MapUtils.toMutableMap(identifyBuilder.properties);
                    for (Map.Entry entry : (Set<Map.Entry>) copy.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Map) {
                            copy.put(key, MapUtils.toMutableMap((Map) value));
                        }
                    }
                }
                baseEvent.userProperties = copy;
                eventClient.track(baseEvent);
                // The identify event is tracked before the client is handed out.
                return eventClient;
            }
            case 4:
                return FirebaseAnalytics.getInstance(((FirebaseTracker) payload).context);
            case 5:
                return getCertificates();
            case 6: {
                DeprecationController deprecationController = (DeprecationController) payload;
                long versionCode;
                try {
                    String versionName = deprecationController.context.getPackageManager()
                            .getPackageInfo(deprecationController.context.getPackageName(), 0).versionName;
                    // "2.5.13" splits into three parts and gives 2*10000 + 5*100 + 13 = 20513.
                    // Minor and patch must each stay below 100, or codes stop being ordered.
                    List parts = StringUtils.split(versionName, new String[]{"."});
                    long major = Long.parseLong((String) parts.get(0));
                    // major.minor.patch -> major * 10000 + minor * 100 + patch
                    versionCode = Long.parseLong((String) parts.get(1)) * 100 + major * 10000
                            + Long.parseLong((String) parts.get(2));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // A failed lookup yields Long.MAX_VALUE, which compares above any parsed code.
                    versionCode = Long.MAX_VALUE;
                }
                return versionCode;
            }
            case 7:
                return buildSubscriptionCards();
            case 8:
                return new GoBackend(((TunnelManager) payload).context);
            case 9:
                close();
                return UnitValue.INSTANCE;
            case 10: {
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                return IoScheduler.INSTANCE.limitedParallelism(4);
            }
            case 11:
                return ((DefaultEngineFactory) (EngineFactory) payload).create();
            case 12:
                return ((ClientHolder) payload).instance;
            case 13:
                return o0_2.r((Object[]) payload);
            case 14:
                return payload;
            case 15: {
                PolymorphicTypeSerializer serializer;
                // The polymorphic descriptor has no type parameters. Its element builder receives
                // the same serializer, and the result is wrapped together with the serializer's
                // base class.
                TypeDescriptorImpl descriptor = DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.Polymorphic", OpenPolymorphicKind.INSTANCE, new TypeDescriptor[0],
                        new TaggedFunction(serializer = (PolymorphicTypeSerializer) payload, 25));
                ClassReference baseClass = serializer.baseClass;
                return new ContextualDescriptor(descriptor, baseClass);
            }
            case 16: {
                TypeDescriptorImpl descriptor = (TypeDescriptorImpl) payload;
                return DescriptorBuilders.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors);
            }
            case 17:
                return getCertificates();
            case 18:
                return getCertificates();
            case 19:
                close();
                return UnitValue.INSTANCE;
            case 20:
                close();
                return UnitValue.INSTANCE;
            default:
                // The payload is InjectionParameters, and only a log text is built from it.
                return "| put parameters on stack " + ((InjectionParameters) payload) + " ";
        }
    }

    /**
     * Tag 9 defers work to the view, tag 19 delegates to the payload, and any other tag closes a
     * DI scope.
     */
    public final void close() {
        switch (tag) {
            case 9: {
                ContentView contentView = (ContentView) payload;
                // Posting runs the work later on the view's queue instead of inside the caller.
                contentView.post(new ViewRunnable(contentView, 3));
                return;
            }
            case 19:
                ((com.google.android.gms.internal.measurement.c_2) ((io.ktor.utils.io.internal.q_2) payload).b).o();
                return;
            default: {
                DiScope diScope = (DiScope) payload;
                // The scope is flagged closed before its callbacks are handled and before it is
                // removed from the registry.
                diScope.closed = true;
                io.ktor.utils.io.internal.q_2 container = diScope.container;
                // Checking the level first avoids building the message when debug logging is off.
                boolean debugEnabled = ((Logger) container.c).isAt(LogLevel.DEBUG);
                String scopeId = diScope.id;
                if (debugEnabled) {
                    ((Logger) container.c).debug("closing scope:'" + scopeId + "'");
                }
                ArrayList arrayList = diScope.closeCallbacks;
                Iterator it = arrayList.iterator();
                if (it.hasNext()) {
                    android.support.v4.media.session.a_2.t(it.next());
                    throw null;
                }
                // Clearing the callbacks keeps a second close from seeing them again.
                arrayList.clear();
                ScopeRegistry scopeRegistry = (ScopeRegistry) container.a;
                com.google.android.gms.internal.measurement.c_2 instances = (com.google.android.gms.internal.measurement.c_2) scopeRegistry.owner.b;
                Iterable values = (Iterable) ((Map) instances.e).values();
                ArrayList matching = new ArrayList<>();
                for (Object value : values) {}
                Iterator it2 = matching.iterator();
                if (it2.hasNext()) {
                    android.support.v4.media.session.a_2.t(it2.next());
                    throw null;
                }
                // After removal, the scope id no longer resolves through the registry.
                scopeRegistry.scopes.remove(scopeId);
                return;
            }
        }
    }

    /**
     * Tag 5 returns the trackers, tag 17 returns the payload list unchanged, and other tags copy
     * the peer certificates of a secure connection.
     */
    public final List getCertificates() {
        switch (tag) {
            case 5: {
                Tracker[] trackers = new Tracker[2];
                CompositeTracker compositeTracker = (CompositeTracker) payload;
                trackers[0] = compositeTracker.google;
                trackers[1] = compositeTracker.amplitude;
                // The order is fixed: the Google tracker first, then Amplitude.
                return q4_2.q(trackers);
            }
            case 17:
                return (List) payload;
            default: {
                HandshakeInfo handshake = ((SecureConnection) payload).handshake;
                Iterable iterable = (Iterable) handshake.peerCertificates();
                // The list is pre-sized to the iterable's size, or to 10 when the size is not
                // known.
                ArrayList arrayList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                for (Certificate certificate : (Iterable<Certificate>) iterable) {
                    // Every peer certificate must be an X509Certificate, or this cast throws.
                    arrayList.add((X509Certificate) certificate);
                }
                return arrayList;
            }
        }
    }

    /**
     * Tag 2 builds two subscription card delegates, and any other tag builds one tunnel delegate.
     */
    public final DelegateAdapter buildSubscriptionCards() {
        switch (tag) {
            case 2: {
                AdapterDelegate[] delegates = new AdapterDelegate[2];
                SubscriptionsBottomSheet subscriptionsBottomSheet = (SubscriptionsBottomSheet) payload;
                SubscriptionsViewModel viewModel = (SubscriptionsViewModel) subscriptionsBottomSheet.viewModel.getValue();
                ViewModelCallback callback = new ViewModelCallback(viewModel, 3);
                DelegateBinder binder = new DelegateBinder(0, callback);
                ItemTypeMatcher matcher = new ItemTypeMatcher(0);
                ModuleDefinition primaryBinding = ModuleDefinition.primaryBinding;
                // Both delegates share one layout. Matchers 0 and 1 decide which binding an item
                // gets.
                delegates[0] = new LayoutDelegate(R.layout.field_subscription_card, matcher, binder, primaryBinding);
                SubscriptionsViewModel viewModel2 = (SubscriptionsViewModel) subscriptionsBottomSheet.viewModel.getValue();
                ViewModelCallback callback2 = new ViewModelCallback(viewModel2, 4);
                DelegateBinder binder2 = new DelegateBinder(1, callback2);
                ItemTypeMatcher matcher2 = new ItemTypeMatcher(1);
                ModuleDefinition secondaryBinding = ModuleDefinition.secondaryBinding;
                delegates[1] = new LayoutDelegate(R.layout.field_subscription_card, matcher2, binder2, secondaryBinding);
                return new DelegateAdapter(delegates);
            }
            default: {
                AdapterDelegate[] delegates = new AdapterDelegate[1];
                TunnelsViewModel viewModel = (TunnelsViewModel) ((TunnelsFragment) payload).viewModel.getValue();
                ViewModelCallback callback = new ViewModelCallback(viewModel, 5);
                DelegateBinder binder = new DelegateBinder(2, callback);
                ItemTypeMatcher matcher = new ItemTypeMatcher(2);
                TunnelBinder tunnelBinding = TunnelBinder.INSTANCE;
                delegates[0] = new LayoutDelegate(R.layout.field_tunnel, matcher, binder, tunnelBinding);
                return new DelegateAdapter(delegates);
            }
        }
    }
}
