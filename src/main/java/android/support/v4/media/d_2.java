/*
 * Packs several unrelated roles into one class with eight untyped Object slots. Each constructor
 * fills the slots differently and each method casts them to the types it needs, so a method works
 * only on an instance built for it. The factory f starts two background tasks and stores them in i
 * and j. Methods c and h read such an instance from d and use a task's result only if it
 * succeeded. Methods e and g handle consent-form actions: e parses an action URL and queues it,
 * and g turns a named action into a form event.
 */
package android.support.v4.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import attrs.AttrResolver;

import com.appstudio8.vpn.R;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.cz0;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.ads.gh_2;
import com.google.android.gms.internal.ads.if1;
import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.internal.ads.kf1;
import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.ou0;
import com.google.android.gms.internal.ads.pf1;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.tu0;
import com.google.android.gms.internal.ads.u51;
import com.google.android.gms.internal.ads.uu0;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.vu0;
import com.google.android.gms.internal.ads.wu0;
import com.google.android.gms.internal.ads.wz0;
import com.google.android.gms.internal.ads.xz;
import com.google.android.gms.internal.ads.zo0;
import com.google.android.gms.internal.ads.zp0;
import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.m_2;
import com.wireguard.config.BadConfigException;

import config.TunnelConfig;

import consent.ActionDispatcher;
import consent.ActionHandler;
import consent.ActionRunnable;
import consent.ConsentFormController;
import consent.ConsentHost;
import consent.FormLoadListener;
import consent.StyleResources;

import dispatch.ActionTask;

import executors.HandlerExecutor;

import handlers.FormActionHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import listeners.DismissListener;

import org.json.JSONObject;

import provision.Providers;

import styleables.Styleables;

import tunnel.TunnelInterface;

import units.Dimensions;

public final class d_2 implements ActionHandler {
    /**
     * The meaning of these slots depends on which constructor ran, so check that constructor
     * before changing any cast.
     */
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object i;
    public Object j;
    public Object h;

    /**
     * Fills c through h for use by f; i and j stay null until f starts the tasks.
     */
    public d_2(Context context, ExecutorService executorService, ou0 signalSource, pu0 settings, uu0 primarySource, vu0 secondarySource) {
        this.c = context;
        this.d = executorService;
        this.e = signalSource;
        this.f = settings;
        this.g = primarySource;
        this.h = secondarySource;
    }

    /**
     * When the settings flag b is true, a tu0 task computes the primary value on the executor;
     * otherwise i is an already completed task holding the primary source's zza value. The
     * secondary task always runs on the executor, and both failure listeners run there too. The
     * instance is returned before either task may finish, which is why c and h check isSuccessful
     * instead of waiting.
     */
    public static d_2 f(Context context, ExecutorService executorService, ou0 signalSource, pu0 settings) {
        d_2 self = new d_2(context, executorService, signalSource, settings, new uu0(), new vu0());
        if (((pu0) self.f).b) {
            tu0 primaryCall = new tu0(self, 0);
            self.i = Tasks.call((Executor) self.d, primaryCall).addOnFailureListener((Executor) self.d, new xz(self, 22));
        } else {
            self.i = Tasks.forResult(((wu0) self.g).zza());
        }
        tu0 secondaryCall = new tu0(self, 1);
        self.j = Tasks.call((Executor) self.d, secondaryCall).addOnFailureListener((Executor) self.d, new xz(self, 22));

        return self;
    }

