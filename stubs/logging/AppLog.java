// Stand-in for the PremiumHelper SDK's logger (a proprietary SDK): not served by any registry
// here. It writes the formatted message to the Android log.
package logging;

import android.util.Log;

public final class AppLog {
    private static final String LOG_NAME = "AppLog";

    private AppLog() {
    }

    public static void log(String format, Object... args) {
        Log.d(LOG_NAME, String.format(format, args));
    }
}
