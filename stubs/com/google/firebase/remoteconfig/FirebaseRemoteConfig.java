// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served by any
// registry here, and the real one fetches its values from a Google project's servers. This one
// answers the values of the defaults XML resource given to setDefaultsAsync(int)
// (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>); a fetch completes with no new
// values. Missing keys answer false, 0 and "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig sInstance = new FirebaseRemoteConfig();

    private final Map<String, String> mDefaults = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings mSettings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return sInstance;
    }

    /** Completes with false: there are never fetched values to activate. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, is true here; the real Remote Config also takes "1", "yes" and
        // "on".
        return Boolean.parseBoolean(mDefaults.get(key));
    }

    public double getDouble(String key) {
        String value = mDefaults.get(key);
        return value == null ? 0 : Double.parseDouble(value);
    }

    public long getLong(String key) {
        String value = mDefaults.get(key);
        // A non-numeric value throws here; the real one answers 0.
        return value == null ? 0 : Long.parseLong(value);
    }

    public String getString(String key) {
        String value = mDefaults.get(key);
        return value == null ? "" : value;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the defaults from the XML resource of the running application. As getInstance() takes
     * no context (the real one takes it from the configured FirebaseApp), the application is the
     * one ActivityThread.currentApplication() answers.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag))
                        key = parser.getText();
                    else if ("value".equals(tag))
                        value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null)
                            mDefaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                }
            }
            parser.close();
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
