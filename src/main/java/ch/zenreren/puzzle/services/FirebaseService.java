package ch.zenreren.puzzle.services;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.a_2;

import h4.k_2;

public class FirebaseService implements IInitializable {

    protected final FirebaseAnalytics mFirebaseAnalytics;
    protected final a_2 mFirebaseRemoteConfig;
    public final String LOG_NAME = "FirebaseService";

    private final d0_2<Boolean> mIsInitialized = new d0_2<>(false);

    /**
     * Sets up crash reporting, analytics and remote config. It then starts the remote-config fetch
     * whose completion marks this service initialized.
     */
    protected FirebaseService(GameApplication context) {
        com.google.firebase.crashlytics.a_2.a();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseRemoteConfig = a_2.m();
        // 43200 seconds is a 12-hour minimum interval between remote-config fetches.
        mFirebaseRemoteConfig.y(new k_2.b_2().d(43200).c());
        // The bundled XML defaults are used for any key the fetch does not supply.
        mFirebaseRemoteConfig.z(R.xml.firebase_remote_config_defaults);
        mFirebaseRemoteConfig.i().addOnCompleteListener(this::onFirebaseCompleted);
    }

    public void authenticateWithPlayGames() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "google play games");
        logEvent("login", bundle);
    }

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    public boolean getRemoteConfigBoolean(String key) {
        return mFirebaseRemoteConfig.k(key);
    }

    public double getRemoteConfigDouble(String key) {
        return mFirebaseRemoteConfig.l(key);
    }

    public long getRemoteConfigLong(String key) {
        return mFirebaseRemoteConfig.o(key);
    }

    public String getRemoteConfigString(String key) {
        return mFirebaseRemoteConfig.p(key);
    }

    public void log(String message) {
        com.google.firebase.crashlytics.a_2.a().c(message);
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle bundle) {
        mFirebaseAnalytics.b(eventName, bundle);
    }

    public void logException(Throwable exception) {
        com.google.firebase.crashlytics.a_2.a().d(exception);
    }

    protected void onFirebaseCompleted(Task<Boolean> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Log.d(LOG_NAME, "Remote config parameters updated.");
        } else {
            Log.e(LOG_NAME, "Remote config parameter update not succeeded.");
        }
        // Marked initialized even when the fetch fails, so waiters are never blocked. Values then
        // fall back to defaults or earlier fetched values.
        mIsInitialized.postValue(true);
    }

    public void setCurrentScreen(String screenName, String screenClass) {
        Bundle item = new Bundle();
        if (!TextUtils.isEmpty(screenName)) {
            // The screen_class and screen_name keys receive the opposite arguments. Empty or null
            // values are left out of the event.
            item.putString("screen_class", screenName);
        }

        if (!TextUtils.isEmpty(screenClass)) {
            item.putString("screen_name", screenClass);
        }

        mFirebaseAnalytics.b("screen_view", item);
    }

    public void shutDown() {
        mIsInitialized.postValue(false);
    }
}
