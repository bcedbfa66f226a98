/*
 * Multi-purpose handler whose behaviour depends on kind and on what data and owner hold. It
 * forwards ad clicks or opens an in-app browser activity and drives that browser, loads plugin
 * classes named in resource files, parses peer attribute lines into Peer objects, relays
 * interstitial ad events to a mediation engine, and attaches a fragment lifecycle callback. Each
 * method casts data and owner to the types it needs, so it must only run on an instance built with
 * matching arguments. Plugin loading and ad events both read a second, nested AdHandler.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.subscriptions.ActivityCallback;
import be.MediationAdapter;
import com.my.target.common.MyTargetActivity;
import com.wireguard.config.BadConfigException;
import com.wireguard.config.ParseException;
import com.wireguard.crypto.KeyFormatException;
import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;
import fe.Attribute;
import fe.Endpoint;
import fe.Network;
import fe.ParseErrorSupplier;
import fe.Peer;
import ge.Key;
import m.Holder;
import mb.HandlerConfig;
import nb.QueueCallable;
import ne.ActivityEngine;
import app.helpers.StatSender;
import pi.DefaultPlugins;
import pi.FailingPluginHandler;
import pi.PluginFinder;
import pi.PluginSwitch;
import re.ActivitySubscriber;
import re.LifecycleListener;
import ri.Plugin;
import wd.AdListener;
import wd.FullscreenAd;
import xd.WaitListener;
import za.Logger;
import zd.AdError;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdHandler implements ContextAction, AdListener, WaitListener, ActivityEngine, ActivitySubscriber {
    /**
     * Payload set once at construction; its type depends on the caller, for example the clicked
     * item, the URL string, the plugin switch, the peer output list or a nested AdHandler.
     */
    public final Object data;
    /**
     * Second, mutable slot: a delegate owner, the BrowserView created in setupView, the alias name
     * set, a lazily created fragment callback or a FutureTask; release and subscribe replace it.
     */
    public Object owner;
    // Selects which of the behaviours below this instance performs.
    public int kind;

    /**
     * Stores the first argument in data, not owner, despite the parameter name; owner stays null
     * until a method sets it.
     */
    public AdHandler(Object owner, int i) {
        this.kind = i;
        this.data = owner;
    }

    @Override
    public final void show(Context context) {
        Object data = this.data;
        switch (this.kind) {
            case 0:
                ClickDelegate clickDelegate = ((BannerEngine) this.owner).clickDelegate;
                if (clickDelegate != null) {
                    clickDelegate.click((ClickableItem) data, context);
                    return;
                }
                return;
            case 3:
                ClickDelegate clickDelegate2 = ((PromoEngine) this.owner).clickDelegate;
                if (clickDelegate2 != null) {
                    clickDelegate2.click((ClickableItem) data, context);
                    return;
                }
                return;
            case 1:
                ((ClickRelay) this.owner).clickDelegate.click((ClickableItem) data, context);
                return;
            default:
                // Set before startActivity so the static field already holds this handler when the
                // activity is created.
                MyTargetActivity.e = this;
                Intent intent = new Intent(context, MyTargetActivity.class);
                // The extra flag is added only when the context is not an Activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return;
        }
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final boolean onBackPressed() {
        BrowserView browserView = (BrowserView) this.owner;
        if (browserView == null) {
            return true;
        }
        WebViewWrapper wrapper = browserView.webViewWrapper;
        // Throws NullPointerException here if the browser view has no wrapper.
        wrapper.getClass();
        boolean canGoBack = false;
        try {
            WebView webView = wrapper.webView;
            if (webView != null && webView.canGoBack()) {
                canGoBack = true;
            }
        } catch (Throwable th) {
            WebViewWrapper.logError(th);
        }
        if (!canGoBack) {
            return true;
        }
        // Re-reads the web view from owner; if it is now null, false is still returned without
        // navigating.
        WebView webView2 = ((BrowserView) this.owner).webViewWrapper.webView;
        if (webView2 == null) {
            return false;
        }
        try {
            webView2.goBack();
            return false;
        } catch (Throwable th2) {
            WebViewWrapper.logError(th2);
            return false;
        }
    }

    @Override
    public final void onActivityCreated(MyTargetActivity myTargetActivity) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void release() {
        BrowserView browserView = (BrowserView) this.owner;
        if (browserView == null) {
            return;
        }
        WebViewWrapper wrapper = browserView.webViewWrapper;
        wrapper.setWebChromeClient(null);
        wrapper.release(0);
        this.owner = null;
    }

    @Override
    public final void setupView(MyTargetActivity myTargetActivity, Intent intent, FrameLayout frameLayout) {
        myTargetActivity.setTheme(android.R.style.Theme_Light_NoTitleBar);
        Window window = myTargetActivity.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(-12232092);
        BrowserView browserView;
        try {
            browserView = new BrowserView(myTargetActivity);
            this.owner = browserView;
        } catch (Throwable th) {
            Logger.error(null, "ClickHandler: Error - " + th.getMessage());
            myTargetActivity.finish();
            return;
        }
        // The view is added to the layout before init, setUrl and setListener run; setUrl treats
        // data as the URL string.
        frameLayout.addView(browserView);
        ((BrowserView) this.owner).init();
        ((BrowserView) this.owner).setUrl((String) this.data);
        ((BrowserView) this.owner).setListener(new ActivityCallback(myTargetActivity, 13));
    }

    /**
     * Called on a kind 15 handler whose data is the PluginSwitch and whose owner is the set of
     * names to replace. Gathers every resource URL under mockito-extensions/ named after Plugin's
     * class and asks PluginFinder for all class names. Each name found in the set is swapped for
     * its DefaultPlugins alias, and each class is built with its no-argument constructor. A
     * failure after listing becomes an IllegalStateException naming the resources; a failure while
     * listing names only the class.
     */
    public final ArrayList loadExtensions() {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        if (contextClassLoader == null) {
            contextClassLoader = ClassLoader.getSystemClassLoader();
        }
        try {
            Enumeration<URL> resources = contextClassLoader.getResources("mockito-extensions/" + Plugin.class.getName());
            try {
                PluginFinder pluginFinder = new PluginFinder((PluginSwitch) this.data);
                ArrayList arrayList = new ArrayList();
                while (resources.hasMoreElements()) {
                    arrayList.add(resources.nextElement());
                }
                ArrayList names = pluginFinder.findPluginClasses(arrayList);
                ArrayList arrayList2 = new ArrayList();
                Iterator it = names.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (((Set) this.owner).contains(str)) {
                        str = (String) DefaultPlugins.aliases.get(str);
                    }
                    arrayList2.add(Plugin.class.cast(contextClassLoader.loadClass(str).getDeclaredConstructor(new Class[0]).newInstance(new Object[0])));
                }
                return arrayList2;
            } catch (Exception e) {
                throw new IllegalStateException("Failed to load " + Plugin.class + " implementation declared in " + resources, e);
            }
        } catch (IOException e2) {
            throw new IllegalStateException("Failed to load ".concat(String.valueOf(Plugin.class)), e2);
        }
    }

    /**
     * Called on a kind 16 handler whose owner is the kind 15 handler supplying the switch and the
     * alias set. Looks up one class name for cls, applies the alias swap and instantiates it; with
     * no name found it falls back to DefaultPlugins.getDefaultPlugin. Any throwable along the way,
     * including the IllegalStateException wrappers thrown inside, is caught by the outer handler.
     * In that case the method returns a proxy implementing cls, built with a FailingPluginHandler
     * that holds the throwable, instead of throwing.
     */
    public final Object loadPlugin(Class cls) {
        Object obj;
        try {
            AdHandler finder = (AdHandler) this.owner;
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            if (contextClassLoader == null) {
                contextClassLoader = ClassLoader.getSystemClassLoader();
            }
            Enumeration<URL> resources;
            try {
                resources = contextClassLoader.getResources("mockito-extensions/" + cls.getName());
            } catch (IOException e2) {
                throw new IllegalStateException("Failed to load ".concat(String.valueOf(cls)), e2);
            }
            try {
                PluginFinder pluginFinder = new PluginFinder((PluginSwitch) finder.data);
                ArrayList arrayList = new ArrayList();
                while (resources.hasMoreElements()) {
                    arrayList.add(resources.nextElement());
                }
                String className = pluginFinder.findPluginClass(arrayList);
                if (className != null) {
                    if (((Set) finder.owner).contains(className)) {
                        className = (String) DefaultPlugins.aliases.get(className);
                    }
                    obj = cls.cast(contextClassLoader.loadClass(className).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]));
                } else {
                    obj = null;
                }
            } catch (Exception e) {
                throw new IllegalStateException("Failed to load " + cls + " implementation declared in " + resources, e);
            }
            // Also reached when no class name was found.
            if (obj == null) {
                obj = DefaultPlugins.getDefaultPlugin(cls);
            }
        } catch (Throwable th) {
            obj = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new FailingPluginHandler(cls, th));
        }
        return obj;
    }

    /**
     * Ignores reports from any adapter other than the engine's current one, so a late callback
     * from a replaced adapter cannot affect the current attempt; otherwise it reports a failed
     * result for this network config.
     */
    public final void onNoData(MediationAdapter adapter) {
        if (((InterstitialMediationEngine) this.owner).currentAdapter != adapter) {
            return;
        }
        NetworkConfig networkConfig = (NetworkConfig) this.data;
        String str = networkConfig.name;
        Logger.info(null, "MediationInterstitialAdEngine$AdapterListener: No data from " + str + " ad network");
        ((InterstitialMediationEngine) this.owner).onAdapterResult(networkConfig, false);
    }

    /**
     * Parses the attribute lines of one peer section and appends a Peer to the list held in data.
     * Unknown keys, malformed values and a missing public key raise BadConfigException, and a line
     * that is not an attribute raises the supplier's error. The catch-all rethrows everything
     * through sneakyThrow, so checked exceptions leave this method undeclared.
     */
    public final void parsePeers(ArrayList arrayList) {
        try {
            ArrayList arrayList2 = (ArrayList) this.data;
            Holder builder = new Holder(11);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CharSequence line = (CharSequence) it.next();
                Attribute attribute = (Attribute) Attribute.parse(line).orElseThrow(new ParseErrorSupplier(1, line));
                // 65535 marks an unrecognised key; no case below matches it, so it reaches the
                // default branch.
                char attributeType = 65535;
                // Locale.ENGLISH keeps lowercasing independent of the device locale, so
                // "PublicKey" and "PUBLICKEY" both match.
                switch (attribute.key.toLowerCase(Locale.ENGLISH)) {
                    case "presharedkey":
                        attributeType = 0;
                        break;
                    case "allowedips":
                        attributeType = 1;
                        break;
                    case "publickey":
                        attributeType = 2;
                        break;
                    case "endpoint":
                        attributeType = 3;
                        break;
                    case "persistentkeepalive":
                        attributeType = 4;
                        break;
                }
                String str = attribute.value;
                // A single-value key repeated within a section overwrites its earlier value.
                switch (attributeType) {
                    case 0:
                        try {
                            builder.presharedKey = Optional.of(Key.parse(str));
                            break;
                        } catch (KeyFormatException e) {
                            throw new BadConfigException(e);
                        }
                    case 1:
                        try {
                            // The value is split by LIST_SEPARATOR and every part is added to the
                            // set, so several AllowedIPs lines accumulate.
                            for (String str2 : Attribute.LIST_SEPARATOR.split(str)) {
                                ((Set) builder.allowedIps).add(Network.parse(str2));
                            }
                            break;
                        } catch (ParseException e2) {
                            throw new BadConfigException(e2);
                        }
                    case 2:
                        try {
                            builder.publicKey = Key.parse(str);
                            break;
                        } catch (KeyFormatException e3) {
                            throw new BadConfigException(e3);
                        }
                    case 3:
                        try {
                            builder.endpoint = Optional.of(Endpoint.parse(str));
                            break;
                        } catch (ParseException e4) {
                            throw new BadConfigException(e4);
                        }
                    case 4:
                        try {
                            // Accepts 0 to 65535: "25" gives Optional.of(25), "0" gives
                            // Optional.empty(), "70000" or "-1" throws, and non-numeric text
                            // raises NumberFormatException, which is wrapped.
                            int parseInt = Integer.parseInt(str);
                            if (parseInt < 0 || parseInt > 65535) {
                                String.valueOf(parseInt);
                                throw new BadConfigException(0);
                            }
                            builder.keepalive = parseInt == 0 ? Optional.empty() : Optional.of(Integer.valueOf(parseInt));
                            break;
                        } catch (NumberFormatException e5) {
                            throw new BadConfigException(e5);
                        }
                    default:
                        throw new BadConfigException(0);
                }
            }
            // The public key is the only required attribute; without it no Peer is added and the
            // whole section fails.
            if (((Key) builder.publicKey) != null) {
                arrayList2.add(new Peer(builder));
                return;
            }
            throw new BadConfigException(0);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onClick(FullscreenAd ad) {
        Logger.info(null, "MyTargetInterstitialAdAdapter: Ad clicked");
        AdHandler adHandler = (AdHandler) this.data;
        MediationAdapter adapter = (MediationAdapter) this.owner;
        MediationEngine engine = (InterstitialMediationEngine) adHandler.owner;
        if (engine.currentAdapter == adapter) {
            Context context = engine.getContext();
            if (context != null) {
                StatSender.send(context, ((NetworkConfig) adHandler.data).statHolder.getStats("click"));
            }
            ((InterstitialMediationEngine) adHandler.owner).listener.notifyClick();
        }
    }

    @Override
    public final void onDismiss(FullscreenAd ad) {
        Logger.info(null, "MyTargetInterstitialAdAdapter: Ad dismissed");
        AdHandler adHandler = (AdHandler) this.data;
        MediationAdapter adapter = (MediationAdapter) this.owner;
        InterstitialMediationEngine engine = (InterstitialMediationEngine) adHandler.owner;
        if (engine.currentAdapter == adapter) {
            engine.listener.notifyDismiss();
        }
    }

    @Override
    public final void onDisplay(FullscreenAd ad) {
        Logger.info(null, "MyTargetInterstitialAdAdapter: Ad displayed");
        AdHandler adHandler = (AdHandler) this.data;
        MediationAdapter adapter = (MediationAdapter) this.owner;
        MediationEngine engine = (InterstitialMediationEngine) adHandler.owner;
        if (engine.currentAdapter == adapter) {
            Context context = engine.getContext();
            if (context != null) {
                StatSender.send(context, ((NetworkConfig) adHandler.data).statHolder.getStats("playbackStarted"));
            }
            ((InterstitialMediationEngine) adHandler.owner).listener.notifyDisplay();
        }
    }

    @Override
    public final void onLoad(FullscreenAd ad) {
        Logger.info(null, "MyTargetInterstitialAdAdapter: Ad loaded");
        AdHandler adHandler = (AdHandler) this.data;
        MediationAdapter adapter = (MediationAdapter) this.owner;
        if (((InterstitialMediationEngine) adHandler.owner).currentAdapter == adapter) {
            NetworkConfig networkConfig = (NetworkConfig) adHandler.data;
            String str = networkConfig.name;
            Logger.info(null, "MediationInterstitialAdEngine$AdapterListener: Data from " + str + " ad network loaded successfully");
            ((InterstitialMediationEngine) adHandler.owner).onAdapterResult(networkConfig, true);
            FullscreenAd loadedAd = (FullscreenAd) ((InterstitialMediationEngine) adHandler.owner).listener.ad;
            AdListener listener = loadedAd.listener;
            if (listener != null) {
                listener.onLoad(loadedAd);
            }
        }
    }

    @Override
    public final void onNoAd(AdError adError, FullscreenAd ad) {
        Logger.info(null, "MyTargetInterstitialAdAdapter: No ad (" + ((AdErrorInfo) adError).message + ")");
        ((AdHandler) this.data).onNoData((MediationAdapter) this.owner);
    }

    @Override
    public final void onVideoCompleted(FullscreenAd ad) {
        Logger.info(null, "MyTargetInterstitialAdAdapter: Video completed");
        AdHandler adHandler = (AdHandler) this.data;
        MediationAdapter adapter = (MediationAdapter) this.owner;
        InterstitialMediationEngine engine = (InterstitialMediationEngine) adHandler.owner;
        if (engine.currentAdapter == adapter) {
            engine.listener.notifyVideoCompleted();
            Context context = ((InterstitialMediationEngine) adHandler.owner).getContext();
            if (context != null) {
                StatSender.send(context, ((NetworkConfig) adHandler.data).statHolder.getStats("reward"));
            }
        }
    }

    @Override
    public final void onWaitFinished() {
        ((com.adcolony.sdk.e3_2) this.owner).d = true;
        ((Runnable) this.data).run();
    }

    @Override
    public final void subscribe(Activity activity) {
        if (!(activity instanceof androidx.fragment.app.a0_2)) {
            return;
        }
        if (((androidx.fragment.app.m0_2) this.owner) == null) {
            this.owner = new FragmentLifecycleCallback((LifecycleListener) this.data, activity);
        }
        androidx.fragment.app.q0_2 fragmentManager = ((androidx.fragment.app.a0_2) activity).f();
        fragmentManager.e0((androidx.fragment.app.m0_2) this.owner);
        androidx.fragment.app.m0_2 callback = (androidx.fragment.app.m0_2) this.owner;
        ((CopyOnWriteArrayList) fragmentManager.m.a).add(new androidx.fragment.app.e0_2(callback, true));
    }

    @Override
    public final void unsubscribe(Activity activity) {
        if (!(activity instanceof androidx.fragment.app.a0_2)) {
            return;
        }
        if (((androidx.fragment.app.m0_2) this.owner) != null) {
            ((androidx.fragment.app.a0_2) activity).f().e0((androidx.fragment.app.m0_2) this.owner);
        }
    }

    /**
     * Three-argument form used by AdLoader (kind 6) and by plugin loading: the first argument goes
     * to data, the second to owner.
     */
    public AdHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.data = obj;
        this.owner = obj2;
    }

    /**
     * Note the swap: the first argument goes to owner and the third to data.
     */
    public AdHandler(Object data, int i, Object owner) {
        this.kind = i;
        this.owner = data;
        this.data = owner;
    }

    /**
     * Delegates to kind 8, which takes the queue branch of the int constructor.
     */
    public AdHandler(HandlerConfig config) {
        this(8);
    }

    public AdHandler(PluginSwitch pluginSwitch) {
        // Builds the two-level plugin setup: this kind 16 handler holds DefaultPlugins in data and
        // a kind 15 handler in owner. That inner handler holds the switch and an empty alias set,
        // so no names are replaced.
        this(new DefaultPlugins(), new AdHandler(pluginSwitch, Collections.emptySet(), 15), 16);
    }

    public AdHandler(PluginSwitch pluginSwitch, String[] strArr) {
        // Same setup, but any name listed in strArr is replaced by its DefaultPlugins alias when
        // loaded; duplicates collapse in the HashSet.
        this(new DefaultPlugins(), new AdHandler(pluginSwitch, new HashSet(Arrays.asList(strArr)), 15), 16);
    }

    /**
     * Kind 9 gets an empty list in data and no owner; every other kind gets a queue holding at
     * most one element in data and a FutureTask built on that queue in owner.
     */
    public AdHandler(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.data = new ArrayList();
                return;
            default:
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(1);
                this.data = linkedBlockingQueue;
                this.owner = new FutureTask(new QueueCallable(linkedBlockingQueue, 4));
                return;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged
        // while the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
