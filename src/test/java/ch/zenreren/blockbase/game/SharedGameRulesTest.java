/*
 * Checks the rules a shared block game must pass, under the Robolectric runner with the app's real
 * resources. Configurations are turned into share codes and parsed back, and codes that are broken
 * in different ways must be refused. Each day of a year gets a distinct seed whose challenge board
 * can be made again and imported. The view model's startGame must report every configuration that
 * lies outside the custom game limits. The pieces helper sets the activation of the creator's
 * piece list, which the tests then change further.
 */
package ch.zenreren.blockbase.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;

import ch.zenreren.blockbase.data.BlockDataCreator.CustomSettingsPiece;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.blockbase.services.SocialService;
import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.data.HexpuzzleDataCreator;
import ch.zenreren.hexpuzzle.viewmodel.GameViewModel;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.game.ShareCode;
import ch.zenreren.puzzle.services.AsyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rules under sharing: share codes of block-game configurations, the daily challenge of a date, the limits
 * of a custom game.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedGameRulesTest {

	private final GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
	private final HexpuzzleDataCreator creator = new HexpuzzleDataCreator();

	@Test
	public void shareCodeRoundTripKeepsEveryField() throws Exception {
		// Three piece selections: the pieces as the creator returns them, only the last one, and
		// only the first one, so both ends of the piece list go through a code.
		List<CustomSettingsPiece> all = creator.getCustomSettingsPieces();
		List<CustomSettingsPiece> last = pieces(false);
		last.get(last.size() - 1).setActivated(true);
		List<CustomSettingsPiece> first = pieces(false);
		first.get(0).setActivated(true);
		// The three numbers and the flag differ from one case to the next, and two of the cases
		// have unequal first and second numbers, so a field lost or swapped in the code shows up
		// as a failure.
		for (GameConfiguration configuration : new GameConfiguration[] {
				new GameConfiguration(5, 5, 1, false, all),
				new GameConfiguration(63, 62, 31, true, last),
				new GameConfiguration(11, 9, 4, false, first)}) {
			String code = configuration.getConfigurationCode().getCode();
			GameConfiguration parsed = GameConfiguration.parseGameConfiguration(creator, ShareCode.parseCode(code));
			// The enabled pieces are compared on their own as well, in case configuration equality
			// does not cover them; the code itself is the failure message.
			assertEquals(code, configuration, parsed);
			assertEquals(code, configuration.getEnabledPieces(), parsed.getEnabledPieces());
		}
	}

	@Test
	public void foreignOrBrokenCodesAreRefused() throws Exception {
		// Only parsing is used here, so null collaborators are passed; the last argument supplies
		// the data creator.
		SocialService social = new SocialService(app, null, null, null, () -> creator);
		String valid = new GameConfiguration(7, 7, 2, false, pieces(true)).getConfigurationCode().getCode();
		// A code built by hand: pushValue(1, 1) runs size + 1 times, one more than the creator's
		// piece count, so with 3 pieces the loop runs for i = 0 to 3, four times.
		ShareCode extraPiece = new ShareCode(1);
		for (int i = 0; i <= creator.getCustomSettingsPieces().size(); i++) extraPiece.pushValue(1, 1);
		extraPiece.pushValue(0, 1);
		extraPiece.pushValue(2, 5);
		extraPiece.pushValue(7, 6);
		extraPiece.pushValue(7, 6);
		// A code made by the base puzzle configuration, a valid code with its first character
		// replaced by "1", the code with a surplus piece entry, and an unreadable string.
		for (String code : new String[] {
				new ch.zenreren.puzzle.game.GameConfiguration(7, 7).getConfigurationCode().getCode(),
				"1" + valid.substring(1),
				extraPiece.getCode(),
				"not-a-code"}) {
			try {
				// Each code must throw ParseException; returning normally reaches fail, with the
				// code as the message.
				social.parseGameConfiguration(code);
				fail(code);
			} catch (ParseException expected) {
			}
		}
		// Unlike the broken codes above, an empty code does not throw; it parses to null.
		assertNull(social.parseGameConfiguration(""));
	}

	@Test
	public void challengeOfADateIsTheSameForEveryoneAndCanBeImported() throws Exception {
		GameService service = new GameService(app, new AsyncService(null) {}, null, null, null, null, () -> creator);
		// The seed of one fixed date is pinned to a literal, so any change to the seed formula
		// fails here and not only as different boards.
		assertEquals(2024000300150L, service.calculateSeed(LocalDate.of(2024, 3, 15)));
		Resources resources = app.getResources();
		int min = resources.getInteger(R.integer.custom_game_size_min);
		Set<Long> seeds = new HashSet<>();
		// Walks every day of one calendar year: HashSet.add returns false on a repeated seed, two
		// boards made from one seed must be equal, and a board must survive a share code round
		// trip.
		for (LocalDate day = LocalDate.of(2024, 1, 1); day.getYear() == 2024; day = day.plusDays(1)) {
			long seed = service.calculateSeed(day);
			assertTrue(day.toString(), seeds.add(seed));
			GameConfiguration challenge = service.generateChallenge(seed);
			assertEquals(challenge, service.generateChallenge(seed));
			assertEquals(challenge, GameConfiguration.parseGameConfiguration(creator, ShareCode.parseCode(challenge.getConfigurationCode().getCode())));
			// A shared challenge passes the limits of an imported game
			assertTrue(challenge.getWidth() <= resources.getInteger(R.integer.custom_game_size_max)
					&& challenge.getWidth() >= min && (challenge.getWidth() - min) % resources.getInteger(R.integer.custom_game_size_steps) == 0
					&& challenge.getOptions() >= resources.getInteger(R.integer.custom_game_options_min)
					&& challenge.getOptions() <= resources.getInteger(R.integer.custom_game_options_max)
					&& !challenge.getEnabledPieces().isEmpty());
		}
	}

	@Test
	public void customGameLimitsRefuseWhatTheSettingsCannotMake() {
		// Each startGame call passes no activity, and every refusal reported through the callback
		// increments the counter.
		GameViewModel viewModel = new GameViewModel(app);
		int[] refused = new int[1];
		// Each entry changes one value against 5, 5, 3 with all pieces enabled, and the last
		// enables no piece; the test expects every one of the seven to be refused.
		GameConfiguration[] outside = {
				new GameConfiguration(3, 3, 3, false, pieces(true)),
				new GameConfiguration(13, 13, 3, false, pieces(true)),
				new GameConfiguration(6, 6, 3, false, pieces(true)),
				new GameConfiguration(5, 6, 3, false, pieces(true)),
				new GameConfiguration(5, 5, 0, false, pieces(true)),
				new GameConfiguration(5, 5, 5, false, pieces(true)),
				new GameConfiguration(5, 5, 3, false, pieces(false))};
		for (GameConfiguration configuration : outside) {
			viewModel.startGame(null, configuration, () -> refused[0]++);
		}
		// A base puzzle configuration, which is not a block-game one, must be refused as well, so
		// the expected count is the list length plus one.
		viewModel.startGame(null, new ch.zenreren.puzzle.game.GameConfiguration(5, 5), () -> refused[0]++);
		assertEquals(outside.length + 1, refused[0]);
	}

	/**
	 * Sets each piece of the creator's list to the given activation and returns that same list, so
	 * the caller can change single pieces afterwards.
	 */
	private List<CustomSettingsPiece> pieces(boolean activated) {
		List<CustomSettingsPiece> pieces = creator.getCustomSettingsPieces();
		pieces.forEach(piece -> piece.setActivated(activated));
		return pieces;
	}
}
