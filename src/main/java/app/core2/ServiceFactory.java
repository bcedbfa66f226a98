/*
 * Produces one of several unrelated values from invoke(), chosen by the integer kind fixed at
 * construction: an HTTP client, timeout lengths, a country check, a device label, a reflective
 * field handle, a JSON instance, fresh collections, serialization kinds or fixed strings. The
 * shared instances are built once in the static block and handed out as Function0 values. invoke
 * delegates to resolveDispatcher, getTimeoutMillis and getLabel, which switch on the same kind.
 * Kinds with no case of their own, such as 0, 8 or 14, fall through to getLabel and return its
 * default string.
 */
package app.core2;

import android.os.Build;

import app.config2.ConfigDispatcher;
import app.main.DispatchLambda;

import com.wireguard.android.backend.GoBackend;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;

import java.lang.reflect.AccessibleObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory KIND_0;
    public static final ServiceFactory KIND_1;
    public static final ServiceFactory KIND_10;
    public static final ServiceFactory KIND_11;
    public static final ServiceFactory KIND_12;
    public static final ServiceFactory KIND_13;
    public static final ServiceFactory KIND_14;
    public static final ServiceFactory KIND_15;
    public static final ServiceFactory KIND_17;
    public static final ServiceFactory KIND_18;
    public static final ServiceFactory KIND_19;
    public static final ServiceFactory KIND_2;
    public static final ServiceFactory KIND_20;
    public static final ServiceFactory KIND_21;
    public static final ServiceFactory KIND_22;
    public static final ServiceFactory KIND_23;
    public static final ServiceFactory KIND_3;
    public static final ServiceFactory KIND_4;
    public static final ServiceFactory DEVICE_NAME;
    public static final ServiceFactory CURRENT_TUNNEL_FIELD;
    public static final ServiceFactory STATISTICS_JSON;
    public static final ServiceFactory KIND_8;
    public static final ServiceFactory KIND_9;
    /**
     * Kind is not checked, so any int is accepted. A kind with no matching case gets the default
     * branch of each switch.
     */
    public final int kind;

    static {
        // Kind 16 has no shared instance, and every other value from 0 to 23 has exactly one.
        KIND_0 = new ServiceFactory(0);
        KIND_1 = new ServiceFactory(1);
        KIND_2 = new ServiceFactory(2);
        KIND_3 = new ServiceFactory(3);
        KIND_4 = new ServiceFactory(4);
        DEVICE_NAME = new ServiceFactory(5);
        CURRENT_TUNNEL_FIELD = new ServiceFactory(6);
        STATISTICS_JSON = new ServiceFactory(7);
        KIND_8 = new ServiceFactory(8);
        KIND_9 = new ServiceFactory(9);
        KIND_10 = new ServiceFactory(10);
        KIND_11 = new ServiceFactory(11);
        KIND_12 = new ServiceFactory(12);
        KIND_13 = new ServiceFactory(13);
        KIND_14 = new ServiceFactory(14);
        KIND_15 = new ServiceFactory(15);
        KIND_17 = new ServiceFactory(17);
        KIND_18 = new ServiceFactory(18);
        KIND_19 = new ServiceFactory(19);
        KIND_20 = new ServiceFactory(20);
        KIND_21 = new ServiceFactory(21);
        KIND_22 = new ServiceFactory(22);
        KIND_23 = new ServiceFactory(23);
    }

    public ServiceFactory(int i) {
        super(0);
        this.kind = i;
    }

    public final SerialKind resolveDispatcher() {
        // Kind 21, and every kind outside 17 to 20, maps to CONTEXTUAL.
        switch (this.kind) {
            case 17: return StructureKind.LIST.INSTANCE;
            case 18: return StructureKind.MAP.INSTANCE;
            case 19: return StructureKind.CLASS.INSTANCE;
            case 20: return StructureKind.OBJECT.INSTANCE;
            default: return SerialKind.CONTEXTUAL.INSTANCE;
        }
    }

    public final Long getTimeoutMillis() {
        switch (this.kind) {
            // Six hours is 21,600,000 ms. Every other kind, including 4, gets 10 minutes, which is
            // 600,000 ms, boxed as a Long.
            case 2: return TimeUnit.HOURS.toMillis(6L);
            default: return TimeUnit.MINUTES.toMillis(10L);
        }
    }

    public final String getLabel() {
        switch (this.kind) {
            // Joins the manufacturer and model build properties with a single hyphen.
            case 5: return Build.MANUFACTURER + "-" + Build.MODEL;
            case 22: return "| remove parameters from stack";
            default: return "| clear parameter stack";
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The engine is closed once the client's job completes.
                return HttpClientKt.HttpClient(OkHttp.INSTANCE, ConfigDispatcher.CLIENT_SETUP);
            case 2: return getTimeoutMillis();
            // This is an exact, case-sensitive match on the default locale's country code, and the
            // result is boxed as a Boolean.
            case 3: return Intrinsics.areEqual(Locale.getDefault().getCountry(), "RU");
            case 4: return getTimeoutMillis();
            case 5: return getLabel();
            case 6: {
                try {
                    // Each call repeats the lookup and returns a fresh handle. setAccessible(true)
                    // lets later reads and writes through it skip Java's access checks for that
                    // field.
                    AccessibleObject field = GoBackend.class.getDeclaredField("currentTunnel");
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException exception) {
                    // The checked NoSuchFieldException reaches the caller as its own type, not
                    // wrapped.
                    throw sneakyThrow(exception);
                }
            }
            case 7: return JsonKt.Json(Json.Default, DispatchLambda.STATISTICS_JSON_CONFIG);
            // Kinds 11 to 13 return a new empty collection on every call, so no two callers share
            // one.
            case 11: return new LinkedHashMap();
            case 12: return new ArrayList();
            case 13: return new ArrayList();
            case 17: return resolveDispatcher();
            case 18: return resolveDispatcher();
            case 19: return resolveDispatcher();
            case 20: return resolveDispatcher();
            case 21: return resolveDispatcher();
            // Kind 22 gets its own string from getLabel, and the default branch gets getLabel's
            // fallback string.
            case 22: return getLabel();
            default: return getLabel();
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the cast checks nothing and the original exception is
        // thrown unchanged. The method never returns normally, and its RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
