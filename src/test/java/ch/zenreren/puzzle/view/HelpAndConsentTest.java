/*
 * Opens the help and ads-consent dialogs through their main menu items and checks what they show
 * and how they move. The help test goes from the start page, whose buttons pick a topic, into a
 * three-page pager, moves with next and back, rebuilds the activity to check the page is kept,
 * then backs out to the start page. The consent test checks the privacy link, the hidden close and
 * remove-ads buttons, and that continue removes the fragment. The helpers find a dialog by its
 * fragment class and read a TextView's text.
 */
package ch.zenreren.puzzle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The help and the ads consent dialogs, opened from their main menu items.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndConsentTest {

	/** The start page lists the categories and a topic page shows its text, both laid out wide; next, back and the tabs follow the page shown, also after a rotation. */
	@Test
	public void help() {
		ActivityController<MainMenuActivity> menu = startMainMenu();
		// The menu item shows a dialog fragment; settle runs the looper so its dialog exists
		// before it is looked up.
		shadowOf(menu.get()).clickMenuItem(R.id.action_help);
		Host.settle();
		Dialog dialog = dialog(menu.get(), HelpDialogFragment.class);
		assertEquals(menu.get().getString(R.string.help), text(dialog, R.id.alertTitle));
		assertEquals(menu.get().getString(R.string.help_0), text(dialog, R.id.helpDialogText));
		ViewGroup buttons = dialog.findViewById(R.id.helpDialogButtons);
		// Of the start page buttons the second is labelled help_2; the first, clicked below, opens
		// the help_1 topic.
		assertEquals(menu.get().getString(R.string.help_2), ((TextView) buttons.getChildAt(1)).getText().toString());
		// A width above zero shows the text was laid out, not just inflated.
		assertTrue(dialog.findViewById(R.id.helpDialogText).getWidth() > 0);

		buttons.getChildAt(0).performClick();
		Host.settle();
		assertEquals(menu.get().getString(R.string.help_1), text(dialog, R.id.alertTitle));
		assertPage(dialog, 0);
		assertTrue(dialog.findViewById(R.id.helpDialogPager).findViewById(R.id.helpDialogText).getWidth() > 0);
		dialog.findViewById(R.id.helpDialogPagerNext).performClick();
		Host.settle();
		assertPage(dialog, 1);

		// recreate destroys and rebuilds the activity, so the fragment and dialog are new objects
		// and are looked up again; the page shown has to be carried over the rebuild.
		menu.recreate();
		Host.settle();
		dialog = dialog(menu.get(), HelpDialogFragment.class);
		assertPage(dialog, 1);
		dialog.findViewById(R.id.helpDialogPagerBack).performClick();
		Host.settle();
		assertPage(dialog, 0);
		// Back from the first page returns to the start page
		dialog.findViewById(R.id.helpDialogPagerBack).performClick();
		Host.settle();
		// The pager is gone once the start page is back.
		assertNull(dialog.findViewById(R.id.helpDialogPager));
		assertEquals(menu.get().getString(R.string.help_0), text(dialog, R.id.helpDialogText));
	}

	/** The consent text links the privacy policy; continue closes the dialog, which has no other way out. */
	@Test
	public void adsConsent() {
		Activity menu = startMainMenu().get();
		shadowOf(menu).clickMenuItem(R.id.action_ads_consent);
		Host.settle();
		Dialog dialog = dialog(menu, ConsentDialogFragment.class);
		assertEquals(menu.getString(R.string.title_ads_consent), text(dialog, R.id.alertTitle));
		// Reads the link spans over the first 1000 characters; the first must point at the privacy
		// policy.
		URLSpan[] links = ((Spanned) ((TextView) dialog.findViewById(R.id.consentDialogContent)).getText()).getSpans(0, 1000, URLSpan.class);
		assertEquals(menu.getString(R.string.privacy_policy_url), links[0].getURL());
		// The dialog hides both its close icon and the remove-ads button.
		assertEquals(View.GONE, dialog.findViewById(R.id.alertTitleClose).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.button_remove_ads).getVisibility());

		dialog.findViewById(R.id.button_ads_continue_collecting_data).performClick();
		Host.settle();
		assertFalse(dialog.isShowing());
		// After continue the fragment is removed, so the helper finds none and returns null.
		assertNull(dialog(menu, ConsentDialogFragment.class));
	}

	private static ActivityController<MainMenuActivity> startMainMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ch.zenreren.hexpuzzle");
		ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class, launch).setup();
		Host.runUntil(() -> true);
		return controller;
	}

	/**
	 * Returns the dialog of the first attached fragment of the given class, or null when there is
	 * none.
	 */
	private static Dialog dialog(Activity activity, Class<? extends DialogFragmentBase> type) {
		for (Fragment fragment : ((BaseActivity) activity).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) return ((DialogFragmentBase) fragment).getDialog();
		}
		return null;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** The pager of the three pages shows the page, and its tab is selected. */
	private static void assertPage(Dialog dialog, int page) {
		// The tabs must number three, and both the pager and the selected tab must be on the given
		// page.
		TabLayout tabs = dialog.findViewById(R.id.helpDialogPagerTabs);
		assertEquals(3, tabs.getTabCount());
		assertEquals(page, ((ViewPager2) dialog.findViewById(R.id.helpDialogPager)).getCurrentItem());
		assertEquals(page, tabs.getSelectedTabPosition());
	}
}
