// Stand-in for the PremiumHelper SDK's ad unit configuration (a proprietary ad SDK): not served by
// any registry here. It keeps the ad unit ids; the stand-in shows no ads.
package com.zipoapps.ads.config;

public class AdManagerConfiguration {
    private String mBannerAd;
    private String mInterstitialAd;
    private String mRewardedAd;
    private String mNativeAd;
    private String mExitBannerAd;
    private String mExitNativeAd;

    private AdManagerConfiguration() {
    }

    public static class Builder {
        private final AdManagerConfiguration mConfiguration = new AdManagerConfiguration();

        public Builder bannerAd(String id) {
            mConfiguration.mBannerAd = id;
            return this;
        }

        public Builder interstitialAd(String id) {
            mConfiguration.mInterstitialAd = id;
            return this;
        }

        public Builder rewardedAd(String id) {
            mConfiguration.mRewardedAd = id;
            return this;
        }

        public Builder nativeAd(String id) {
            mConfiguration.mNativeAd = id;
            return this;
        }

        public Builder exitBannerAd(String id) {
            mConfiguration.mExitBannerAd = id;
            return this;
        }

        public Builder exitNativeAd(String id) {
            mConfiguration.mExitNativeAd = id;
            return this;
        }

        public AdManagerConfiguration build() {
            return mConfiguration;
        }
    }
}
