package ch.zenreren.puzzle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.puzzle.services.PlayGamesService;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

/**
 * Google Play Games: sign-in through play-services-auth, the achievements and leaderboards and the scores of a game.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

	/** With no player, the automatic sign-in asks for the sign-in screen; until a player signs in, everything stays off. */
	@Test
	public void withoutPlayer() {
		BaseActivity menu = startMainMenu();
		PlayGamesService games = menu.mPlayGamesService.get();
		// The automatic sign-in at start queued this request; taking it here keeps it out of the
		// started() checks below.
		ShadowActivity.IntentForResult signIn = signInScreen(menu);
		assertMenu(menu, false);

		shadowOf(menu).clickMenuItem(R.id.action_achievements);
		shadowOf(menu).clickMenuItem(R.id.action_leaderboards);
		games.updateScores(1, 3, 5000, 600);
		// Neither menu item opened a screen while signed out.
		assertNull(started(menu));
		assertTrue(ShadowLog.getLogsForTag("LeaderboardsClient").isEmpty());

		// The player cancels the sign-in screen: its message is shown and no later start signs in by itself
		shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_CANCELED,
				new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED, "Sign-in cancelled")));
		assertEquals("Sign-in cancelled", ShadowToast.getTextOfLatestToast());
		assertFalse(games.isAutoConnect());
		// The default passed is true, so false here means the off setting was saved.
		assertFalse(menu.getSharedPreferences("PlayServices", Context.MODE_PRIVATE).getBoolean("autoSignIn", true));
	}

	/**
	 * Manual sign-in; the signed-in player sees the achievements, all leaderboards and the current table's
	 * leaderboard, gets the scores of a game submitted, and signs out.
	 */
	@Test
	public void signedIn() {
		BaseActivity menu = startMainMenu();
		PlayGamesService games = menu.mPlayGamesService.get();
		// Drops the automatic request from start, so the next one comes from the sign-in item.
		signInScreen(menu);
		try {
			shadowOf(menu).clickMenuItem(R.id.action_sign_in);
			ShadowActivity.IntentForResult signIn = signInScreen(menu);
			// What the library's sign-in screen does on success: it keeps the account and returns it
			GoogleSignInAccount account = GoogleSignInAccount.zaa("1", null, "player@games.example", "Player", null, null, null,
					Long.MAX_VALUE, "player", new HashSet<>());
			com.google.android.gms.auth.api.signin.internal.zbn.zbc(menu).zbe(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN, account);
			shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
			// The connection arrives asynchronously after the result is handled.
			Host.runUntil(() -> games.getIsConnected().getValue());
			assertTrue(games.isAutoConnect());
			assertMenu(menu, true);

			shadowOf(menu).clickMenuItem(R.id.action_achievements);
			assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, started(menu).getAction());
			shadowOf(menu).clickMenuItem(R.id.action_leaderboards);
			assertEquals(LeaderboardsClient.ACTION_SHOW_ALL_LEADERBOARDS, started(menu).getAction());

			ViewGroup tiles = menu.findViewById(R.id.main_menu_table_list);
			for (int i = 0; i < tiles.getChildCount(); i++) {
				if (((MainMenuItem) tiles.getChildAt(i)).getTableId() == 1) tiles.getChildAt(i).performClick();
			}
			GameActivity game = Robolectric.buildActivity(ch.zenreren.hexpuzzle.view.GameActivity.class,
					shadowOf(menu).getNextStartedActivity()).setup().get();
			// The current-leaderboard item needs the game's table, which loads asynchronously.
			Host.runUntil(() -> Integer.valueOf(1).equals(game.getViewModel().getTableId().getValue()));
			shadowOf(game).clickMenuItem(R.id.action_current_leaderboard);
			assertEquals("leaderboard_mini_placeholder",
					started(game).getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));

			// A game without moves leaves no score; the scores of a played game go to its leaderboard and achievements
			games.updateScores(1, 0, 0, 0);
			games.updateScores(1, 7, 65000, 520);
			// Submissions finish on the library's threads, so this waits for their log lines.
			Host.runUntil(() -> logged("LeaderboardsClient", "submitScore leaderboard_mini_placeholder: 520")
					&& logged("AchievementsClient", "unlock achievement_mini_500_points_placeholder")
					&& logged("AchievementsClient", "increment achievement_games_played_placeholder by 1"));
			// One submission only: the game with zero moves sent nothing.
			assertEquals(1, ShadowLog.getLogsForTag("LeaderboardsClient").size());

			shadowOf(menu).clickMenuItem(R.id.action_sign_out);
			Host.runUntil(() -> !games.getIsConnected().getValue());
			// Signing out also clears the account the library kept.
			assertNull(GoogleSignIn.getLastSignedInAccount(menu));
			assertFalse(games.isAutoConnect());
			assertMenu(menu, false);
		} finally {
			// The library keeps the account for the whole process
			GoogleSignIn.getClient(menu, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
		}
	}

	/** The library's sign-in screen, asked for with the request code of the sign-in result. */
	private static ShadowActivity.IntentForResult signInScreen(Activity activity) {
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		// The request code must be SIGN_IN_RESULT so that the result reaches the service.
		assertEquals(PlayGamesService.SIGN_IN_RESULT, signIn.requestCode);
		// Robolectric also records a for-result start among the plain starts; this removes it so
		// started() does not return it.
		shadowOf(activity).getNextStartedActivity();
		return signIn;
	}

	/** The screen the activity started, once the library's results have arrived on the main thread. */
	private static Intent started(Activity activity) {
		// Lets the results posted to the main thread run before the queue is read.
		Host.settle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertMenu(Activity activity, boolean connected) {
		// A fresh menu passed through both callbacks shows the visibility for the current
		// connection state.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertEquals(!connected, menu.findItem(R.id.action_sign_in).isVisible());
		assertEquals(connected, menu.findItem(R.id.action_sign_out).isVisible());
		assertEquals(connected, menu.findItem(R.id.action_leaderboards).isVisible());
	}

	private static boolean logged(String tag, String message) {
		// Exact match, so a message with another score or id does not count.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	private static BaseActivity startMainMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ch.zenreren.hexpuzzle");
		BaseActivity activity = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		Host.settle();
		return activity;
	}
}
