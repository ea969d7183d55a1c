/*
 * Wraps the PremiumHelper library for the app: initialize builds one configuration from string,
 * layout and color resources, combining an ad-unit setup and a rate-dialog setup from the two
 * private builders, and hands it to PremiumHelper. The other static methods forward to
 * PremiumHelperUtils. The three ad methods first log the request and then show an ad only when
 * hasActivePurchase returns false, so the log line is written even for buyers who see nothing. The
 * class keeps no state of its own.
 */
package ch.zenreren.hexpuzzle.utils;

import ads.AdCloseListener;
import ads.AdRewardListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import logging.AppLog;

import premium.PremiumHelperUtils;

import rate.RateConfig;
import rate.RateIntentHelper;

import ratedialog.RateOptions;

public class PhUtils {
    /**
     * Initialize PremiumHelper
     *
     * @param app The application context
     */
    public static void initialize(Application app) {
        // Builder(false) and the g, p, u and m calls take fixed literals. Every other value is
        // read from the application's resources each time this runs, and the rate and ad parts
        // come from the two private builders below.
        PremiumHelper.initialize(app, new PremiumHelperConfiguration.Builder(false)
                .mainActivityClass(MainMenuActivity.class)
                .mainSku(app.getString(R.string.ph_main_sku))
                .startLikeProActivityLayout(R.layout.activity_start_like_pro_x_to_close)
                .relaunchPremiumActivityLayout(R.layout.activity_relaunch_premium)
                .relaunchOneTimeActivityLayout(R.layout.activity_relaunch_premium_one_time)
                .rateDialogConfiguration(getRateConfig(app))
                .adManagerConfiguration(getAdMobConfig(app), null)
                .g(true)
                .p(30L)
                .u(false)
                .m(120L)
                .termsAndConditionsUrl(app.getString(R.string.ph_terms_link))
                .privacyPolicyUrl(app.getString(R.string.ph_privacy_policy_link))
                .build()
        );
    }

    /**
     * Maps each of the six ad slots to its unit id from string resources, so changing an id means
     * editing the resource, not this method.
     */
    private static AdManagerConfiguration getAdMobConfig(Context context) {
        return new AdManagerConfiguration.Builder()
                .bannerAd(context.getString(R.string.ph_banner_ad_id))
                .interstitialAd(context.getString(R.string.ph_interstitial_ad_id))
                .rewardedAd(context.getString(R.string.ph_rewarded_ad_id))
                .nativeAd(context.getString(R.string.ph_native_ad_id))
                .exitBannerAd(context.getString(R.string.ph_exit_banner_ad_id))
                .exitNativeAd(context.getString(R.string.ph_exit_native_ad_id))
                .build();
    }

    /**
     * Configures a star-rating dialog whose button uses the call-to-action color and which carries
     * the normal and VIP support addresses.
     */
    private static RateConfig getRateConfig(Context context) {
        return new RateConfig.Builder()
                .dialogType(RateOptions.RateType.STARS)
                .dialogMode(RateIntentHelper.RateIntentMode.VALIDATE_INTENT)
                .dialogStyle(new RateConfig.Style.Builder()
                        .buttonColor(R.color.ph_cta_color)
                        .build()
                )
                .sessionStart(3)
                .supportEmail(context.getString(R.string.ph_support_email))
                .supportEmailVip(context.getString(R.string.ph_support_email_vip))
                .build();
    }

    /**
     * Checks if there is an active purchase to disable ads
     */
    public static boolean hasActivePurchase() {
        // Queried on every call rather than stored in this class; the three ad methods use it as
        // their only gate.
        return PremiumHelperUtils.hasActivePurchase();
    }

    /** Ignore next app start */
    public static void ignoreNextAppStart() {
        PremiumHelperUtils.ignoreNextAppStart();
    }

    /** Implementation for handling happy moment */
    public static void onHappyMoment(AppCompatActivity activity, int requestCode) {
        AppLog.log(
                "onHappyMoment: Activity=%s",
                activity.getClass().getSimpleName());

        // The -1 is a fixed value for the middle parameter; only the caller's requestCode varies.
        PremiumHelperUtils.onHappyMoment(activity, -1, requestCode);
    }

    /** Show happy moment on next activity */
    public static void showHappyMomentOnNextActivity(AppCompatActivity activity, int requestCode) {
        PremiumHelperUtils.showHappyMomentOnNextActivity(activity, requestCode);
    }

    /** Show email intent to support email address */
    public static void sendEmail(Activity activity) {
        // Both addresses are resolved from the activity's resources at call time and are the same
        // resources getRateConfig gives the rate dialog, so both contact paths reach the same
        // mailboxes.
        PremiumHelperUtils.ContactHelper.sendEmail(activity, activity.getString(R.string.ph_support_email), activity.getString(R.string.ph_support_email_vip));
    }

    /** Show privacy policy */
    public static void showPrivacyPolicy(Activity activity) {
        PremiumHelperUtils.showPrivacyPolicy(activity);
    }

    /** Open premium offering */
    public static void showPremiumOffering(Activity activity, String promoSku) {
        PremiumHelperUtils.showPremiumOffering(activity, promoSku);
    }

    /** Display terms and conditions */
    public static void showTermsAndConditions(AppCompatActivity activity) {
        PremiumHelperUtils.showTermsAndConditions(activity);
    }

    /** Share the app */
    public static void shareMyApp(Activity activity) {
        PremiumHelperUtils.ContactHelper.shareMyApp(activity);
    }

    /** Show interstitial */
    public static void showInterstitialAd(Activity activity) {
        // Logging comes before the purchase check, so the entry appears even when no ad is shown.
        AppLog.log(
                "InterstitialAd: showInterstitialAd(): Activity=%s",
                activity.getClass().getSimpleName()
        );

        if (!hasActivePurchase()) {
            PremiumHelperUtils.InterstitialHelper.showInterstitialAd(activity, null);
        }
    }

    /** Show interstitial on next activity */
    public static void showInterstitialAdOnNextActivity(Activity activity) {
        AppLog.log(
                "InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s",
                activity.getClass().getSimpleName()
        );

        if (!hasActivePurchase()) {
            PremiumHelperUtils.InterstitialHelper.showInterstitialAdOnNextActivity(activity);
        }
    }

    /** Show rewarded ad */
    public static void showRewardedAd(
            Activity activity,
            AdRewardListener onReward,
            AdCloseListener onClose
    ) {
        AppLog.log(
                "InterstitialAd: showRewardedAd(): Activity=%s",
                activity.getClass().getSimpleName()
        );

        // With an active purchase this returns without calling onReward or onClose.
        if (!hasActivePurchase()) {
            PremiumHelperUtils.InterstitialHelper.showRewardedAd(activity, onReward, onClose);
        }
    }

    /** Show "Rate this app" Dialog */
    public static void showRateDialog(FragmentManager fragmentManager) {
        PremiumHelperUtils.showRateDialog(fragmentManager);
    }

    /** On main activity BackPressed */
    public static boolean onMainActivityBackPressed(Activity activity) {
        return PremiumHelperUtils.onMainActivityBackPressed(activity);
    }
}
