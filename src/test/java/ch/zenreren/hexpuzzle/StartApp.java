package ch.zenreren.hexpuzzle;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import ch.zenreren.puzzle.view.MainMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a device would: the manifest's application and its launcher activity,
 * and draws the screen to target/screen.png.
 * <p>
 * {@code -Dtable=N} taps the main menu tile of table N; {@code -Dlink=URL} opens a shared link instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.StackStarts.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch;
		String link = System.getProperty("link");
		if (link != null) {
			// setPackage keeps the resolution inside this app, so the link cannot resolve to
			// another installed handler.
			launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
			android.content.pm.ActivityInfo target = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
			// Made explicit because start() reads the class from getComponent(); an implicit
			// intent would have none there.
			launch.setClassName(target.packageName, target.name);
		} else {
			launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		}
		Activity activity = start(launch);
		List<Activity> screens = new ArrayList<>(List.of(activity));
		String table = System.getProperty("table");
		if (table != null) {
			// The click only records the game screen's start; the loop below builds it.
			tile(activity, Integer.parseInt(table)).performClick();
		}
		// Follows the app's own screens in the order they were started; others (the Play Games sign-in screen)
		// have no host here
		for (List<Intent> started; !(started = ownStarts(activity)).isEmpty(); ) {
			for (Intent next : started) screens.add(activity = start(next));
		}
		Host.runUntil(() -> true);
		// A screen that closed itself (a shared link with a bad code) uncovers the one below
		while (activity.isFinishing() && screens.size() > 1) {
			screens.remove(activity);
			activity = screens.get(screens.size() - 1);
		}
		Host.runUntil(() -> true);
		Host.settle();

		View decor = activity.getWindow().getDecorView();
		// Sized from the decor view, which setup() has already laid out; a zero width or height
		// would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		// A dialog has a window of its own: it is drawn centred on top, as the device shows it
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			// Centres the dialog: on a 1080 wide screen a 900 wide dialog is shifted by (1080 -
			// 900) / 2 = 90 pixels.
			canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		File png = new File("target/screen.png").getAbsoluteFile();
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + activity.getClass().getName() + " written to " + png);
		// The file is created even when the drawing is blank; only an empty file fails.
		assertTrue(png.length() > 0);
	}

	/** The screens of the app started since the last call, oldest first (the host hands them out newest first). */
	private static List<Intent> ownStarts(Activity activity) {
		List<Intent> started = new ArrayList<>();
		for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
			// Implicit starts have no component and are dropped, along with screens of other
			// packages.
			if (next.getComponent() != null && next.getComponent().getClassName().startsWith("ch.zenreren.")) {
				// Inserting at the front reverses the host's order: starts A then B come back as
				// B, A and end up as A, B.
				started.add(0, next);
			}
		}
		return started;
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// Throws ClassNotFoundException if the class is not on the test class path,
		// ClassCastException if it is not an activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the screen through create, start and resume and makes it visible, as a
		// launch does.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		Host.runUntil(() -> true);
		return controller.get();
	}

	/** The main menu tile of a table, as the user sees it. */
	static View tile(Activity activity, int tableId) {
		ViewGroup list = activity.findViewById(R.id.main_menu_table_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (child instanceof MainMenuItem && ((MainMenuItem) child).getTableId() == tableId) return child;
		}
		// A table without a tile fails the run instead of drawing the wrong screen.
		throw new AssertionError("no tile for table " + tableId);
	}
}
