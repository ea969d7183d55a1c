/*
 * Builds share messages for the app, for a game configuration or for a finished game's result, and
 * hands them to the Android share chooser. The public share and shareApp methods first pick a
 * link. This is the market browser URL, or a templated web link when a subclass supplies a
 * sub-path. They then choose localized wording by table id and statistic type, log a share event
 * with the matching method, and finish in shareText. The collaborating services are held as Lazy
 * and resolved with get() only when a share or a log needs them.
 */
package ch.zenreren.puzzle.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.game.GameConfiguration;
import ch.zenreren.puzzle.game.ShareCode;
import ch.zenreren.puzzle.text.DurationFormatter;

import dagger.Lazy;

import java.text.ParseException;

public abstract class SocialService {

	/**
	 * The sub-path from getGameSubPath fills %1$s. %% is String.format's escape for a literal
	 * percent sign, so the referrer query comes out with its equals sign URL-encoded.
	 */
	public static final String SHARE_APP_TEMPLATE = "https://games.example/%1$s?referrer=utm_source%%3Dshare";
	/**
	 * Like the app template, but with the configuration's share code in %2$s, so the link names
	 * one specific game.
	 */
	public static final String SHARE_GAME_TEMPLATE = "https://games.example/%1$s/game/%2$s?referrer=utm_source%%3Dshare";
	public static final String SHARE_REFERRER = "?referrer=utm_source%%3Dshare";

	protected final GameApplication mContext;
	protected final Lazy<FirebaseService> mFirebaseService;
	protected final Lazy<MarketService> mMarketService;
	protected final Lazy<GameService> mGameService;

	protected SocialService(GameApplication context,
							Lazy<FirebaseService> firebaseService,
							Lazy<MarketService> marketService,
							Lazy<GameService> gameService) {
		mContext = context;
		mFirebaseService = firebaseService;
		mMarketService = marketService;
		mGameService = gameService;
	}

	/**
	 * Returning null makes shareApp and shareGame fall back to the market browser URL. A subclass
	 * that returns a non-empty path switches both to the templates.
	 */
	protected String getGameSubPath() {
		return null;
	}

	/**
	 * Only POINTS gets the points wording; every other statistic type gets the time-and-moves
	 * wording. The table phrase checks the challenge id first, then ids 1 to 5, and any other id
	 * gets the custom phrase. The phrase is formatted with the app name, then passed to the outer
	 * message after the app name, followed by duration text, moves, points and link; which of
	 * these show depends on the resource string.
	 */
	protected String getResultText(StatisticType statisticType, GameConfiguration gameConfiguration, long time, int moves, int points, String marketUrl) {
		String textFormat;
		String what;
		int tableId = gameConfiguration.getTableId();
		if (statisticType == StatisticType.POINTS) {
			textFormat = mContext.getString(R.string.text_share_points);
			what = tableId == StaticDataCreator.CHALLENGE_TABLE_ID ? mContext.getString(R.string.text_share_points_challenge) :
					tableId == 1 ? mContext.getString(R.string.text_share_points_mini) :
							tableId == 2 ? mContext.getString(R.string.text_share_points_small) :
									tableId == 3 ? mContext.getString(R.string.text_share_points_medium) :
											tableId == 4 ? mContext.getString(R.string.text_share_points_large) :
													tableId == 5 ? mContext.getString(R.string.text_share_points_massive) :
															mContext.getString(R.string.text_share_points_custom);
		} else {
			textFormat = mContext.getString(R.string.text_share_time_and_moves);
			what = tableId == StaticDataCreator.CHALLENGE_TABLE_ID ? mContext.getString(R.string.text_share_time_and_moves_challenge) :
					tableId == 1 ? mContext.getString(R.string.text_share_time_and_moves_mini) :
							tableId == 2 ? mContext.getString(R.string.text_share_time_and_moves_small) :
									tableId == 3 ? mContext.getString(R.string.text_share_time_and_moves_medium) :
											tableId == 4 ? mContext.getString(R.string.text_share_time_and_moves_large) :
													tableId == 5 ? mContext.getString(R.string.text_share_time_and_moves_massive) :
															mContext.getString(R.string.text_share_time_and_moves_custom);
		}
		what = String.format(what, mContext.getString(R.string.app_name));
		return String.format(textFormat, mContext.getString(R.string.app_name),
				what,
				new DurationFormatter(mContext).formatDurationFromMillis(time),
				moves, points, marketUrl);
	}

