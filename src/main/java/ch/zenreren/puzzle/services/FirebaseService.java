/*
 * Wraps Firebase Analytics, Crashlytics and Remote Config for the rest of the app. The constructor
 * sets up Remote Config with a minimum fetch interval and XML defaults, then starts one
 * fetch-and-activate. Its listener marks the service initialized whether the fetch worked or not.
 * Observers of getIsInitialized therefore wait only for the first fetch attempt, not for fresh
 * values. The getRemoteConfig methods read the values active at call time, which are the defaults
 * until an activation succeeds. The logging methods pass messages, events and exceptions on to
 * Crashlytics or Analytics.
 */
package ch.zenreren.puzzle.services;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseService implements IInitializable {

    protected final FirebaseAnalytics mFirebaseAnalytics;
    protected final FirebaseRemoteConfig mFirebaseRemoteConfig;
    public final String LOG_NAME = "FirebaseService";

    private final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);

    protected FirebaseService(GameApplication context) {
        // The return value is unused. The call only makes sure the Crashlytics instance exists
        // before anything logs to it.
        FirebaseCrashlytics.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 43200 seconds is 12 hours. A fetch within that time of the last one uses the cached
        // values instead of the server.
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(43200).build());
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this::onFirebaseCompleted);
    }

    /**
     * Only records a "login" analytics event with the method parameter. No sign-in happens here.
     */
    public void authenticateWithPlayGames() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "google play games");
        logEvent("login", bundle);
    }

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    /**
     * If a key is in neither the defaults nor the fetched config, Remote Config returns its static
     * default: false, 0 or an empty string.
     */
    public boolean getRemoteConfigBoolean(String key) {
        return mFirebaseRemoteConfig.getBoolean(key);
    }

    public double getRemoteConfigDouble(String key) {
        return mFirebaseRemoteConfig.getDouble(key);
    }

    public long getRemoteConfigLong(String key) {
        return mFirebaseRemoteConfig.getLong(key);
    }

    public String getRemoteConfigString(String key) {
        return mFirebaseRemoteConfig.getString(key);
    }

    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle bundle) {
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public void logException(Throwable exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    protected void onFirebaseCompleted(Task<Boolean> task) {
        // isSuccessful is checked first because getResult on a failed task throws. A successful
        // fetch that activated nothing new still takes the "updated" branch.
        if (task.isSuccessful() && task.getResult() != null) {
            Log.d(LOG_NAME, "Remote config parameters updated.");
        } else {
            Log.e(LOG_NAME, "Remote config parameter update not succeeded.");
        }
        // Set to true on failure as well, so code waiting on this flag never blocks on a broken
        // fetch. postValue delivers the value on the main thread later.
        mIsInitialized.postValue(true);
    }

    public void setCurrentScreen(String screenName, String screenClass) {
        Bundle item = new Bundle();
        if (!TextUtils.isEmpty(screenName)) {
            // Empty or null values are left out of the event.
            item.putString("screen_name", screenName);
        }

        if (!TextUtils.isEmpty(screenClass)) {
            item.putString("screen_class", screenClass);
        }

        // If both arguments are empty or null, a screen_view event is logged with an empty bundle.
        mFirebaseAnalytics.logEvent("screen_view", item);
    }

    public void shutDown() {
        // Only clears the flag. The Firebase objects stay in use.
        mIsInitialized.postValue(false);
    }
}
