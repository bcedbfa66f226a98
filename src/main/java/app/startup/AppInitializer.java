/*
 * Creates startup components in dependency order and caches one result per component class.
 * discoverInitializers picks component classes from a metadata Bundle and initializes each through
 * doInitialize. doInitialize builds a component with its no-argument constructor, first
 * initializing dependencies not yet cached, and stores what create returns. The singleton from
 * getInstance owns the application context, the discovered classes and the cache.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.appstudio8.vpn.R;

import tracing.TraceUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final HashSet initializerClasses;
    public final HashMap createdInstances;
    public final Context appContext;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.createdInstances = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the unlocked check skips the lock once set, the inner one keeps
        // two threads that both saw null from building two instances, and volatile makes the
        // published object visible.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * hashSet holds the classes on the current recursion path; finding cls there means a cycle,
     * e.g. A needing B needing A.
     */
    public final Object doInitialize(Class cls, HashSet hashSet) {
        boolean traceEnabled = TraceUtil.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            Object result;
            if (!this.createdInstances.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    StartupComponent component = (StartupComponent) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls2 = (Class) it.next();
                            if (!this.createdInstances.containsKey(cls2)) {
                                // The result is dropped here because the nested call already
                                // stored it in createdInstances.
                                doInitialize(cls2, hashSet);
                            }
                        }
                    }
                    result = component.create(this.appContext);
                    // Leaving the path only after create succeeds keeps the set to the classes
                    // still being built.
                    hashSet.remove(cls);
                    this.createdInstances.put(cls, result);
                } catch (Throwable th) {
                    // Also wraps a cycle IllegalStateException thrown by a nested call, so only
                    // the innermost call throws it unwrapped.
                    throw new StartupException(th);
                }
            } else {
                result = this.createdInstances.get(cls);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverInitializers(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    // getString returns null for a missing or non-string value, so such keys never
                    // match.
                    if (string.equals(bundle.getString(next, null))) {
                        Class<?> cls = Class.forName(next);
                        // Named classes that are not StartupComponents are skipped without error.
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            this.initializerClasses.add(cls);
                        }
                    }
                }
                // initializerClasses keeps entries from earlier calls, which the cache answers;
                // one path set is shared across all roots.
                Iterator it2 = this.initializerClasses.iterator();
                while (it2.hasNext()) {
                    doInitialize((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
