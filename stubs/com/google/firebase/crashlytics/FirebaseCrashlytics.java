// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): not served by any
// registry here, and the real one sends its reports to a Google project's servers. This one writes
// the messages and exceptions to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String LOG_NAME = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public void log(String message) {
        Log.i(LOG_NAME, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(LOG_NAME, "Recorded exception", throwable);
    }
}
