/*
 * Drives the main menu under Robolectric to check the store links and the ask-to-rate flow. The
 * rate menu item and the more-games tile each start a view intent. Once only a browser-like
 * activity can resolve intents, the rate link falls back to the web page. For asking to rate,
 * restart builds a fresh MarketService on the same application, so each new start reads the same
 * "Rating" preferences. startMainMenu empties the queue of started intents first, so each
 * assertion sees only what the test itself triggered.
 */
package ch.zenreren.puzzle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.AsyncService_Factory;
import ch.zenreren.puzzle.services.MarketService;
import ch.zenreren.puzzle.services.MarketService_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Rating the app, the developer's other games and the ask-to-rate dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

	private static final String STORE = "market://details?id=ch.zenreren.hexpuzzle";

	/** The rate item opens the app in the store app (or the store's web page without one); the more-games tile the developer's page. */
	@Test
	public void rateAndMoreGames() {
		BaseActivity menu = startMainMenu();
		shadowOf(menu).clickMenuItem(R.id.action_rate);
		assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());

		// Finds the more-games tile by its table id instead of by its position, so the test still
		// holds if the tiles are reordered.
		ViewGroup tiles = menu.findViewById(R.id.main_menu_table_list);
		for (int i = 0; i < tiles.getChildCount(); i++) {
			if (((MainMenuItem) tiles.getChildAt(i)).getTableId() == menu.getResources().getInteger(R.integer.main_menu_item_id_more_games)) {
				tiles.getChildAt(i).performClick();
			}
		}
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
		// Exactly one intent was started, so only one tile matched the more-games id.
		assertNull(shadowOf(menu).getNextStartedActivity());

		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, web);
		// With activity checking on, starting an intent that no activity resolves fails, so the
		// market scheme fails and the https page is opened through the browser filter registered
		// above.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(menu).clickMenuItem(R.id.action_rate);
		assertEquals("https://play.google.com/store/apps/details?id=ch.zenreren.hexpuzzle", shadowOf(menu).getNextStartedActivity().getDataString());
	}

	/**
	 * One ask per start counts down; once the counter has run out the dialog asks. Later starts the count again, never
	 * and yes (which opens the store) end the asking; each answer is kept and reported done once.
	 */
	@Test
	public void askToRate() {
		BaseActivity menu = startMainMenu();
		GameApplication application = (GameApplication) menu.getApplication();
		SharedPreferences rating = application.getSharedPreferences("Rating", Context.MODE_PRIVATE);
		int counter = menu.getResources().getInteger(R.integer.ask_to_rate_counter);
		// A single-element array so the lambdas can count the done callbacks.
		int[] done = new int[1];

		MarketService market = menu.mMarketService.get();
		// The second call in the same start must not count down again; with a counter of 2, two
		// starts return false and the third start shows the dialog.
		for (int start = 0; start < counter; start++) {
			assertFalse(market.askToRate(menu, () -> done[0]++));
			assertFalse(market.askToRate(menu, () -> done[0]++));
			market = restart(application);
		}
		assertTrue(market.askToRate(menu, () -> done[0]++));
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, done[0]);
		// After the later answer, askCount holds the counter value again, so the next start only
		// counts and does not ask.
		assertEquals(counter, rating.getInt("askCount", 0));
		assertFalse(restart(application).askToRate(menu, null));

		int[] buttons = {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
		for (int button : buttons) {
			// Clearing the preferences and setting askCount to 0 makes the next start ask at once,
			// whatever the earlier answer was.
			rating.edit().clear().putInt("askCount", 0).apply();
			assertTrue(restart(application).askToRate(menu, () -> done[0]++));
			answer(button);
			// Setting askCount back to 0 shows that a kept never or yes answer alone stops any
			// further asking.
			rating.edit().putInt("askCount", 0).apply();
			assertFalse(restart(application).askToRate(menu, null));
		}
		// One done callback for each of the three answers.
		assertEquals(3, done[0]);
		// Only the positive answer opened the store, so exactly one store intent is queued.
		assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	/** The market service of a new start of the app, once it has read its settings. */
	private static MarketService restart(GameApplication application) {
		MarketService market = MarketService_Factory.newInstance(application, AsyncService_Factory.newInstance(() -> null));
		// askToRate is only called once the new service has finished reading its settings.
		Host.runUntil(() -> market.getIsInitialized().getValue());
		return market;
	}

	private static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		Host.settle();
		// Every one of the three buttons closes the dialog.
		assertFalse(dialog.isShowing());
	}

	private static BaseActivity startMainMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ch.zenreren.hexpuzzle");
		BaseActivity activity = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		Host.settle();
		// The Play Games sign-in screen asked for at start
		while (shadowOf(activity).getNextStartedActivity() != null) ;
		return activity;
	}
}
