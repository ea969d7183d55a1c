// Stand-in for the PremiumHelper SDK's helper functions (a proprietary ad and billing SDK): not
// served by any registry here, and the real one needs the ad and billing servers. No purchase is
// ever active (only a test may set one with setHasActivePurchaseForTests), there is never an ad to
// show, and the happy moment and premium offering do nothing. The links, the e-mail, the share and
// the rate dialog do the plain Android thing: an ACTION_VIEW / ACTION_SENDTO / ACTION_SEND intent.
package premium;

import ads.AdCloseListener;
import ads.AdRewardListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class PremiumHelperUtils {
    private static volatile boolean sHasActivePurchase;

    private PremiumHelperUtils() {
    }

    public static boolean hasActivePurchase() {
        return sHasActivePurchase;
    }

    /** For tests only: makes hasActivePurchase() answer the given value. */
    public static void setHasActivePurchaseForTests(boolean hasActivePurchase) {
        sHasActivePurchase = hasActivePurchase;
    }

    /** There is no app-start ad to skip. */
    public static void ignoreNextAppStart() {
    }

    /** Nothing to show at a happy moment. */
    public static void onHappyMoment(AppCompatActivity activity, int value, int requestCode) {
    }

    /** Nothing to show at a happy moment. */
    public static void showHappyMomentOnNextActivity(AppCompatActivity activity, int requestCode) {
    }

    /** There is no back-press ad or dialog: the back press is never handled here. */
    public static boolean onMainActivityBackPressed(Activity activity) {
        return false;
    }

    /** There is no billing service, so nothing is offered. */
    public static void showPremiumOffering(Activity activity, String source) {
    }

    public static void showPrivacyPolicy(Activity activity) {
        openUrl(activity, PremiumHelper.getConfiguration().getPrivacyPolicyUrl());
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
        new RateDialog().show(fragmentManager, RateDialog.TAG);
    }

    public static void showTermsAndConditions(AppCompatActivity activity) {
        openUrl(activity, PremiumHelper.getConfiguration().getTermsAndConditionsUrl());
    }

    private static String getStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static final class ContactHelper {
        private ContactHelper() {
        }

        /** Writes to the VIP address while a purchase is active, else to the regular one. */
        public static void sendEmail(Activity activity, String email, String vipEmail) {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + (hasActivePurchase() ? vipEmail : email)));
            activity.startActivity(Intent.createChooser(intent, null));
        }

        /** Shares the app's store link. */
        public static void shareMyApp(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getStoreUrl(activity));
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    /** There is never an ad: the close listener, if any, is called at once and nothing is rewarded. */
    public static final class InterstitialHelper {
        private InterstitialHelper() {
        }

        public static void showInterstitialAd(Activity activity, @Nullable AdCloseListener onClose) {
            if (onClose != null)
                onClose.onAdClosed();
        }

        public static void showInterstitialAdOnNextActivity(Activity activity) {
        }

        public static void showRewardedAd(
                Activity activity, AdRewardListener onReward, @Nullable AdCloseListener onClose) {
            if (onClose != null)
                onClose.onAdClosed();
        }
    }

    /** Asks, under the app's name, to rate the app; OK opens its store page. */
    public static class RateDialog extends DialogFragment {
        public static final String TAG = "PremiumHelperUtils.RateDialog";

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Context context = requireContext();
            return new AlertDialog.Builder(context)
                    .setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> openUrl(context, getStoreUrl(context)))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
