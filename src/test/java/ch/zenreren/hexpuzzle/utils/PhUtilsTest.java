/*
 * Starts the main menu from the launch intent, so the app's own start-up runs, then calls each
 * PhUtils entry point against that activity. Link and email calls are checked through the intents
 * the activity records as started, the rate dialog through the fragment manager, and the rewarded
 * ad through how often its close callback runs, first without a purchase and then with one forced
 * by the test hook.
 */
package ch.zenreren.hexpuzzle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import premium.PremiumHelperUtils;

/**
 * PhUtils over the premium and ads SDK, initialized when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PhUtilsTest {

	/** The links and addresses come from the start's configuration; without a purchase ads are asked for, with one they are skipped. */
	@Test
	public void callsThroughTheSdk() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ch.zenreren.hexpuzzle");
		AppCompatActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		// Runs posted work; the loop that follows drains screens started during start-up, so each
		// getNextStartedActivity below returns the intent started by the call just before it.
		Host.runUntil(() -> true);
		while (shadowOf(menu).getNextStartedActivity() != null) ;

		PhUtils.showPrivacyPolicy(menu);
		assertEquals(menu.getString(R.string.ph_privacy_policy_link), shadowOf(menu).getNextStartedActivity().getDataString());
		PhUtils.showTermsAndConditions(menu);
		assertEquals(menu.getString(R.string.ph_terms_link), shadowOf(menu).getNextStartedActivity().getDataString());
		PhUtils.sendEmail(menu);
		// The started intent carries the email intent in EXTRA_INTENT, as a chooser does, so the
		// data is read from there.
		assertEquals("mailto:" + menu.getString(R.string.ph_support_email),
				shadowOf(menu).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
		PhUtils.shareMyApp(menu);
		assertEquals(Intent.ACTION_SEND, shadowOf(menu).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
		PhUtils.showRateDialog(menu.getSupportFragmentManager());
		// The rate dialog fragment is only found after the looper has run.
		Host.settle();
		assertNotNull(menu.getSupportFragmentManager().findFragmentByTag(PremiumHelperUtils.RateDialog.TAG));
		// These calls are only checked not to throw; the back-press call must answer false.
		PhUtils.ignoreNextAppStart();
		PhUtils.onHappyMoment(menu, 1);
		PhUtils.showHappyMomentOnNextActivity(menu, 1);
		PhUtils.showPremiumOffering(menu, "main_menu");
		assertFalse(PhUtils.onMainActivityBackPressed(menu));

		// A one-element array lets the lambda count calls to the close callback.
		int[] closed = new int[1];
		assertFalse(PhUtils.hasActivePurchase());
		PhUtils.showInterstitialAd(menu);
		PhUtils.showInterstitialAdOnNextActivity(menu);
		// Without a purchase the callback has run once by the time showRewardedAd returns.
		PhUtils.showRewardedAd(menu, null, () -> closed[0]++);
		assertEquals(1, closed[0]);
		// With a purchase forced, the count stays at 1, so the callback is not run; the finally
		// block resets the static flag for later tests.
		PremiumHelperUtils.setHasActivePurchaseForTests(true);
		try {
			PhUtils.showRewardedAd(menu, null, () -> closed[0]++);
			assertEquals(1, closed[0]);
		} finally {
			PremiumHelperUtils.setHasActivePurchaseForTests(false);
		}
	}
}
