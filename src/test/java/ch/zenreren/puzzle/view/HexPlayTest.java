/*
 * Plays the hex puzzle through real activities: one main menu controller is built on first use and
 * resumed when reused, each table is opened by clicking its tile and building GameActivity from
 * the started intent, and pieces are dragged with synthetic touch events until the board preview
 * marks the wanted cells. Rule tests skip the touch layer and place one-cell pieces straight
 * through the view model, then read block weights and states. Board positions are column x and row
 * y of a square grid whose cut-off corners count as outside.
 */
package ch.zenreren.puzzle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ch.zenreren.blockbase.view.BlockBackground;
import ch.zenreren.blockbase.view.PieceOptionsView;
import ch.zenreren.blockbase.view.TableView;
import ch.zenreren.blockbase.viewmodel.Block;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.hexpuzzle.Host;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.viewmodel.GameViewModel;
import ch.zenreren.puzzle.viewmodel.GameState;

import com.zipoapps.premiumhelper.PremiumHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the hex tables as a user: starts from the launcher, opens tables from their tiles, drags pieces with touch
 * events and uses the menu; the board rules are checked on tables opened the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class HexPlayTest {

	/**
	 * Built by menu() on first use and reused by every later open in the same test.
	 */
	private ActivityController<ch.zenreren.hexpuzzle.view.MainMenuActivity> mMenu;
	/**
	 * The game open now; each open replaces it, so a test opening a second table destroys the
	 * first before that.
	 */
	private ActivityController<ch.zenreren.hexpuzzle.view.GameActivity> mGame;
	/**
	 * Last position sent by touch; release lifts the finger there and drag moves on from it.
	 */
	private float mFingerX, mFingerY;

	@Test
	public void startShowsTilesOnceServicesAreInitialized() {
		MainMenuActivity menu = menu();
		assertNotNull(PremiumHelper.getConfiguration());
		// menu() already waited for this flag, so this only confirms the start-up finished.
		assertTrue(menu.mInitializerService.getIsInitialized().getValue());
		List<Integer> ids = new ArrayList<>();
		ViewGroup list = menu.findViewById(R.id.main_menu_table_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			ids.add(((MainMenuItem) list.getChildAt(i)).getTableId());
		}
		// Tile ids in list order: -1 and 0, tables 1 to 5, then the more-games tile, whose id
		// comes from a resource.
		assertEquals(List.of(-1, 0, 1, 2, 3, 4, 5, menu.getResources().getInteger(R.integer.main_menu_item_id_more_games)), ids);
	}

	@Test
	public void tileOpensTableWithItsBoardOptionsScoreAndTitle() {
		// Each row is table id, board width and number of piece options; the title array is
		// indexed by id minus 1.
		int[][] tables = {{1, 7, 4}, {2, 9, 3}, {3, 11, 3}, {4, 11, 2}, {5, 11, 1}};
		int[] titles = {R.string.label_mini, R.string.label_small, R.string.label_medium, R.string.label_large, R.string.label_massive};
		for (int[] table : tables) {
			GameActivity game = open(table[0]);
			assertEquals(table[0], game.getIntent().getIntExtra("EXTRA_TABLE_ID", -5));
			GameViewModel vm = vm();
			// For width 7, cs is 3 and the board has 3 * 3 * 4 + 1 = 37 cells; for width 11, 3 * 5
			// * 6 + 1 = 91. The container holds one child beyond the cells, hence the minus 1.
			int cs = (table[1] - 1) / 2;
			// a hexagon of side cs + 1 has 3 * cs * (cs + 1) + 1 cells
			assertEquals(3 * cs * (cs + 1) + 1, board(game).getChildCount() - 1);
			assertEquals(table[1], (int) vm.getWidth().getValue());
			assertEquals(table[2], options(game).getChildCount());
			for (int i = 0; i < table[2]; i++) assertNotNull(option(game, i).getPiece());
			assertEquals("0", table(game).getScoreView().getScore());
			assertEquals(game.getString(titles[table[0] - 1]), game.getTitle().toString());
			// Each table is closed before the next tile opens another GameActivity.
			mGame.pause().stop().destroy();
		}
	}

	@Test
	public void dragPreviewsPlacesRefusesConflictsAndRefillsOptions() {
		GameActivity game = open(1);
		GameViewModel vm = vm();
		View dragContainer = game.findViewById(R.id.dragContainer);

		// The finger is still down, so the piece floats in the drag container, option 0's piece
		// view is hidden, and only the covered cells show the SATISFIED preview.
		Piece first = drag(game, 0, 2, 2);
		assertEquals(1, ((ViewGroup) dragContainer).getChildCount());
		assertEquals(0f, option(game, 0).getPieceView().getAlpha(), 0f);
		for (Block block : vm.getBlocks().getValue()) {
			assertEquals(covers(first, 2, 2, block) ? Block.State.SATISFIED : Block.State.NONE, block.getState().getValue());
		}
		// On release the piece is placed: covered cells get weight 1, previews clear, one move
		// counts and the score equals the piece's points.
		release(game);
		assertEquals(0, ((ViewGroup) dragContainer).getChildCount());
		for (Block block : vm.getBlocks().getValue()) {
			assertEquals(covers(first, 2, 2, block) ? 1 : 0, (int) block.getWeight().getValue());
			assertEquals(Block.State.NONE, block.getState().getValue());
		}
		assertEquals(1, vm.getStatistic().getMoves());
		int points = vm.getPiecePoints(first);
		assertEquals(points, (int) vm.getStatistic().getPoints().getValue());
		assertEquals(String.valueOf(points), table(game).getScoreView().getScore());
		assertEquals(GameState.STARTED, vm.getGameState().getValue());
		// The used slot stays empty until every option has been used.
		assertNull(option(game, 0).getPiece());

		// the next piece dropped onto the first one is refused
		Piece second = option(game, 1).getPiece();
		// A position where the second piece would cover a cell of the placed one.
		int[] onFirst = overlapping(vm, first, second);
		drag(game, 1, onFirst[0], onFirst[1]);
		for (Block block : vm.getBlocks().getValue()) {
			// Only covered cells are checked; the rest are left unchecked.
			if (covers(second, onFirst[0], onFirst[1], block)) assertEquals(Block.State.VIOLATED, block.getState().getValue());
		}
		release(game);
		assertEquals(1, vm.getStatistic().getMoves());
		// A refused drop counts no move and puts the same piece back in its slot.
		assertSame(second, option(game, 1).getPiece());

		// once every option is used, new ones are dealt
		for (int i = 1; i < 4; i++) {
			int[] free = free(vm, option(game, i).getPiece());
			drag(game, i, free[0], free[1]);
			release(game);
		}
		assertEquals(4, vm.getStatistic().getMoves());
		for (int i = 0; i < 4; i++) assertNotNull(option(game, i).getPiece());
	}

	@Test
	public void lastFittingMoveEndsGameWithResultHighScoreNewGameAndRestart() {
		// Table 5 is the 11-wide board with one option.
		GameActivity game = open(5);
		GameViewModel vm = vm();
		// every line keeps one of these isolated holes, and the box at (3, 3) takes the option
		int[][] holes = {{0, 5}, {1, 1}, {2, 3}, {3, 2}, {4, 0}, {5, 8}, {6, 10}, {7, 9}, {8, 6}, {9, 4}, {10, 7}};
		Piece piece = option(game, 0).getPiece();
		for (int x = 0; x < 11; x++) {
			for (int y = 0; y < 11; y++) {
				boolean hole = false;
				for (int[] h : holes) hole |= h[0] == x && h[1] == y;
				if (!hole && !vm.isOutside(x, y) && !(x >= 3 && y >= 3 && x - 3 < piece.getWidth() && y - 3 < piece.getHeight() && piece.getField()[x - 3][y - 3] != 0)) {
					set(vm, x, y);
				}
			}
		}
		// The filled board alone does not end the game; the last fitting move does.
		assertEquals(GameState.STARTED, vm.getGameState().getValue());
		drag(game, 0, 3, 3);
		release(game);
		// The result dialog comes after posted work, so the loop waits for it.
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		long points = vm.getStatistic().getPoints().getValue();
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		// The message has the points line and the high-score line, since this score beats the one
		// stored.
		assertEquals(String.format(game.getString(R.string.text_end_points), points) + "\n" + game.getString(R.string.text_end_points_highscore),
				shadowOf(result).getMessage().toString());
		assertEquals(GameState.SEE_RESULT, vm.getGameState().getValue());

		// Confirming the result starts afresh: state NONE, the score shown as high score, current
		// score 0 and an empty board.
		result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertEquals(GameState.NONE, vm.getGameState().getValue());
		assertEquals(String.valueOf(points), table(game).getScoreView().getHighScore());
		assertEquals("0", table(game).getScoreView().getScore());
		for (Block block : vm.getBlocks().getValue()) assertEquals(0, (int) block.getWeight().getValue());

		set(vm, 5, 5);
		shadowOf(game).clickMenuItem(R.id.action_restart);
		assertEquals(0, (int) vm.getBlocks().getValue().stream().mapToInt(b -> b.getWeight().getValue()).sum());
		assertEquals(points, (long) vm.getStatistic().getHighScore().getValue());

		set(vm, 5, 5);
		// New game asks for confirmation; the looper is idled after OK so the reset runs before
		// the checks.
		shadowOf(game).clickMenuItem(R.id.action_new_game);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.text_confirm_new_game), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, vm.getStatistic().getMoves());
		assertEquals(GameState.NONE, vm.getGameState().getValue());
	}

	@Test
	public void reopenedTableRestoresGameAndClockPausesWithScreen() throws Exception {
		// Table 2 is played once so there is state to restore.
		GameActivity game = open(2);
		GameViewModel vm = vm();
		int[] free = free(vm, option(game, 0).getPiece());
		drag(game, 0, free[0], free[1]);
		release(game);
		List<String> filled = filled(vm);
		List<Integer> optionIds = optionIds(game);
		int points = vm.getStatistic().getPoints().getValue();

		assertTrue(vm.getStatistic().isStarted());
		// Pausing stops the clock: the time read after 30 ms of real sleep is unchanged.
		mGame.pause();
		assertFalse(vm.getStatistic().isStarted());
		long time = vm.getStatistic().getTimeMillis();
		Thread.sleep(30);
		assertEquals(time, vm.getStatistic().getTimeMillis());
		mGame.resume();
		assertTrue(vm.getStatistic().isStarted());

		// The activity is destroyed and settle gives background work time to finish before the
		// same table opens again.
		mGame.pause().stop().destroy();
		Host.settle();
		game = open(2);
		vm = vm();
		// The restore finishes in the background, so the test waits until the clock runs again
		// before comparing.
		Host.runUntil(vm.getStatistic()::isStarted);
		assertEquals(filled, filled(vm));
		assertEquals(optionIds, optionIds(game));
		assertEquals(points, (int) vm.getStatistic().getPoints().getValue());
		assertEquals(1, vm.getStatistic().getMoves());
		assertEquals(GameState.STARTED, vm.getGameState().getValue());
	}

	@Test
	public void rowsColumnsAndBothDiagonalsClearAndScore() {
		// Table 1 is 7 wide; each set places a one-cell piece through the view model.
		open(1);
		GameViewModel vm = vm();
		// row 0 (x 0..3): a cell gives 1 point, one line 1 * 20
		set(vm, 0, 0, 1, 0, 2, 0, 3, 0);
		// Three cells give 1 point each; the fourth gives 1 plus 20 for closing row 0, 24 in all.
		assertEquals(3 + 21, (int) vm.getStatistic().getPoints().getValue());
		assertEquals(List.of(), filled(vm));
		// diagonal y - x = 3 and row 6 cross at (3, 6): two lines give 1 + 3 * 20
		set(vm, 0, 3, 1, 4, 2, 5, 4, 6, 5, 6, 6, 6, 5, 5);
		set(vm, 3, 6);
		// 24 so far, 7 more single cells, then 61 for the crossing cell: 92.
		assertEquals(24 + 7 + 61, (int) vm.getStatistic().getPoints().getValue());
		// (5, 5) lies on neither cleared line, so it stays.
		assertEquals(List.of("5,5"), filled(vm));
		// diagonal y - x = -3 and column 6 cross at (6, 3)
		set(vm, 3, 0, 4, 1, 5, 2, 6, 4, 6, 5, 6, 6);
		set(vm, 6, 3);
		assertEquals(List.of("5,5"), filled(vm));
		// the long diagonal (0, 0) .. (6, 6) and the middle column x = 3
		set(vm, 0, 0, 1, 1, 2, 2, 4, 4, 6, 6, 3, 0, 3, 1, 3, 2, 3, 4, 3, 5, 3, 6);
		// (5, 5) already lies on the long diagonal, so 5 new diagonal cells plus 6 column cells
		// make 12 filled, with (3, 3) still open.
		assertEquals(12, filled(vm).size());
		set(vm, 3, 3);
		assertEquals(List.of(), filled(vm));
	}

	@Test
	public void previewAndPlacementCheckConflictOutsideAndHints() {
		open(1);
		GameViewModel vm = vm();
		// The field is indexed by column then row, so the bar is the vertical column at offset 1,
		// rows 0 to 2.
		Piece cell = new Piece(1, 1, 1, new byte[][]{{1}});
		Piece bar = new Piece(9, 3, 3, new byte[][]{{0, 0, 0}, {1, 1, 1}, {0, 0, 0}});
		// cut-off corners and cells beyond the grid are outside
		assertTrue(vm.isOutside(4, 0) && vm.isOutside(0, 4) && vm.isOutside(-1, 3) && vm.isOutside(7, 3));
		assertFalse(vm.isOutside(3, 0) || vm.isOutside(0, 3) || vm.isOutside(6, 6));
		assertFalse(vm.previewPiece(4, 0, cell));
		// Placed at (2, -1) the bar would cover (3, -1), above the grid, so placement fails; at
		// (4, 1) its top cell (5, 1) is cut off like (4, 0).
		assertFalse(vm.placePiece(2, -1, bar));
		assertEquals(ch.zenreren.blockbase.viewmodel.GameViewModel.PiecePlacement.OUTSIDE, vm.checkPieceConflict(4, 1, bar));

		// row 0 and diagonal y - x = -3 both wait for (3, 0)
		set(vm, 0, 0, 1, 0, 2, 0, 4, 1, 5, 2, 6, 3);
		// Previewing the one cell marks every cell of both waiting lines SATISFIED and leaves
		// every other block NONE.
		assertTrue(vm.previewPiece(3, 0, cell));
		for (Block block : vm.getBlocks().getValue()) {
			boolean line = block.getY() == 0 || block.getY() - block.getX() == -3;
			assertEquals(block.getX() + "," + block.getY(), line ? Block.State.SATISFIED : Block.State.NONE, block.getState().getValue());
		}
		// The bar at (0, 0) covers (1, 0) to (1, 2); (1, 0) is already filled, so it shows
		// VIOLATED, while (0, 0), outside the piece, stays NONE.
		assertTrue(vm.previewPiece(0, 0, bar));
		assertEquals(Block.State.VIOLATED, block(vm, 1, 0).getState().getValue());
		assertEquals(Block.State.NONE, block(vm, 0, 0).getState().getValue());
		// A refused placement keeps the move count at the six cells set so far and clears the
		// preview.
		assertFalse(vm.placePiece(0, 0, bar));
		assertEquals(6, vm.getStatistic().getMoves());
		assertEquals(Block.State.NONE, block(vm, 1, 0).getState().getValue());

		// a piece taller than wide completes column 0 and diagonal y - x = 1, and only those
		set(vm, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6);
		// Width 1, height 3: the single column covers (0, 1) to (0, 3), closing column 0 with the
		// filled (0, 0) and diagonal y - x = 1 with the cells just set.
		assertTrue(vm.previewPiece(0, 1, new Piece(10, 1, 3, new byte[][]{{1, 1, 1}})));
		for (Block block : vm.getBlocks().getValue()) {
			boolean line = block.getX() == 0 || block.getY() - block.getX() == 1;
			assertEquals(block.getX() + "," + block.getY(), line ? Block.State.SATISFIED : Block.State.NONE, block.getState().getValue());
		}

		// a table without hints marks only the piece
		mGame.pause().stop().destroy();
		open(3);
		vm = vm();
		set(vm, 0, 0, 1, 0, 2, 0, 3, 0, 4, 0);
		vm.previewPiece(5, 0, cell);
		// Row 0 of the 11-wide board runs from x 0 to 5, so (5, 0) would close it, yet only one
		// block leaves NONE.
		assertEquals(1, vm.getBlocks().getValue().stream().filter(b -> b.getState().getValue() != Block.State.NONE).count());
	}

	@Test
	public void highScoreIsKeptOnlyWhenBeatenAndSurvivesReopening() {
		open(1);
		GameViewModel vm = vm();
		set(vm, 0, 0, 1, 0, 2, 0, 3, 0);
		// Closing row 0 scores 24, which beats the stored high score; newGame then keeps 24.
		assertTrue(vm.isNewHighScore());
		vm.newGame();
		assertEquals(24L, (long) vm.getStatistic().getHighScore().getValue());
		set(vm, 3, 3);
		// A one-point game does not beat 24, so its end message is the plain points text without
		// the high-score line.
		assertFalse(vm.isNewHighScore());
		assertEquals(String.format(mGame.get().getString(R.string.text_end_points), 1L), ((GameActivity) mGame.get()).getWonMessage(0, 0, 1));
		vm.newGame();
		assertEquals(24L, (long) vm.getStatistic().getHighScore().getValue());

		mGame.pause().stop().destroy();
		Host.settle();
		GameActivity game = open(1);
		// After reopening, the high score of 24 must show once loading ends.
		Host.runUntil(() -> "24".equals(table(game).getScoreView().getHighScore()));
	}

	/*** helpers ***/

	private MainMenuActivity menu() {
		// Built once: the launch intent must resolve to the hex MainMenuActivity, and the wait
		// lasts until the initializer service reports ready.
		if (mMenu == null) {
			Context context = RuntimeEnvironment.getApplication();
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			assertEquals(ch.zenreren.hexpuzzle.view.MainMenuActivity.class.getName(), launch.getComponent().getClassName());
			mMenu = Robolectric.buildActivity(ch.zenreren.hexpuzzle.view.MainMenuActivity.class, launch).setup();
			Host.runUntil(() -> mMenu.get().mInitializerService.getIsInitialized().getValue());
		} else {
			// back from a game: the menu comes to the front again
			mMenu.pause().resume();
		}
		return mMenu.get();
	}

	private GameActivity open(int tableId) {
		MainMenuActivity menu = menu();
		ViewGroup list = menu.findViewById(R.id.main_menu_table_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((MainMenuItem) list.getChildAt(i)).getTableId() == tableId) list.getChildAt(i).performClick();
		}
		// The next recorded start is taken as the game, so any other screen started first fails
		// the check.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(ch.zenreren.hexpuzzle.view.GameActivity.class.getName(), intent.getComponent().getClassName());
		mGame = Robolectric.buildActivity(ch.zenreren.hexpuzzle.view.GameActivity.class, intent).setup();
		// Waits until the view model is idle, holds the requested table and the board has children
		// beyond its first; settle then lets remaining work finish.
		Host.runUntil(() -> !vm().getIsProcessing().getValue() && vm().getTableId().getValue() == tableId
				&& board(mGame.get()).getChildCount() > 1);
		Host.settle();
		return mGame.get();
	}

	private GameViewModel vm() {
		// The provider returns the activity's existing view model, the same one the screen uses.
		return new ViewModelProvider(mGame.get()).get(GameViewModel.class);
	}

	private static TableView table(GameActivity game) {
		return game.findViewById(R.id.table_canvas);
	}

	private static ViewGroup board(GameActivity game) {
		return table(game).getBlockContainer();
	}

	private static ViewGroup options(GameActivity game) {
		return table(game).getPieceOptionsContainer();
	}

	private static PieceOptionsView option(GameActivity game, int index) {
		return (PieceOptionsView) options(game).getChildAt(index);
	}

	/** Places single cells at the given x, y pairs. */
	private static void set(GameViewModel vm, int... xy) {
		// Reads x, y pairs; each placement must succeed, so a conflict or an outside cell fails
		// the test.
		for (int i = 0; i < xy.length; i += 2) {
			assertTrue(vm.placePiece(xy[i], xy[i + 1], new Piece(1, 1, 1, new byte[][]{{1}})));
		}
	}

	private static Block block(GameViewModel vm, int x, int y) {
		for (Block block : vm.getBlocks().getValue()) if (block.getX() == x && block.getY() == y) return block;
		throw new AssertionError("no block " + x + "," + y);
	}

	private static List<String> filled(GameViewModel vm) {
		List<String> filled = new ArrayList<>();
		for (Block block : vm.getBlocks().getValue()) if (block.getWeight().getValue() > 0) filled.add(block.getX() + "," + block.getY());
		return filled;
	}

	private static List<Integer> optionIds(GameActivity game) {
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < options(game).getChildCount(); i++) {
			Piece piece = option(game, i).getPiece();
			ids.add(piece == null ? null : piece.getPieceId());
		}
		return ids;
	}

	private static boolean covers(Piece piece, int x, int y, Block block) {
		// i, j are the block's offset inside the piece's field, which is indexed by column then
		// row.
		int i = block.getX() - x, j = block.getY() - y;
		return i >= 0 && j >= 0 && i < piece.getWidth() && j < piece.getHeight() && piece.getField()[i][j] != 0;
	}

	private static int[] free(GameViewModel vm, Piece piece) {
		// Scans columns then rows and returns the first anchor with no conflict.
		for (int x = 0; x < vm.getWidth().getValue(); x++) {
			for (int y = 0; y < vm.getHeight().getValue(); y++) {
				if (vm.checkPieceConflict(x, y, piece) == ch.zenreren.blockbase.viewmodel.GameViewModel.PiecePlacement.FREE) return new int[]{x, y};
			}
		}
		throw new AssertionError("no room for piece " + piece.getPieceId());
	}

	/** A position inside the board where the piece covers a filled cell. */
	private static int[] overlapping(GameViewModel vm, Piece placed, Piece piece) {
		for (Block block : vm.getBlocks().getValue()) {
			// Only filled blocks are tried, from every anchor up to 2 cells left and above, which
			// reaches the block with a piece of at most 3 by 3 cells.
			for (int x = block.getX() - 2; block.getWeight().getValue() > 0 && x <= block.getX(); x++) {
				for (int y = block.getY() - 2; y <= block.getY(); y++) {
					if (vm.checkPieceConflict(x, y, piece) == ch.zenreren.blockbase.viewmodel.GameViewModel.PiecePlacement.CONFLICT) return new int[]{x, y};
				}
			}
		}
		throw new AssertionError("no overlap for piece " + piece.getPieceId());
	}

	/**
	 * Touches an option and moves the finger over the board until the preview shows the piece at x, y; the finger
	 * stays down.
	 */
	private Piece drag(GameActivity game, int index, int x, int y) {
		GameViewModel vm = vm();
		PieceOptionsView option = option(game, index);
		Piece piece = option.getPiece();
		int[] at = new int[2];
		option.getLocationOnScreen(at);
		// Touches the centre of the option, which starts the drag.
		touch(game, MotionEvent.ACTION_DOWN, at[0] + option.getWidth() / 2f, at[1] + option.getHeight() / 2f);
		// The shadow floats above the finger: start over the middle of the board and move down until it lands
		int middle = (vm.getWidth().getValue() - 1) / 2;
		float[] start = center(game, middle, middle);
		// Half a cell height, the step of every later finger move.
		float stepY = board(game).getChildAt(1).getHeight() / 2f;
		int[] shown = null;
		// Moves down from the middle cell until any preview appears or the finger leaves the
		// window.
		for (float fingerY = start[1]; shown == null && fingerY < game.getWindow().getDecorView().getHeight(); fingerY += stepY) {
			touch(game, MotionEvent.ACTION_MOVE, start[0], fingerY);
			shown = previewed(vm, piece);
		}
		assertNotNull("no preview on the board", shown);
		// Moves the finger by the distance between the previewed and the wanted cell
		int[] first = firstCell(piece);
		float[] from = center(game, shown[0] + first[0], shown[1] + first[1]);
		float[] to = center(game, x + first[0], y + first[1]);
		// cell positions are whole pixels, so the finger is nudged a little, as a user does, until the preview fits
		float fingerX = mFingerX + to[0] - from[0], fingerY = mFingerY + to[1] - from[1];
		for (int nudge = 0; nudge < 9 && !marked(vm, piece, x, y); nudge++) {
			// Nine nudges visit offsets of -1, 0 and 1 quarter-cell steps in each direction:
			// centre first, then right and left, then the row below, then the row above.
			touch(game, MotionEvent.ACTION_MOVE, fingerX + ((nudge + 1) % 3 - 1) * stepY / 2, fingerY + ((nudge / 3 + 1) % 3 - 1) * stepY / 2);
		}
		assertTrue("no preview at " + x + "," + y, marked(vm, piece, x, y));
		return piece;
	}

	private void release(GameActivity game) {
		// Lifts the finger where the last move left it, then settles so the placement's work runs.
		touch(game, MotionEvent.ACTION_UP, mFingerX, mFingerY);
		Host.settle();
	}

	private void touch(GameActivity game, int action, float x, float y) {
		mFingerX = x;
		mFingerY = y;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
		// Idles the looper after each event so the preview state is current before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Screen centre of the board cell at x, y. */
	private static float[] center(GameActivity game, int x, int y) {
		ViewGroup board = board(game);
		int[] at = new int[2];
		board.getLocationOnScreen(at);
		// Starts at child 1, like the cell count elsewhere, leaving the container's first child
		// out.
		for (int i = 1; i < board.getChildCount(); i++) {
			BlockBackground cell = (BlockBackground) board.getChildAt(i);
			if (cell.getColumn() == x && cell.getRow() == y) {
				// The cell's layout position inside the board added to the board's screen
				// position.
				return new float[]{at[0] + cell.getLeft() + cell.getWidth() / 2f, at[1] + cell.getTop() + cell.getHeight() / 2f};
			}
		}
		throw new AssertionError("no cell " + x + "," + y);
	}

	private static int[] firstCell(Piece piece) {
		for (int i = 0; i < piece.getWidth(); i++) {
			// Scans column by column, so the result is the topmost cell of the leftmost filled
			// column.
			for (int j = 0; j < piece.getHeight(); j++) if (piece.getField()[i][j] != 0) return new int[]{i, j};
		}
		throw new AssertionError();
	}

	/** A position where the board preview marks every cell of the piece, or null without a preview. */
	private static int[] previewed(GameViewModel vm, Piece piece) {
		// Anchors start at 1 - width and 1 - height so a piece whose field overhangs the top or
		// left still counts.
		for (int x = 1 - piece.getWidth(); x < vm.getWidth().getValue(); x++) {
			for (int y = 1 - piece.getHeight(); y < vm.getHeight().getValue(); y++) {
				if (marked(vm, piece, x, y)) return new int[]{x, y};
			}
		}
		return null;
	}

	private static boolean marked(GameViewModel vm, Piece piece, int x, int y) {
		int cells = 0;
		for (Block block : vm.getBlocks().getValue()) {
			if (covers(piece, x, y, block) && block.getState().getValue() != Block.State.NONE) cells++;
		}
		// Subtracts the sum of the field's entries; with entries of 0 or 1 that is the cell count,
		// so zero means every piece cell is marked.
		for (byte[] column : piece.getField()) for (byte cell : column) cells -= cell;
		return cells == 0;
	}
}
