/*
 * Starts the main menu, opens the help dialog from the options menu, and uses the FirebaseService
 * that dialog holds to check each path: analytics events land in the shadow's map, log messages
 * and exceptions appear under the FirebaseCrashlytics log tag, and remote config answers an empty
 * string for an unknown key. The shadow replaces FirebaseAnalytics.logEvent for the whole class
 * and keeps its state in a static map.
 */
package ch.zenreren.puzzle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.puzzle.services.FirebaseService;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The Firebase service: analytics events through firebase-analytics, exceptions to Crashlytics, remote-config values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FirebaseTest.ShadowFirebaseAnalytics.class)
public class FirebaseTest {

	/** A dialog reports its screen by name; events, messages and exceptions are logged; remote config answers its defaults. */
	@Test
	public void logAndRemoteConfig() {
		// The map is static, so it is emptied before the test relies on it.
		ShadowFirebaseAnalytics.events.clear();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ch.zenreren.hexpuzzle");
		BaseActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		Host.runUntil(() -> true);
		shadowOf(menu).clickMenuItem(R.id.action_help);
		Host.settle();
		// Showing the help dialog reports a screen_view event naming the fragment class, with no
		// screen_class entry.
		Bundle screen = ShadowFirebaseAnalytics.events.get("screen_view");
		assertEquals("HelpDialogFragment", screen.getString("screen_name"));
		assertFalse(screen.containsKey("screen_class"));

		FirebaseService firebase = null;
		// The service is taken from the shown help fragment; without that fragment it stays null
		// and the next call fails.
		for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof HelpDialogFragment) firebase = ((HelpDialogFragment) fragment).mFirebaseService.get();
		}
		Bundle score = new Bundle();
		firebase.logEvent("level_end", score);
		// Identity comparison: the very Bundle passed to logEvent must reach analytics.
		assertTrue(ShadowFirebaseAnalytics.events.get("level_end") == score);
		firebase.log("table loaded");
		Exception failure = new IllegalStateException("table not found");
		firebase.logException(failure);
		// ShadowLog collects the messages and exceptions written under the FirebaseCrashlytics tag
		// during this run.
		assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(item -> item.msg.equals("table loaded")));
		assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(item -> item.throwable == failure));

		// No key has a default
		assertEquals("", firebase.getRemoteConfigString("any_key"));
	}

	/** Keeps the last event of each name handed to firebase-analytics. */
	@Implements(FirebaseAnalytics.class)
	public static class ShadowFirebaseAnalytics {
		/**
		 * Last bundle per event name; a later event of the same name replaces the earlier one.
		 */
		static final Map<String, Bundle> events = new HashMap<>();

		@Implementation
		protected void logEvent(String name, Bundle parameters) {
			// Stands in for the SDK's logEvent, storing the bundle as passed.
			events.put(name, parameters);
		}
	}
}
