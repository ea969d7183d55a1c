/*
 * Drives the main menu and a game activity through their lifecycles by hand and records every
 * value the application's active-activity LiveData publishes. The expected list checks that the
 * value follows the screen in front, then becomes null once both screens are destroyed.
 */
package ch.zenreren.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.view.GameActivity;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.puzzle.view.MainMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application base: the activity in front.
 */
@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

	/** The active activity follows the screen in front: the main menu, a game opened from it, the menu again, none. */
	@Test
	public void activeActivity() {
		GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
		List<Activity> published = new ArrayList<>();
		// observeForever needs no lifecycle owner, so changes keep being recorded after both
		// activities are gone, including the final null.
		application.getActiveActivity().observeForever(published::add);
		Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup();
		Host.runUntil(() -> true);
		assertEquals(menu.get(), application.getActiveActivity().getValue());

		ViewGroup tiles = menu.get().findViewById(R.id.main_menu_table_list);
		// Clicking table 1's tile starts GameActivity; the loop below skips any screens started
		// before it.
		for (int i = 0; i < tiles.getChildCount(); i++) {
			if (((MainMenuItem) tiles.getChildAt(i)).getTableId() == 1) tiles.getChildAt(i).performClick();
		}
		Intent table;
		do {
			table = shadowOf(menu.get()).getNextStartedActivity();
		} while (!GameActivity.class.getName().equals(table.getComponent().getClassName()));
		// The calls follow a device's order: the menu pauses before the game starts and stops
		// after it, so the active value passes straight from menu to game.
		menu.pause();
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, table).setup();
		menu.stop();

		// Back to the menu
		game.pause();
		// Going back: the game pauses, the menu restarts and resumes, and only then is the game
		// stopped and destroyed.
		menu.restart().resume();
		game.stop().destroy();
		menu.pause().stop().destroy();
		assertNull(application.getActiveActivity().getValue());
		// Lets any posted updates reach the observer before the whole sequence is compared.
		Host.settle();
		assertEquals(Arrays.asList(menu.get(), game.get(), menu.get(), null), published);
	}
}
