// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves: it records the calls it gets and sends nothing.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    public final List<String> logs = new CopyOnWriteArrayList<>();
    public final List<Throwable> exceptions = new CopyOnWriteArrayList<>();
    public volatile String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void log(String message) {
        logs.add(message);
    }

    /**
     * A null throwable is stored here; the real SDK logs a warning and ignores it.
     */
    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
