/*
 * Decides when to ask the user to rate the app, and opens the app's store pages. An enabled flag
 * and a countdown are kept in the "Rating" shared preferences. initialize loads them on the async
 * service before the base class initialise runs. Each askToRate call on an instance decrements and
 * saves the countdown once, and the rating dialog appears only after the countdown falls below
 * zero. The dialog's buttons then either disable asking or restore the default countdown.
 */
package ch.zenreren.puzzle.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.util.ResultCallback;
import ch.zenreren.puzzle.view.AlertDialogHelper;
import ch.zenreren.puzzle.view.BaseActivity;

public class MarketService extends InitializableService {

	/**
	 * The doubled percent sign survives String.format as one, so the formatted result ends in
	 * "&referrer=utm_source%3Dshare".
	 */
	public final static String
			PLAY_STORE_REFERRER_URL_SHARE = "&referrer=utm_source%%3Dshare",
			PLAY_STORE_ALL_GAMES_INTENT_URL = "market://search?q=pub:\"Jane+Doe\"";

	private final static String
			PLAY_STORE_ALL_GAMES_BROWSER_URL = "https://play.google.com/store/apps/developer?id=Jane+Doe",
			PLAY_STORE_MARKET_INTENT_URL =
					"market://details?id=%1$s",
			PLAY_STORE_MARKET_BROWSER_URL =
					"https://play.google.com/store/apps/details?id=%1$s";

	/**
	 * True only when the stored doAsk flag is not false, and every rating method checks it before
	 * doing anything.
	 */
	protected volatile boolean mIsRatingEnabled = false;
	/**
	 * Set on the first askToRate call and never cleared, so each instance decrements the countdown
	 * at most once.
	 */
	protected boolean mIsAsked = false;
	/**
	 * Remaining prompts to skip; the dialog appears once a decrement makes this negative.
	 */
	protected int mAskCount = 0;

	protected final static String
			SETTINGS_RATING_KEY_DOASK = "doAsk",
			SETTINGS_RATING_KEY_COUNTER = "askCount",
			SETTINGS_RATING_NAME = "Rating";

	protected MarketService(GameApplication context, AsyncService asyncService) {
		super(context, asyncService);
		mAsyncService.execute(this::initialize);
	}

	/**
	 * Returns true only when the dialog is shown; done runs only in that case, when the dialog is
	 * dismissed.
	 */
	public synchronized boolean askToRate(BaseActivity activity, Runnable done) {
		if (!mIsRatingEnabled) return false;
		if (mIsAsked) return false;
		mIsAsked = true;
		mAskCount--;

		SharedPreferences.Editor editor = mContext.getSharedPreferences(SETTINGS_RATING_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(SETTINGS_RATING_KEY_COUNTER, mAskCount);
		editor.apply();

		// For example, a stored count of 0 becomes -1 and the dialog is shown, while a count of 2
		// becomes 1 and nothing is shown.
		if (mAskCount >= 0) {
			return false;
		}

		// An argument of true ("ask later" or cancel) restores the default countdown; false
		// ("never") disables asking for good.
		ResultCallback<Boolean> finishAsk = (cancel) -> {
			if (cancel)
				resetAskToRate();
			else disableAskToRate();
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setMessage(activity.getString(R.string.text_rate))
				.setPositiveButton(
						R.string.button_yes,
						(d, id) -> {
							gotoMarket(activity);
							disableAskToRate();
						}
				).setNeutralButton(
						activity.getString(R.string.button_never),
						(d, id) -> finishAsk.callback(false)
				).setNegativeButton(
						activity.getString(R.string.button_ask_later),
						(d, id) -> finishAsk.callback(true)
				).setOnCancelListener(
						d -> finishAsk.callback(true)
				);

		// Dismiss fires after any button and after cancel as well, so it alone reports done; after
		// Never or Yes the resetAskToRate call finds rating disabled and makes no change.
		builder.setOnDismissListener((d) -> {
			finishAsk.callback(true);
			if (done != null)
				done.run();
		});

		AlertDialogHelper.show(activity, builder, R.string.title_rate);
		return true;
	}

	/**
	 * Persisting doAsk as false keeps initialize from enabling rating on later starts; the call
	 * does nothing when rating is already disabled.
	 */
	public synchronized void disableAskToRate() {
		if (!mIsRatingEnabled) return;
		mIsRatingEnabled = false;

		SharedPreferences.Editor editor = mContext.getSharedPreferences(SETTINGS_RATING_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SETTINGS_RATING_KEY_DOASK, false);
		editor.apply();
	}

	protected synchronized int getDefaultAskToRateCounter() {
		return mContext.getResources().getInteger(R.integer.ask_to_rate_counter);
	}

	@NonNull
	public String getMarketBrowserUrl() {
		// The package name fills the %1$s placeholder in the details URL, with the share referrer
		// added after it.
		return String.format(PLAY_STORE_MARKET_BROWSER_URL + PLAY_STORE_REFERRER_URL_SHARE,
				mContext.getApplicationContext().getPackageName());
	}

	public void gotoMarket(@NonNull Activity activity) {
		Uri uri = Uri.parse(String.format(
				PLAY_STORE_MARKET_INTENT_URL,
				mContext.getApplicationContext().getPackageName()
		));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
		// MULTIPLE_TASK opens it as a separate task.
		intent.addFlags(
				Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
		);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(String.format(
							PLAY_STORE_MARKET_BROWSER_URL,
							mContext.getApplicationContext().getPackageName()
					))
			));
		}
	}

	@Override
	protected synchronized boolean initialize() {

		SharedPreferences settings = mContext.getSharedPreferences(SETTINGS_RATING_NAME, Context.MODE_PRIVATE);

		// doAsk defaults to true when missing, so a first run is enabled, with the counter
		// starting from the resource default.
		if (settings.getBoolean(SETTINGS_RATING_KEY_DOASK, true)) {
			mIsRatingEnabled = true;
			mAskCount = settings.getInt(SETTINGS_RATING_KEY_COUNTER, getDefaultAskToRateCounter());
		}

		return super.initialize();
	}

	/**
	 * Restores the countdown from the integer resource and saves it together with doAsk as true;
	 * does nothing once rating is disabled.
	 */
	public synchronized void resetAskToRate() {
		if (!mIsRatingEnabled) return;
		mAskCount = getDefaultAskToRateCounter();

		SharedPreferences.Editor editor = mContext.getSharedPreferences(SETTINGS_RATING_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SETTINGS_RATING_KEY_DOASK, true);
		editor.putInt(SETTINGS_RATING_KEY_COUNTER, mAskCount);
		editor.apply();
	}

	public void showAllApps(@NonNull Activity activity) {
		Uri uri = Uri.parse(PLAY_STORE_ALL_GAMES_INTENT_URL);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(
				Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
		);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(String.format(
							PLAY_STORE_ALL_GAMES_BROWSER_URL,
							mContext.getApplicationContext().getPackageName()
					))
			));
		}
	}
}
