/*
 * Builds the app's Hilt singleton component under Robolectric and reaches its singletons by
 * reading the component's provider fields through reflection. It checks the seeded databases, the
 * loading of a table, game storage across a second component, the challenge fallback, statistics
 * saved through the game screen, the repository's leaderboards and achievements, and the hints
 * counter. restarted builds a new component over the same files and preferences to stand for a
 * cold start, and started waits until both databases report their initial data. Room queries run
 * off the main thread through read, and await turns a callback into a value by polling with
 * Host.runUntil.
 */
package ch.zenreren.hexpuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockbase.data.Table;
import ch.zenreren.blockbase.data.TablePiece;
import ch.zenreren.blockbase.data.TableRelation;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.hexpuzzle.data.HexpuzzleDataCreator;
import ch.zenreren.hexpuzzle.data.PlayGamesRepository;
import ch.zenreren.hexpuzzle.view.GameActivity;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.hexpuzzle.viewmodel.GameViewModel;
import ch.zenreren.puzzle.data.Achievement;
import ch.zenreren.puzzle.data.Leaderboard;
import ch.zenreren.puzzle.data.Statistic;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.util.ResultCallback;
import ch.zenreren.puzzle.viewmodel.GameState;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.inject.Provider;

/**
 * The data layer as the app's Hilt component joins it: both databases built and seeded by their
 * providers, the game service over them, the statistic of a game screen, the Play Games repository
 * and the hints counter.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * The source of the expected tables and piece links, compared against what the databases hold.
	 */
	private final HexpuzzleDataCreator mCreator = new HexpuzzleDataCreator();

	@Test
	public void databasesAreSeededFromTheDataCreator() throws Exception {
		Object component = started(app().generatedComponent());
		BlockDatabase blocks = provided(component, "blockDatabase");
		StatisticDatabase statistics = provided(component, "statisticDatabase");

		// The seeded piece count is pinned to the literal 54.
		assertEquals(54, read(() -> blocks.pieceDao().loadAll().size()).intValue());
		// Tables are compared as sets of id, size, places and hint flag, so their order does not
		// matter.
		assertEquals(describeTables(mCreator.createTableData()), describeTables(read(() -> blocks.tableDao().loadAll())));
		// Each of tables 1 to 5 must hold the same piece links and probabilities that the creator
		// gives it.
		for (int tableId = 1; tableId <= 5; tableId++) {
			int id = tableId;
			assertEquals("links of table " + id, linksOf(id), describeLinks(read(() -> blocks.pieceDao().loadTablePieces(id))));
		}
		// Statistic rows must exist for tables -1 to 5, and none for table 6.
		for (int tableId = -1; tableId <= 5; tableId++) {
			int id = tableId;
			assertNotNull("statistic of table " + id, read(() -> statistics.statisticDao().loadByTableId(id)));
		}
		assertNull(read(() -> statistics.statisticDao().loadByTableId(6)));
	}

	@Test
	public void gameServiceLoadsATableWithItsPieces() throws Exception {
		GameService games = provided(started(app().generatedComponent()), "gameServiceProvider");

		// Blocks until the load callback hands back the relation.
		TableRelation relation = await(callback -> games.loadTable(2, callback));

		// Table 2 is expected to be 9 by 9, with 3 places and hints shown.
		assertEquals(Set.of("2 9x9 3 true"), describeTables(List.of(relation.table)));
		Set<String> links = new HashSet<>();
		for (TableRelation.TablePieceRelation link : relation.tablePieces) {
			// A piece's field holds one entry per cell, so a 2 by 3 piece has 6 entries.
			assertEquals(link.piece.width * link.piece.height, link.piece.field.length);
			links.add(link.piece.pieceId + ":" + link.probability);
		}
		assertEquals(linksOf(2), links);
	}

	@Test
	public void storedGameIsReadBackAfterAColdStart() throws Exception {
		Object component = started(app().generatedComponent());
		GameService games = provided(component, "gameServiceProvider");
		// A 9 by 9 field, the size of table 2, with two cells set.
		byte[] field = new byte[9 * 9];
		field[40] = 1;
		field[41] = 1;
		// The option slots hold 7, null and 12; only indices 0 and 2 come back below, so the empty
		// slot is not stored.
		await(callback -> games.updateGame(2, GameState.STARTED, field, new Integer[]{7, null, 12}, () -> callback.callback(null)));
		// Both databases are closed before the second component opens the same files.
		this.<BlockDatabase>provided(component, "blockDatabase").close();
		this.<StatisticDatabase>provided(component, "statisticDatabase").close();

		GameService restarted = provided(started(restarted()), "gameServiceProvider");
		TableRelation relation = await(callback -> restarted.loadTable(2, callback));

		assertEquals(GameState.STARTED, relation.game.state);
		assertArrayEquals(field, relation.game.field);
		Set<String> options = new HashSet<>();
		for (GamePiece piece : relation.gamePieces) options.add(piece.index + ":" + piece.pieceId);
		assertEquals(Set.of("0:7", "2:12"), options);
	}

	@Test
	public void challengeWhoseStoredCodeCannotBeReadIsMadeAgainFromTodaysSeed() throws Exception {
		Object component = started(app().generatedComponent());
		GameService games = provided(component, "gameServiceProvider");
		// Waits for the service's start-up before the preference is overwritten, so the start-up
		// does not overwrite it in turn.
		Host.runUntil(() -> games.getIsInitialized().getValue());
		// Replaces the stored share code in the "challenge" preferences with a value that cannot
		// be parsed, and commits it synchronously.
		app().getSharedPreferences("challenge", 0).edit().putString("share", "x").commit();
		this.<BlockDatabase>provided(component, "blockDatabase").close();
		this.<StatisticDatabase>provided(component, "statisticDatabase").close();

		GameService restarted = provided(started(restarted()), "gameServiceProvider");
		Host.runUntil(() -> restarted.getIsInitialized().getValue());
		// After the restart, table -1 is the challenge made again from the day's seed; its width
		// is compared with a freshly generated one.
		TableRelation relation = await(callback -> restarted.loadTable(-1, callback));

		assertEquals(-1, relation.table.tableId);
		assertEquals(restarted.generateChallenge(restarted.getChallengeOfTheDaySeed()).getWidth(), relation.table.width);
	}

	@Test
	public void statisticAndHighScoreAreSavedAndLoadedByTheGameScreen() throws Exception {
		Object component = started(app().generatedComponent());
		StatisticDatabase statistics = provided(component, "statisticDatabase");
		GameService games = provided(component, "gameServiceProvider");
		// A custom game's score, which playing another table leaves alone
		read(() -> {
			// Gives the custom table 0 a row whose points are read back as 77 below.
			statistics.statisticDao().update(0, 5, 1000, 77);
			return null;
		});
		ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class,
				app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
		// Table 3 is opened through the menu, so the screen's own view model supplies the
		// statistic.
		ActivityController<GameActivity> game = openTable(menu, 3);
		Host.settle();
		TableStatistic statistic = model(game).getStatistic();

		// One call counts as one move worth 30 points, as the stored row below shows.
		statistic.increaseMoves(30);
		games.updateHighScore(statistic);

		assertEquals(30L, (long) statistic.getHighScore().getValue());
		// The row is written in the background, so the test polls until moves, points and high
		// score all match.
		Host.runUntil(() -> {
			Statistic row = read(() -> statistics.statisticDao().loadByTableId(3));
			return row.moves == 1 && row.points == 30 && row.highScore == 30;
		});
		// Table 0's points are still 77, so updating table 3 did not touch it.
		assertEquals(77, read(() -> statistics.statisticDao().loadByTableId(0)).points);

		// Back to the menu, and the same table again
		game.pause().stop().destroy();
		// The menu comes back to the foreground before the tile is tapped again.
		menu.restart().start().resume();
		TableStatistic reopened = model(openTable(menu, 3)).getStatistic();
		// Polls until the reopened screen has loaded points and high score from the stored row.
		Host.runUntil(() -> reopened.getPoints().getValue() == 30 && reopened.getHighScore().getValue() == 30);
		assertEquals(1, reopened.getMoves());
	}

	@Test
	public void playGamesRepositoryReadsTheAppsAchievementsAndLeaderboards() throws Exception {
		PlayGamesRepository repository = provided(app().generatedComponent(), "playGamesRepositoryProvider");

		// Each table from -1 to 5 has a points leaderboard with a play id.
		for (int tableId = -1; tableId <= 5; tableId++) {
			Leaderboard leaderboard = repository.getLeaderboards(tableId).iterator().next();
			assertEquals(StatisticType.POINTS, leaderboard.getType());
			assertNotNull(leaderboard.getPlayId());
		}
		// Achievements asked for with table 1 belong to tables 0 and 1.
		assertEquals(Set.of(0, 1), repository.getAchievements(1).stream().map(Achievement::getTableId).collect(Collectors.toSet()));
	}

	@Test
	public void hintsCounterStaysAtZeroAndIsKeptAcrossRestarts() throws Exception {
		GameService games = provided(app().generatedComponent(), "gameServiceProvider");

		// The counter starts at 10; adding 2 and removing 1 gives 11, and from 1 two decreases
		// stop at 0 instead of going negative.
		assertEquals(10, games.getHints());
		games.increaseHints(2);
		games.decreaseHints();
		assertEquals(11, games.getHints());
		games.setHints(1);
		games.decreaseHints();
		games.decreaseHints();
		assertEquals(0, games.getHints());
		games.setHints(4);
		// Waits until the live data shows 4, so the value has been applied before the new
		// component reads it.
		Host.runUntil(() -> games.getHintsLiveData().getValue() == 4);

		GameService restarted = provided(restarted(), "gameServiceProvider");
		assertEquals(4, restarted.getHints());
	}

	private static HexpuzzleApplication app() {
		return (HexpuzzleApplication) RuntimeEnvironment.getApplication();
	}

	/** A new component over the same files and preferences: the app's objects after a cold start. */
	private static Object restarted() {
		// The Dagger-generated builder only needs the application context module to build a full
		// component.
		return DaggerHexpuzzleApplication_HiltComponents_SingletonC.builder()
				.applicationContextModule(new ApplicationContextModule(app())).build();
	}

	/** The component after both databases report their initial data loaded, as the app waits for it. */
	private Object started(Object component) throws ReflectiveOperationException {
		BlockDatabase blocks = provided(component, "blockDatabase");
		StatisticDatabase statistics = provided(component, "statisticDatabase");
		// Both flags must be true, since the services read seeded data.
		Host.runUntil(() -> blocks.getIsInitialized().getValue() && statistics.getIsInitialized().getValue());
		return component;
	}

	/** The singleton a component keeps in one of its provider fields. */
	@SuppressWarnings("unchecked")
	private <T> T provided(Object component, String field) throws ReflectiveOperationException {
		// The provider field is private to the generated class, so it is made accessible; get()
		// returns the singleton, building it on first use.
		Field provider = component.getClass().getDeclaredField(field);
		provider.setAccessible(true);
		return ((Provider<T>) provider.get(component)).get();
	}

	/** Taps the menu tile of a table and starts the game screen it asks for, until the table is shown. */
	private static ActivityController<GameActivity> openTable(ActivityController<MainMenuActivity> menu, int tableId) {
		// The menu is paused and stopped after the tap, as it would be when the game screen covers
		// it.
		StartApp.tile(menu.get(), tableId).performClick();
		menu.pause().stop();
		Intent intent;
		// Passes over screens the app starts on its own, such as the Play Games sign-in
		do intent = shadowOf(menu.get()).getNextStartedActivity();
		while (!GameActivity.class.getName().equals(intent.getComponent().getClassName()));
		// The activity is built from the intent it was started with, since Robolectric does not
		// open it on its own.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
		GameViewModel model = model(game);
		// Waits until the view model has the table id and is no longer processing.
		Host.runUntil(() -> model.getTableId().getValue() == tableId && !model.getIsProcessing().getValue());
		return game;
	}

	private static GameViewModel model(ActivityController<GameActivity> game) {
		return new ViewModelProvider(game.get()).get(GameViewModel.class);
	}

	/** Runs a query off the main thread, where Room allows it. */
	private static <T> T read(Callable<T> query) {
		// Runs on the common pool and waits with join; a checked exception is wrapped in
		// IllegalStateException, which join throws as a CompletionException.
		return CompletableFuture.supplyAsync(() -> {
			try {
				return query.call();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).join();
	}

	private static <T> T await(Consumer<ResultCallback<T>> call) {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Boolean> done = new AtomicReference<>(false);
		// The callback records the value and sets done, so a null result still ends the wait.
		call.accept(value -> {
			result.set(value);
			done.set(true);
		});
		Host.runUntil(done::get);
		return result.get();
	}

	private static Set<String> describeTables(Collection<Table> tables) {
		// One string per table of id, width by height, places and hint flag, collected into a set.
		return tables.stream().map(t -> t.tableId + " " + t.width + "x" + t.height + " " + t.places + " " + t.showHints)
				.collect(Collectors.toSet());
	}

	private static Set<String> describeLinks(Collection<TablePiece> links) {
		return links.stream().map(l -> l.pieceId + ":" + l.probability).collect(Collectors.toSet());
	}

	/** The pieces the data creator gives a table, with their probability. */
	private Set<String> linksOf(int tableId) {
		// Keeps only the creator's links for the given table and describes them the same way as
		// the stored links.
		return describeLinks(mCreator.createTablePiecesData().stream().filter(l -> l.tableId == tableId).collect(Collectors.toList()));
	}
}
