/*
 * Drives the app the way a user would, under Robolectric. It starts at the launcher's main menu
 * and taps table tiles to check the daily challenge, the custom game dialog, the share texts and
 * the import of shared links. Robolectric does not open started activities by itself, so each test
 * reads the intent a screen started and builds the next activity from it. started drains the
 * shadow's record of started intents and keeps only the app's own screens and intents with no
 * component. loaded waits on the screen's view model until its board and piece options are ready.
 * placeAPiece drags a piece option over the board with synthetic touch events.
 */
package ch.zenreren.blockbase.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.dependency.BlockDatabaseProvider;
import ch.zenreren.blockbase.game.GameConfiguration;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.blockbase.view.BlockContainer;
import ch.zenreren.blockbase.view.GameCustomSettingsDialog;
import ch.zenreren.blockbase.view.PieceOptionsView;
import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.data.HexpuzzleDataCreator;
import ch.zenreren.hexpuzzle.view.GameActivity;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.text.DurationFormatter;
import ch.zenreren.puzzle.view.DeepLinkLauncher;
import ch.zenreren.puzzle.view.MainMenuItem;
import ch.zenreren.puzzle.view.ScoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Daily challenge, custom game, sharing and importing a shared game, run from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeCustomShareTest {

	/**
	 * The prefix and suffix that the app's share links place around a configuration code; the
	 * share assertions rebuild the expected links from these two values.
	 */
	private static final String LINK = "https://games.example/hexpuzzle/game/";
	private static final String REFERRER = "?referrer=utm_source%3Dshare";

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void dailyChallengeIsTodaysBoardWithItsGoalKeptOverAColdStart() {
		// Table id -1 is the daily challenge tile; its intent is kept so the cold start below can
		// open the same screen again.
		Intent open = tap(launch(), -1);
		ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class, open).setup();
		GameViewModel vm = loaded(first.get());
		GameService service = vm.mGameService;
		// The expected board is generated anew from today's seed, without reading what the screen
		// stored.
		GameConfiguration today = service.generateChallenge(service.calculateSeed(LocalDate.now()));
		int goal = service.calculateChallengePointGoal(today);
		ScoreView score = first.get().findViewById(R.id.scoreView);
		assertEquals(app.getString(R.string.label_challenge), first.get().getTitle().toString());
		assertEquals(today, vm.getGameConfiguration());
		// Before any move, the high score slot of the score view shows the point goal in the
		// not-reached color, and the configure action stays hidden for a challenge.
		assertEquals(String.valueOf(goal), score.getHighScore());
		assertEquals(color(R.color.colorScoreNotReached), score.getHighScoreColor());
		assertFalse(menu(first.get()).findItem(R.id.action_configure_game).isVisible());

		// After one placed piece the score is no longer zero; its text is kept so it can be
		// compared after the restart.
		placeAPiece(first.get(), vm);
		String points = score.getScore();
		assertNotEquals("0", points);
		first.pause().stop().destroy();

		// A cold start runs the database's start-up again; the day's challenge game stays
		BlockDatabase database = new BlockDatabaseProvider().provideBlockDatabase(app, new AsyncService(null) {}, new HexpuzzleDataCreator());
		// Waits until the newly provided database has finished its start-up before closing it, so
		// the reopened screen reads data that went through initialization a second time.
		Host.runUntil(() -> database.getIsInitialized().getValue());
		database.close();
		// Built from the same intent as the first screen; the score must match the one reached
		// before the restart.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, open).setup().get();
		vm = loaded(game);
		score = game.findViewById(R.id.scoreView);
		assertEquals(points, score.getScore());

		// Finishing below the goal shows the challenge message with the points reached.
		game.onGameFinished();
		assertEquals(app.getString(R.string.text_end_challenge) + "\n"
				+ String.format(app.getString(R.string.text_end_challenge_points), Integer.parseInt(points)), message());
		// A move that passes the goal wins the challenge
		vm.getStatistic().increaseMoves(goal);
		// The score turns to the reached color as soon as the points pass the goal, before the
		// game is finished.
		assertEquals(color(R.color.colorScoreReached), score.getScoreColor());
		// Finishing again now shows the won message with the current points in place of the
		// reached points.
		game.onGameFinished();
		assertEquals(app.getString(R.string.text_end_challenge) + "\n"
				+ String.format(app.getString(R.string.text_end_challenge_won), vm.getStatistic().getPoints().getValue()), message());
	}

	@Test
	public void customGameIsConfiguredInItsDialogAndAgainFromTheMenu() {
		// Tile 0 opens the custom game, whose settings dialog appears first and cannot be
		// cancelled; when opened later from the menu, it can be.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, tap(launch(), 0)).setup().get();
		GameCustomSettingsDialog dialog = dialog(game);
		assertFalse(dialog.isCancelable());
		View view = dialog.requireView();
		// The grid holds one switch for each custom settings piece of the data creator.
		List<CompoundButton> switches = views(view.findViewById(R.id.game_custom_settings_enabled_pieces), CompoundButton.class);
		assertEquals(new HexpuzzleDataCreator().getCustomSettingsPieces().size(), switches.size());
		// Turns every switch off; saving must then show a toast and leave the dialog open.
		for (CompoundButton pieceSwitch : switches) {
			if (pieceSwitch.isChecked()) pieceSwitch.performClick();
		}
		view.findViewById(R.id.game_custom_settings_button_save).performClick();
		// Gives the save a pass so its toast is posted before the toast is read.
		Host.runUntil(() -> true);
		assertEquals(app.getString(R.string.custom_game_alert_no_pieces_enabled), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.getDialog().isShowing());

		// Enables only the first piece again.
		switches.get(0).performClick();
		// A row handed back by the grid for another piece shows that piece and keeps the one it showed before
		AdapterView<?> grid = view.findViewById(R.id.game_custom_settings_enabled_pieces);
		// Asks the adapter for position 1 while reusing the view of the first row: the switch now
		// shows piece 1, which is off, while piece 0 stays activated in the adapter's data.
		grid.getAdapter().getView(1, grid.getChildAt(0), grid);
		assertFalse(switches.get(0).isChecked());
		assertTrue(((BlockDataCreator.CustomSettingsPiece) grid.getAdapter().getItem(0)).isActivated());
		SeekBar size = view.findViewById(R.id.game_custom_settings_size_slider);
		// The size slider at its end selects the maximum size, and the preview slider at 1 selects
		// the minimum number of options plus one, as asserted below.
		size.setProgress(size.getMax());
		((SeekBar) view.findViewById(R.id.game_custom_settings_preview_pieces_slider)).setProgress(1);
		// With one piece enabled the save succeeds: the dialog goes away and the screen loads the
		// custom configuration.
		view.findViewById(R.id.game_custom_settings_button_save).performClick();
		GameViewModel vm = loaded(game);
		GameConfiguration configuration = vm.getGameConfiguration();
		assertFalse(dialog.isAdded());
		assertEquals(app.getString(R.string.label_custom), game.getTitle().toString());
		assertEquals(app.getResources().getInteger(R.integer.custom_game_size_max), configuration.getWidth());
		assertEquals(app.getResources().getInteger(R.integer.custom_game_options_min) + 1, configuration.getOptions());
		assertEquals(1, configuration.getEnabledPieces().size());
		// The single enabled piece is the first one, with order 0.
		assertEquals(0, configuration.getEnabledPieces().get(0).getOrder());

		// The configure action is visible for a custom game, and the dialog it opens is cancelable
		// and shows the width of the running configuration.
		assertTrue(menu(game).findItem(R.id.action_configure_game).isVisible());
		shadowOf(game).clickMenuItem(R.id.action_configure_game);
		GameCustomSettingsDialog again = dialog(game);
		assertTrue(again.isCancelable());
		assertEquals(String.valueOf(configuration.getWidth()),
				((TextView) again.requireView().findViewById(R.id.game_custom_settings_size_value)).getText().toString());
	}

	@Test
	public void resultGameAndAppAreSharedWithTheirLinks() throws Exception {
		Activity menu = launch();
		// The app share from the main menu carries the app name and the base link with the
		// referrer.
		shadowOf(menu).clickMenuItem(R.id.action_share_app);
		assertEquals(String.format(app.getString(R.string.text_share_application), app.getString(R.string.app_name),
				"https://games.example/hexpuzzle" + REFERRER), sharedText(menu));

		// Tile 2 starts a regular table; one placed piece gives a result to share.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, tap(menu, 2)).setup();
		GameActivity game = controller.get();
		GameViewModel vm = loaded(game);
		placeAPiece(game, vm);
		controller.pause();
		// The expected link is the prefix, the configuration's code and the referrer, in that
		// order.
		String code = vm.getGameConfiguration().getConfigurationCode().getCode();
		String link = LINK + code + REFERRER;

		// The result text holds the app name, the small label, the formatted time, the value 1 and
		// the points, followed by the link.
		shadowOf(game).clickMenuItem(R.id.action_share_result);
		assertEquals(String.format(app.getString(R.string.text_share_points), app.getString(R.string.app_name),
				app.getString(R.string.text_share_points_small),
				new DurationFormatter(app).formatDurationFromMillis(vm.getStatistic().getTimeMillis()),
				1, vm.getStatistic().getPoints().getValue(), link), sharedText(game));

		shadowOf(game).clickMenuItem(R.id.action_share_configuration);
		assertEquals(String.format(app.getString(R.string.text_share_game_configuration),
				String.format(app.getString(R.string.text_share_game_configuration_small), app.getString(R.string.app_name)), link),
				sharedText(game));
		// The social service parses the bare code back into a configuration equal to the running
		// one.
		assertEquals(vm.getGameConfiguration(), vm.mSocialService.get().parseGameConfiguration(code));
	}

	@Test
	@Config(shadows = Host.StackStarts.class)
	public void sharedGameIsImportedAfterAskingAndABadLinkIsReported() throws Exception {
		// A custom game is started and played first, so the import has a running custom game to
		// replace.
		Intent custom = tap(launch(), 0);
		ActivityController<GameActivity> running = Robolectric.buildActivity(GameActivity.class, custom).setup();
		// Saving the dialog unchanged accepts its default settings.
		dialog(running.get()).requireView().findViewById(R.id.game_custom_settings_button_save).performClick();
		placeAPiece(running.get(), loaded(running.get()));
		running.pause();

		List<BlockDataCreator.CustomSettingsPiece> pieces = new HexpuzzleDataCreator().getCustomSettingsPieces();
		// Keeps only the first and the last piece enabled; with 5 pieces, the loop clears indices
		// 1, 2 and 3.
		for (int i = 1; i < pieces.size() - 1; i++) pieces.get(i).setActivated(false);
		GameConfiguration shared = new GameConfiguration(11, 11, 4, true, pieces);
		// The link goes through the manifest and DeepLinkLauncher, which starts the main menu and
		// then the game screen.
		GameActivity game = openLink(LINK + shared.getConfigurationCode().getCode() + REFERRER);
		// The import asks for confirmation first; its title and message are checked before the
		// positive button is clicked.
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.title_import_game), ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString());
		assertEquals(app.getString(R.string.text_game_configuration_confirm_new_game), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameViewModel vm = viewModel(game);
		// After the confirmation, the screen's view model loads the shared configuration into
		// table 0, the custom table.
		Host.runUntil(() -> shared.equals(vm.getGameConfiguration()));
		assertEquals(0, (int) vm.getTableId().getValue());

		// An unreadable code shows the invalid-configuration toast and finishes the screen that
		// was opened for it.
		GameActivity bad = openLink(LINK + "not-a-code" + REFERRER);
		assertEquals(app.getString(R.string.text_game_configuration_invalid), ShadowToast.getTextOfLatestToast());
		assertTrue(bad.isFinishing());
		// Reopening the custom tile's intent shows the imported configuration, so the import
		// replaced the game played earlier.
		GameActivity reopened = Robolectric.buildActivity(GameActivity.class, custom).setup().get();
		assertEquals(shared, loaded(reopened).getGameConfiguration());
	}

	/** Starts the app from its launcher and waits for its services. */
	private Activity launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity menu = Robolectric.buildActivity(MainMenuActivity.class, launcher).setup().get();
		// Lets the menu's pending start-up work run before tiles are read.
		Host.runUntil(() -> true);
		return menu;
	}

	/** Taps the main menu tile of a table and returns the screen it starts. */
	private static Intent tap(Activity menu, int tableId) {
		// Drains earlier starts, so the list read after the click holds only what this tile
		// started.
		started(menu);
		ViewGroup list = menu.findViewById(R.id.main_menu_table_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			View tile = list.getChildAt(i);
			if (tile instanceof MainMenuItem && ((MainMenuItem) tile).getTableId() == tableId) tile.performClick();
		}
		// Returns entry 0 of the drained list; a tile that starts nothing makes get(0) throw
		// IndexOutOfBoundsException.
		return started(menu).get(0);
	}

	/** The app's own screens started since the last call, in order (others, like the Play Games sign-in, have no host here). */
	private static List<Intent> started(Activity activity) {
		List<Intent> intents = new ArrayList<>();
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
			// Intents with no component, such as share choosers, are kept along with the app's
			// own; each one is inserted at index 0, which reverses the order in which the shadow
			// hands them back.
			if (next.getComponent() == null || next.getComponent().getClassName().startsWith("ch.zenreren.")) intents.add(0, next);
		}
		return intents;
	}

	/** Opens a link as the system does: resolved by the manifest, through the launcher of links. */
	private GameActivity openLink(String link) throws Exception {
		// setPackage restricts resolution to this app, so the assertion shows that the manifest
		// routes view links to DeepLinkLauncher.
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
		assertEquals(DeepLinkLauncher.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
		ActivityController<DeepLinkLauncher> launcher = Robolectric.buildActivity(DeepLinkLauncher.class, view);
		// Drains before setup, so only the starts made while the launcher is created are read
		// next.
		started(launcher.get());
		List<Intent> screens = started(launcher.setup().get());
		// The launcher starts the main menu first and the game screen second, and passes the link
		// to the game screen unchanged as its data.
		assertEquals(MainMenuActivity.class.getName(), screens.get(0).getComponent().getClassName());
		assertEquals(link, screens.get(1).getDataString());
		GameActivity game = Robolectric.buildActivity(GameActivity.class, screens.get(1)).setup().get();
		Host.runUntil(() -> true);
		return game;
	}

	private static GameViewModel viewModel(GameActivity game) {
		// A ViewModelProvider bound to the activity returns the same view model instance the
		// screen itself uses.
		return new ViewModelProvider(game).get(ch.zenreren.hexpuzzle.viewmodel.GameViewModel.class);
	}

	private static GameViewModel loaded(GameActivity game) {
		GameViewModel vm = viewModel(game);
		// Ready means a board width above zero, no processing in progress, and a list of piece
		// options; settle then finishes any remaining layout work.
		Host.runUntil(() -> vm.getWidth().getValue() > 0 && !vm.getIsProcessing().getValue()
				&& vm.mPieceOptionsModel.getOptions().getValue() != null);
		Host.settle();
		return vm;
	}

	private static GameCustomSettingsDialog dialog(GameActivity game) {
		List<GameCustomSettingsDialog> dialogs = new ArrayList<>();
		// Polls the fragment manager until a custom settings dialog is attached; it returns the
		// last one found, so a reopened dialog is chosen over an older one.
		Host.runUntil(() -> {
			dialogs.clear();
			game.getSupportFragmentManager().getFragments().forEach(f -> {
				if (f instanceof GameCustomSettingsDialog) dialogs.add((GameCustomSettingsDialog) f);
			});
			return !dialogs.isEmpty();
		});
		return dialogs.get(dialogs.size() - 1);
	}

	/** The menu as the action bar shows it. */
	private static Menu menu(Activity activity) {
		// A fresh MenuBuilder is created and prepared the way the action bar would do it, so
		// visibility set in onPrepareOptionsMenu is taken into account.
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	private String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private int color(int id) {
		return ContextCompat.getColor(app, id);
	}

	/** The text handed to the share sheet last started by the activity. */
	private static String sharedText(Activity activity) {
		List<Intent> intents = started(activity);
		// The last intent kept is taken as the share chooser; its wrapped send intent carries the
		// text, and any other action fails the assertions.
		Intent chooser = intents.get(intents.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Drags a piece option over the board until its preview fits, and drops it there. */
	private static void placeAPiece(Activity activity, GameViewModel vm) {
		View root = activity.getWindow().getDecorView();
		View board = views(root, BlockContainer.class).get(0);
		// Half a board cell in pixels, so each cell is hit by the sweep; for example, 900 pixels
		// over 9 cells gives a step of 50.
		int step = board.getWidth() / vm.getWidth().getValue() / 2;
		int[] at = new int[2];
		for (PieceOptionsView option : views(root, PieceOptionsView.class)) {
			option.getLocationOnScreen(at);
			// Presses at the centre of the option before moving over the board.
			touch(option, MotionEvent.ACTION_DOWN, at[0] + option.getWidth() / 2f, at[1] + option.getHeight() / 2f);
			board.getLocationOnScreen(at);
			// The sweep starts at the board's top and covers twice the board's height, row by row.
			for (int y = at[1]; y < at[1] + 2 * board.getHeight(); y += step) {
				for (int x = at[0]; x < at[0] + board.getWidth(); x += step) {
					touch(option, MotionEvent.ACTION_MOVE, x, y);
					for (Block block : vm.getBlocks().getValue()) {
						// A block in the SATISFIED state means the preview fits, so the piece is
						// dropped there and the method returns.
						if (block.getState().getValue() == Block.State.SATISFIED) {
							touch(option, MotionEvent.ACTION_UP, x, y);
							Host.settle();
							return;
						}
					}
				}
			}
			// This option found no fit, so its gesture is cancelled before the next option is
			// tried; if no option fits, the test fails.
			touch(option, MotionEvent.ACTION_CANCEL, 0, 0);
		}
		fail("no place for a piece");
	}

	private static void touch(View view, int action, float x, float y) {
		// The down time and the event time are the same, with meta state 0; the event is recycled
		// once it has been dispatched.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Collects depth-first, the root included, every view of the given type.
	 */
	private static <T> List<T> views(View view, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(view)) found.add(type.cast(view));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
		}
		return found;
	}
}