    /**
     * Raw constructor that stores each argument in the slot of the same name.
     */
    public d_2(Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    /**
     * Wires providers in sequence. d points back at this instance, and e and f wrap the context
     * and string through kf1.a. Then g, h, i and j are built in that order, where i needs e, g and
     * h, and j needs e, f, h and i. Moving any of these steps earlier would pass a null provider.
     */
    public d_2(ux component, Context context, String str) {
        this.d = this;
        this.c = component;
        this.e = kf1.a(context);
        this.f = kf1.a(str);
        pf1 contextProvider = (pf1) this.e;
        ux owner = (ux) this.c;
        pf1 ownerProvider = owner.f0;
        this.g = new zp0(contextProvider, ownerProvider, owner.g0);
        pf1 cachedProvider = if1.b(new zo0(ownerProvider, 0));
        this.h = cachedProvider;
        ux ownerAgain = (ux) this.c;
        pf1 listenerProvider = if1.b(new c20((pf1) this.e, ownerAgain.h, ownerAgain.y, (pf1) this.g, cachedProvider, Providers.defaultProvider, ownerAgain.e, 12));
        this.i = listenerProvider;
        ux ownerLast = (ux) this.c;
        this.j = if1.b(new c20(ownerLast.y, (pf1) this.e, (pf1) this.f, listenerProvider, (pf1) this.h, ownerLast.e, ownerLast.D, 13));
    }

    /**
     * Variant 2 fills d, e, f, g, i and j with defaults and leaves c and h null. Variant 10 fills
     * all eight slots with fresh empty Rects. Variant 11 gives c through g empty insertion-ordered
     * sets and i and j empty Optionals, leaving h null. Any other variant leaves every slot null.
     */
    public d_2(int variant) {
        switch (variant) {
            case 2:
                this.d = new g_2(9);
                this.e = new u51();
                this.f = Collections.emptyList();
                this.g = wz0.g;
                this.i = new g_2(21);
                this.j = fl.a;
                break;
            case 10:
                this.c = new Rect();
                this.d = new Rect();
                this.e = new Rect();
                this.f = new Rect();
                this.g = new Rect();
                this.h = new Rect();
                this.i = new Rect();
                this.j = new Rect();
                break;
            case 11:
                this.c = new LinkedHashSet<>();
                this.d = new LinkedHashSet<>();
                this.e = new LinkedHashSet<>();
                this.f = new LinkedHashSet<>();
                this.g = new LinkedHashSet<>();
                this.i = Optional.empty();
                this.j = Optional.empty();
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the calendar style's resource ids at indexes 2–5 and 8–10 into slots, and index 7
     * supplies the color list whose default color goes on the Paint in j. The TypedArray is
     * recycled last, so every read must happen before that line.
     */
    public d_2(Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResolver.resolveOrThrow(context, m_2.class.getCanonicalName(), R.attr.materialCalendarStyle).data, Styleables.materialCalendar);
        this.c = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(4, 0), context);
        this.i = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(2, 0), context);
        this.d = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(3, 0), context);
        this.e = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(5, 0), context);
        ColorStateList colors = StyleResources.getColorStateList(context, obtainStyledAttributes, 7);
        this.f = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(9, 0), context);
        this.g = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(8, 0), context);
        this.h = androidx.appcompat.widget.r_2.b(obtainStyledAttributes.getResourceId(10, 0), context);
        Paint paint = new Paint();
        this.j = paint;
        paint.setColor(colors.getDefaultColor());
        obtainStyledAttributes.recycle();
    }

    /**
     * Each side of rect goes through Dimensions.scale, and the results overwrite all four sides of
     * rect2.
     */
    public static void a(Rect rect, Rect rect2) {
        rect2.set(Dimensions.scale(rect.left), Dimensions.scale(rect.top), Dimensions.scale(rect.right), Dimensions.scale(rect.bottom));
    }

    /**
     * Fails when h holds no interface, and also when the sets in g and f are both non-empty; one
     * empty set, or both, passes. Both failures use code 0, so callers cannot tell them apart. The
     * config is then built from this instance itself.
     */
    public final TunnelConfig b() throws BadConfigException {
        if ((TunnelInterface) h == null) {
            throw new BadConfigException(0);
        }
        if (!((Set) g).isEmpty() && !((Set) f).isEmpty()) {
            throw new BadConfigException(0);
        }
        return new TunnelConfig(this);
    }

    /**
     * Extends the map from h with primary signals from the instance in d. The primary task's
     * result is used only if that task finished successfully; otherwise the source's zza value is
     * used.
     */
    public final Map c() {
        Map map = h();
        d_2 signals = (d_2) d;
        Task primaryTask = (Task) signals.i;
        j6_2 info = ((wu0) signals.g).zza();
        if (primaryTask.isSuccessful()) {
            info = (j6_2) primaryTask.getResult();
        }
        Boolean gaiFlag = ((pu0) this.c).b;
        HashMap hashMap = (HashMap) map;
        hashMap.put("gai", gaiFlag);
        hashMap.put("did", info.u0());
        // dst is stored as one less than i0(), so 3 becomes 2.
        hashMap.put("dst", info.i0() - 1);
        hashMap.put("doo", info.f0());
        n7_2 network = (n7_2) g;
        // The nt entry and the timing entries are added only when their slots are set.
        if (network != null) {
            hashMap.put("nt", network.zza());
        }
        b8_2 timing = (b8_2) this.h;
        if (timing != null) {
            // vs is b minus a when flag d is set, else -1; for example, a=100 and b=350 give 250.
            hashMap.put("vs", timing.d ? timing.b - timing.a : -1L);
            b8_2 timingAgain = (b8_2) this.h;
            long viewFocus = timingAgain.c;
            // vf is read and then reset to -1, so a second call without a new value reports -1.
            // The read must stay before the reset.
            timingAgain.c = -1L;
            hashMap.put("vf", viewFocus);
        }

        return map;
    }

    /**
     * A source is built only when h holds a Uri, and a null c is replaced by an empty string.
     * After the variant-2 constructor, c and h are null unless they are set later through the
     * public fields.
     */
    public final fn d() {
        Uri uri = (Uri) this.h;
        sj source = uri != null ? new sj(uri, (List) f, (cz0) g) : null;
        Object obj = this.c;
        if (obj == null) {
            obj = "";
        }
        return new fn((String) obj, new ec_2(0), source, new gh_2(), er.y, (fl) j);
    }

    /**
     * Takes a consent action URL and pulls out its action and args query parameters, either of
     * which may be null. It then queues an ActionTask on the dispatcher's executor, with this
     * object and the form handler in h as the handlers.
     */
    public final void e(String str) {
        Log.d("UserMessagingPlatform", "Receive consent action: ".concat(String.valueOf(str)));
        Uri parse = Uri.parse(str);
        String queryParameter = parse.getQueryParameter("action");
        String queryParameter2 = parse.getQueryParameter("args");
        ActionDispatcher dispatcher = (ActionDispatcher) g;
        ActionHandler[] handlers = {this, (FormActionHandler) h};
        // getClass throws a NullPointerException here if g is null, before the task is built.
        dispatcher.getClass();
        dispatcher.executor.execute(new ActionTask(queryParameter, queryParameter2, handlers, 15, 0));
    }

    /**
     * Maps the action name to a number and then acts on it. load_complete hands the form to its
     * load listener, dismiss releases the form and notifies its dismiss listener, browser opens
     * the url, and configure_app_assets runs an ActionRunnable on the executor in f. Unknown names
     * return false, while every known name returns true even when no listener is set.
     */
    @Override
    public final boolean g(String str, JSONObject jSONObject) {
        int action;

        switch (str) {
            case "configure_app_assets":
                action = 3;
                break;
            case "load_complete":
                action = 0;
                break;
            case "dismiss":
                action = 1;
                break;
            case "browser":
                action = 2;
                break;
            default:
                action = -1;
                break;
        }

        if (action == 0) {
            ConsentFormController form = (ConsentFormController) this.i;
            // getAndSet(null) hands out the listener at most once, so a repeated load_complete
            // does nothing more.
            FormLoadListener loadListener = (FormLoadListener) form.loadListener.getAndSet(null);
            if (loadListener != null) {
                loadListener.onFormLoaded(form);
            }
        } else if (action == 1) {
            String status = jSONObject.optString("status");
            int statusCode = -1;
            // Five recognised status strings map to 0–4, and anything else keeps -1 and takes the
            // error branch.
            switch (status) {
                case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                    statusCode = 0;
                    break;
                case "personalized":
                    statusCode = 1;
                    break;
                case "CONSENT_SIGNAL_SUFFICIENT":
                    statusCode = 2;
                    break;
                case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                    statusCode = 3;
                    break;
                case "non_personalized":
                    statusCode = 4;
                    break;
                default:
                    break;
            }
            switch (statusCode) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4: {
                    ConsentFormController form = (ConsentFormController) this.i;
                    form.release();
                    DismissListener dismissListener = (DismissListener) form.dismissListener.getAndSet(null);
                    if (dismissListener != null) {
                        // Status 3 is stored under consent_status only when a listener is present,
                        // and it is stored before the callback. All five recognised statuses store
                        // the same value.
                        form.store.preferences.edit().putInt("consent_status", 3).apply();
                        dismissListener.onDismissed();
                    }
                    break;
                }
                default: {
                    ConsentFormController form = (ConsentFormController) this.i;
                    // An unrecognised status still releases the form and notifies the listener,
                    // but nothing is stored.
                    zzi error = new zzi(1, "We are getting something wrong with the webview.");
                    form.release();
                    DismissListener dismissListener = (DismissListener) form.dismissListener.getAndSet(null);
                    if (dismissListener != null) {
                        error.a();
                        dismissListener.onDismissed();
                    }
                    break;
                }
            }
        } else if (action == 2) {
            String url = jSONObject.optString("url");
            // An empty url or a missing scheme is only logged, and the launch is still attempted.
            // A failed launch is caught and logged rather than thrown.
            if (TextUtils.isEmpty(url)) {
                Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
            }
            Uri parse = Uri.parse(url);
            if (parse.getScheme() == null) {
                Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: ".concat(String.valueOf(url)));
            }
            try {
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                ((ConsentHost) d).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("UserMessagingPlatform", "Action[browser]: can not open url: ".concat(String.valueOf(url)), e);
            }
        } else if (action == 3) {
            ((Executor) f).execute(new ActionRunnable(this, 1));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Builds the base signal map. The secondary task's result from the instance in d is used only
     * if that task succeeded; otherwise that instance's h source zza value is used. The t entry is
     * a new Throwable, which captures the stack at this call.
     */
    public final Map h() {
        HashMap map = new HashMap<>();
        d_2 signals = (d_2) d;
        Task secondaryTask = (Task) signals.j;
        j6_2 fallback = ((wu0) signals.h).zza();
        j6_2 info = secondaryTask.isSuccessful() ? (j6_2) secondaryTask.getResult() : fallback;
        map.put("v", ((pu0) c).a);
        map.put("gms", ((pu0) c).c);
        map.put("int", info.v0());
        map.put("up", ((r7_2) f).a);
        map.put("t", new Throwable());
        v7_2 counters = (v7_2) this.i;
        // The eight counter entries are added only when i is set.
        if (counters != null) {
            map.put("tcq", counters.b);
            map.put("tpq", ((v7_2) this.i).c);
            map.put("tcv", ((v7_2) this.i).d);
            map.put("tpv", ((v7_2) this.i).e);
            map.put("tchv", ((v7_2) this.i).f);
            map.put("tphv", ((v7_2) this.i).g);
            map.put("tcc", ((v7_2) this.i).h);
            map.put("tpc", ((v7_2) this.i).i);
        }

        return map;
    }

    @Override
    public final Executor zza() {
        Handler handler = (Handler) this.e;
        return new HandlerExecutor(handler);
    }
}
