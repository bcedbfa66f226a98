// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves: it records the calls it gets and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Each logged event as "name" or "name {bundle}", in order. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Accepts any name here; the real SDK drops events whose names break its naming rules.
        events.add(params == null ? name : name + " " + params);
    }

    public void setUserId(String id) {
        userId = id;
    }
}
