// Stand-in for the PremiumHelper SDK's configuration (a proprietary ad and billing SDK): not served
// by any registry here. The builder keeps the values it is given; the setters are named after
// their values, and where the callers tell nothing of a value's meaning the setter keeps its short
// name and the field is named after it.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.app.Activity;

import com.zipoapps.ads.config.AdManagerConfiguration;

import rate.RateConfig;

public class PremiumHelperConfiguration {
    private final boolean mBuilderFlag;
    private Class<? extends Activity> mMainActivityClass;
    private String mMainSku;
    private int mStartLikeProActivityLayout;
    private int mRelaunchPremiumActivityLayout;
    private int mRelaunchOneTimeActivityLayout;
    private RateConfig mRateConfig;
    private AdManagerConfiguration mAdManagerConfiguration;
    private AdManagerConfiguration mSecondAdManagerConfiguration;
    private boolean mG;
    private long mP;
    private boolean mU;
    private long mM;
    private String mTermsAndConditionsUrl;
    private String mPrivacyPolicyUrl;

    private PremiumHelperConfiguration(boolean builderFlag) {
        mBuilderFlag = builderFlag;
    }

    public String getPrivacyPolicyUrl() {
        return mPrivacyPolicyUrl;
    }

    public String getTermsAndConditionsUrl() {
        return mTermsAndConditionsUrl;
    }

    public static class Builder {
        private final PremiumHelperConfiguration mConfiguration;

        public Builder(boolean flag) {
            mConfiguration = new PremiumHelperConfiguration(flag);
        }

        /** Ad configuration; the second one may be null. */
        public Builder adManagerConfiguration(AdManagerConfiguration adManagerConfiguration, AdManagerConfiguration second) {
            mConfiguration.mAdManagerConfiguration = adManagerConfiguration;
            mConfiguration.mSecondAdManagerConfiguration = second;
            return this;
        }

        /** Builds the configuration. */
        public PremiumHelperConfiguration build() {
            return mConfiguration;
        }

        /** Main SKU. */
        public Builder mainSku(String mainSku) {
            mConfiguration.mMainSku = mainSku;
            return this;
        }

        /** Main activity class. */
        public Builder mainActivityClass(Class<? extends Activity> mainActivityClass) {
            mConfiguration.mMainActivityClass = mainActivityClass;
            return this;
        }

        public Builder g(boolean value) {
            mConfiguration.mG = value;
            return this;
        }

        /** Privacy policy URL. */
        public Builder privacyPolicyUrl(String privacyPolicyUrl) {
            mConfiguration.mPrivacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        /** Rate dialog configuration. */
        public Builder rateDialogConfiguration(RateConfig rateConfig) {
            mConfiguration.mRateConfig = rateConfig;
            return this;
        }

        /** Layout of the one-time relaunch premium activity. */
        public Builder relaunchOneTimeActivityLayout(int layout) {
            mConfiguration.mRelaunchOneTimeActivityLayout = layout;
            return this;
        }

        /** Layout of the relaunch premium activity. */
        public Builder relaunchPremiumActivityLayout(int layout) {
            mConfiguration.mRelaunchPremiumActivityLayout = layout;
            return this;
        }

        public Builder m(long value) {
            mConfiguration.mM = value;
            return this;
        }

        public Builder p(long value) {
            mConfiguration.mP = value;
            return this;
        }

        /** Layout of the start-like-pro activity. */
        public Builder startLikeProActivityLayout(int layout) {
            mConfiguration.mStartLikeProActivityLayout = layout;
            return this;
        }

        /** Terms and conditions URL. */
        public Builder termsAndConditionsUrl(String termsAndConditionsUrl) {
            mConfiguration.mTermsAndConditionsUrl = termsAndConditionsUrl;
            return this;
        }

        public Builder u(boolean value) {
            mConfiguration.mU = value;
            return this;
        }
    }
}