	/**
	 * Uses the same table-id choice as getResultText, with the configuration wording. The phrase
	 * gets the app name, and the outer message gets that phrase and the link.
	 */
	protected String getShareText(GameConfiguration gameConfiguration, String marketUrl) {
		String text = mContext.getString(R.string.text_share_game_configuration);
		int tableId = gameConfiguration.getTableId();
		text = String.format(text, String.format(
				tableId == StaticDataCreator.CHALLENGE_TABLE_ID ? mContext.getString(R.string.text_share_game_configuration_challenge) :
						tableId == 1 ? mContext.getString(R.string.text_share_game_configuration_mini) :
								tableId == 2 ? mContext.getString(R.string.text_share_game_configuration_small) :
										tableId == 3 ? mContext.getString(R.string.text_share_game_configuration_medium) :
												tableId == 4 ? mContext.getString(R.string.text_share_game_configuration_large) :
														tableId == 5 ? mContext.getString(R.string.text_share_game_configuration_massive) :
																mContext.getString(R.string.text_share_game_configuration_custom), mContext.getString(R.string.app_name)), marketUrl);

		return text;
	}

	/**
	 * The enum's string becomes the event's method parameter, so app, result and configuration
	 * shares are logged apart.
	 */
	protected void logFirebase(FirebaseShareType type) {
		Bundle bundle = new Bundle();
		bundle.putString("method", type.getType());
		mFirebaseService.get().logEvent("share", bundle);
	}

	/**
	 * Parse the code as a game configuration.
	 *
	 * @param code the share code
	 * @return the game configuration
	 * @throws java.text.ParseException when code is invalid
	 */
	protected GameConfiguration parseGameConfiguration(ShareCode code) throws ParseException {
		// The public String overload goes through this method, so overriding it changes both
		// paths.
		return GameConfiguration.parseGameConfiguration(code);
	}

	/**
	 * Parse the textCode as a game configuration.
	 *
	 * @param textCode the share textCode
	 * @return the game configuration
	 * @throws java.text.ParseException when code is invalid
	 */
	public GameConfiguration parseGameConfiguration(String textCode) throws ParseException {
		// Null or empty text returns null without any parsing.
		if (TextUtils.isEmpty(textCode)) {
			return null;
		}
		ShareCode code = ShareCode.parseCode(textCode);
		// An unparseable ShareCode also yields null, so callers handle both null and
		// ParseException.
		if (code == null) {
			return null;
		}
		return parseGameConfiguration(code);
	}

	public void share(Activity activity, GameConfiguration gameConfiguration) {
		// Null time, moves and points make shareGame send the configuration text instead of a
		// result.
		shareGame(activity, gameConfiguration, null, null, null);
	}

	public void share(Activity activity, GameConfiguration gameConfiguration, long time, int moves, int points) {
		// The primitives are boxed here, so all three are non-null and shareGame builds the result
		// text.
		shareGame(activity, gameConfiguration, time, moves, points);
	}

	public void shareApp(Activity activity) {
		// Logged before the chooser opens, so the event is recorded whether or not the user
		// finishes sharing.
		logFirebase(FirebaseShareType.APP);

		String subPath = getGameSubPath();
		String url = TextUtils.isEmpty(subPath) ? mMarketService.get().getMarketBrowserUrl() : String.format(SHARE_APP_TEMPLATE, subPath);

		shareText(activity, mContext.getString(R.string.title_share_application), mContext.getString(R.string.app_name),
				String.format(mContext.getString(R.string.text_share_application), mContext.getString(R.string.app_name), url));
	}

	protected void shareGame(Activity activity, GameConfiguration gameConfiguration, Long time, Integer moves, Integer points) {
		// gameConfiguration and its configuration code must be non-null, because the code is read
		// before any branch.
		String shareCode = gameConfiguration.getConfigurationCode().getCode();

		String subPath = getGameSubPath();
		String url = TextUtils.isEmpty(subPath) ? mMarketService.get().getMarketBrowserUrl() : String.format(SHARE_GAME_TEMPLATE, subPath, shareCode);
		String text;
		// A result needs all three values; if any one is null the configuration text is shared
		// instead, and the logged method follows the same choice.
		if (time != null && moves != null && points != null) {
			// The wording follows GameService's current high-score type, not anything in the
			// configuration.
			text = getResultText(mGameService.get().getHighScoreType(), gameConfiguration, time, moves, points, url);
			logFirebase(FirebaseShareType.RESULT);
		} else {
			text = getShareText(gameConfiguration, url);
			logFirebase(FirebaseShareType.GAME_CONFIGURATION);
		}

		shareText(activity, mContext.getString(R.string.title_share_application), mContext.getString(R.string.app_name), text);
	}

	/**
	 * Wraps the text in a plain-text ACTION_SEND intent and always goes through the system chooser
	 * with the given title.
	 */
	public void shareText(Activity activity, String title, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		// NO_HISTORY with NEW_TASK and MULTIPLE_TASK keeps the chooser target out of the back stack
		// and lets it start in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		activity.startActivity(Intent.createChooser(intent, title));
	}

	protected enum FirebaseShareType {
		APP("app"),
		RESULT("result"),
		GAME_CONFIGURATION("gameconfig");

		private final String mType;

		FirebaseShareType(String type) {
			mType = type;
		}

		public String getType() {
			return mType;
		}
	}
}
