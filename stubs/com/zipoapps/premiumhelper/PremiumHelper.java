// Stand-in for the PremiumHelper SDK's entry point (com.zipoapps.premiumhelper, a proprietary ad
// and billing SDK): not served by any registry here. Initializing only keeps the configuration,
// which the stand-in premium.PremiumHelperUtils reads; there are no ad or billing services.
package com.zipoapps.premiumhelper;

import android.app.Application;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public final class PremiumHelper {
    private static volatile PremiumHelperConfiguration sConfiguration;

    private PremiumHelper() {
    }

    /** Initializes the SDK with its configuration. */
    public static void initialize(Application application, PremiumHelperConfiguration configuration) {
        sConfiguration = configuration;
    }

    /** The configuration given to initialize, or null before it. */
    public static PremiumHelperConfiguration getConfiguration() {
        return sConfiguration;
    }
}
