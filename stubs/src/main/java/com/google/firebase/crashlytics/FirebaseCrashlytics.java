// Stand-in for com.google.firebase:firebase-crashlytics, written from its callers
// (velrato/android/logging/Logger.kt, velrato/android/common/data/crashlytics/CrashlyticsInteractor.kt).
// The served library needs an initialized FirebaseApp and reports to Google's crash backend, a
// remote service that can't be had here; this one keeps what it is given in memory for the run
// and sends nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> exceptions = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) {
            exceptions.add(throwable);
        }
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    /** Like the library, the last value given for a key replaces the earlier one. */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }
}
