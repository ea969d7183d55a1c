/*
 * Links the game to Play Games for sign-in, achievements and leaderboards. Initialization runs on
 * the async service: it reads the web client ID, checks the manifest meta-data for a games APP_ID,
 * and loads the saved auto-sign-in flag. Sign-in happens silently through autoConnect or
 * interactively through connect, whose result is handled by signedInResult. Each path reports
 * through updateConnected, which posts to the connected LiveData and sets the popup anchor. Game
 * results enter through updateScores and are sent to background loops that decide, for each
 * achievement or leaderboard of a table, whether to increment, unlock or submit. The score,
 * achievement and screen calls all return quietly unless isPlayApplication is true and a
 * non-expired cached account exists.
 */
package ch.zenreren.puzzle.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.data.Achievement;
import ch.zenreren.puzzle.data.Leaderboard;
import ch.zenreren.puzzle.data.PlayGamesRepository;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.view.BaseActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

import java.util.Collection;

/** Connects the game to Google Play Games for sign-in, achievements and leaderboards. */
public class PlayGamesService extends InitializableService {
    /**
     * Request code attached to the interactive sign-in intent that connect starts.
     */
    public static final int SIGN_IN_RESULT = 8979;

    protected static final String LOG_NAME = "PlayGamesService";

    protected static final String PACKAGE_NAME_PLAY_GAMES = "com.google.android.play.games";

    protected static final String SETTINGS_NAME = "PlayServices";
    protected static final String SETTINGS_KEY_AUTO_SIGN_IN = "autoSignIn";

    /**
     * Minimum gap between sign-in attempts. Both connect and autoConnect reset the timer.
     */
    protected static final long SIGN_IN_CHECK_DELAY = 30000; // [ms]

    protected final Lazy<PlayGamesRepository> mRepository;
    protected final Lazy<GameService> mGameService;
    protected final Lazy<FirebaseService> mFirebaseService;

    /**
     * In-memory copy of the stored auto-sign-in preference. setAutoConnect keeps this copy and the
     * stored value in step. initialize loads it (default true) only when the manifest meta-data
     * exists; otherwise it stays false.
     */
    protected boolean mIsAutoConnect;
    /**
     * Written only by initialize. It reads false until that background task finishes, so calls
     * made before then return without doing anything.
     */
    private volatile boolean mIsPlayApplication;

    /**
     * When this is non-empty, createSignInClient uses it to request a server auth code.
     */
    protected volatile String mWebClientId;
    /**
     * Wall-clock time in ms of the last sign-in attempt. The starting value 0 lets the first
     * autoConnect through.
     */
    protected volatile long mLastSignInCheck = 0;

    /**
     * Starts false. It is updated with postValue, so any thread may change it, and observers
     * receive the value later on the main thread.
     */
    protected MutableLiveData<Boolean> mIsConnected = new MutableLiveData<>(false);

    protected PlayGamesService(
            GameApplication context, AsyncService asyncService,
            Lazy<FirebaseService> firebaseService, Lazy<GameService> gameService,
            Lazy<PlayGamesRepository> repository) {
        super(context, asyncService);
        mFirebaseService = firebaseService;
        mGameService = gameService;
        mRepository = repository;
        // Initialization is queued instead of run inline, so the service exists before its flags
        // are filled in.
        mAsyncService.execute(this::initialize);
    }

    public synchronized void autoConnect(BaseActivity activity) {
        autoConnect(activity, null);
    }

    /**
     * Steps run in this order. It stops if auto-sign-in is off or the last attempt was under 30 s
     * ago. A valid cached account is reused, and the runnable runs at once. Otherwise a silent
     * sign-in starts: success connects, runs the runnable, authenticates Firebase and reloads high
     * scores; cancel turns auto-sign-in off; failure falls back to the interactive connect. The
     * runnable is never run on the cancel or failure paths.
     */
    public synchronized void autoConnect(BaseActivity activity, Runnable runnable) {
        if (!isAutoConnect())
            return;

        // Example: last check at 100000 and now 120000 gives 100000 >= 90000, so it returns. At
        // 131000, 100000 < 101000, so it continues.
        if (mLastSignInCheck >= System.currentTimeMillis() - SIGN_IN_CHECK_DELAY)
            return;
        mLastSignInCheck = System.currentTimeMillis();

        // The cached-account path marks the game as connected but does not authenticate Firebase
        // or reload high scores; only the silent-success path does.
        GoogleSignInAccount account = getLastSignedInAccount(activity);
        if (account != null) {
            Log.i(LOG_NAME, "App is still logged in");
            updateConnected(activity, account);
            if (runnable != null)
                runnable.run();
            return;
        }

        Task<GoogleSignInAccount> task = createSignInClient(activity).silentSignIn();
        task.addOnSuccessListener(activity, googleSignInAccount -> {
            updateConnected(activity, googleSignInAccount);
            Log.i(LOG_NAME, "Logged in silently");
            if (runnable != null) runnable.run();
            mFirebaseService.get().authenticateWithPlayGames();
            reloadHighScore(); })
            .addOnCanceledListener(activity, () -> { setAutoConnect(false); updateConnected(activity); })
            .addOnFailureListener(activity, e -> {
                updateConnected(activity);
                Log.d(LOG_NAME, "Could not log in silently:", e);
                connect(activity);
            });
    }

    /**
     * Records the attempt time and re-enables auto-sign-in. It then refreshes the connected state
     * and launches the sign-in screen only when isConnected finds no non-expired cached account.
     * Unlike the score methods, it does not check isPlayApplication.
     */
    public synchronized void connect(BaseActivity activity) {
        mLastSignInCheck = System.currentTimeMillis();

        setAutoConnect(true);
        updateConnected(activity);
        if (isConnected())
            return;

        activity.startActivityForResult(createSignInClient(activity).getSignInIntent(), SIGN_IN_RESULT);
    }

    /**
     * Builds a new client from the games sign-in defaults on every call. A server auth code is
     * requested only when a web client ID was loaded.
     */
    protected synchronized GoogleSignInClient createSignInClient(Activity activity) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);

        if (!TextUtils.isEmpty(mWebClientId))
            builder.requestServerAuthCode(mWebClientId);

        return GoogleSignIn.getClient(activity, builder.build());
    }

    public synchronized void disconnect() {
        disconnect(null);
    }

    /**
     * Auto-sign-in is disabled first so that a later autoConnect does not sign the user straight
     * back in. The LiveData becomes false immediately, without waiting for signOut to finish. The
     * runnable runs only if sign-out succeeds.
     */
    public synchronized void disconnect(Runnable runnable) {
        // Stop automatically logging in
        setAutoConnect(false);

        // Actually log out
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInClient signInClient = GoogleSignIn.getClient(mContext, options);
        Task<Void> task = signInClient.signOut();
        mIsConnected.postValue(false);
        if (runnable != null)
            task.addOnSuccessListener(aVoid -> runnable.run());
    }

    public LiveData<Boolean> getIsConnected() {
        return mIsConnected;
    }

    protected synchronized GoogleSignInAccount getLastSignedInAccount() {
        return getLastSignedInAccount(mContext);
    }

    /**
     * Works with either an activity or the application context. The no-argument overload passes
     * mContext.
     */
    protected synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        // An expired account is treated as not signed in, so every caller sees null for it.
        if (signedInAccount != null && !signedInAccount.isExpired())
            return signedInAccount;
        else
            return null;
    }

    /**
     * Returns the status message carried by a sign-in result intent, or null when no result can be
     * read from it.
     */
    @Nullable
    public synchronized String getSignedInMessage(Intent data) {
        GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (signInResult != null)
            return signInResult.getStatus().getStatusMessage();
        else
            return null;
    }

    /**
     * Uses the application context and the cached account. Unlike unlockAchievement, it logs no
     * analytics event.
     */
    protected synchronized void incrementAchievement(String achievementId, int value) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount();
        if (account == null)
            return;

        AchievementsClient client = Games.getAchievementsClient(mContext, account);
        client.increment(achievementId, value);
    }

    /**
     * Performs a read-then-write: it loads the player's all-time public score, adds value and
     * submits the sum. For example, a stored 40 plus value 5 submits 45. The analytics event
     * carries the new total, not the increment.
     */
    public synchronized void incrementLeaderboardScore(String leaderboardId, long value) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount();
        if (account == null)
            return;

        // Load current score
        LeaderboardsClient client = Games.getLeaderboardsClient(mContext, account);
        client
            .loadCurrentPlayerLeaderboardScore(
                leaderboardId,
                LeaderboardVariant.TIME_SPAN_ALL_TIME,
                // What score data should be retrieved?
                LeaderboardVariant.COLLECTION_PUBLIC)
            .addOnCompleteListener(task -> {
                // Stays 0 when the load fails or no score exists, so only value is submitted in
                // that case.
                long currentScore = 0;
                // Check whether there was already a previous score, add new value
                if (task.isSuccessful()) {
                    // get() is null when the player has no score on this leaderboard yet.
                    LeaderboardScore score = task.getResult().get();
                    if (score != null)
                        currentScore = score.getRawScore();
                }
                // Submit new score
                long newScore = currentScore + value;
                Games.getLeaderboardsClient(mContext, account).submitScore(leaderboardId, newScore);

                // Log to analytics (Firebase)
                Bundle bundle = new Bundle();
                bundle.putString("leaderboard_id", leaderboardId);
                bundle.putLong(FirebaseAnalytics.Param.SCORE, newScore);
                mFirebaseService.get().logEvent(FirebaseAnalytics.Event.POST_SCORE, bundle);
            });
    }

    @Override
    protected synchronized boolean initialize() {
        // Get web client ID for the sign-in options
        mWebClientId = mContext.getString(R.string.default_web_client_id);

        // Check if the app is set up for Google Play Games
        ApplicationInfo applicationInfo;

        try {
            applicationInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            // Include meta-data so we get the data of the APP_ID
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(LOG_NAME, "ApplicationInfo not found", e);
            applicationInfo = null;
        }

        if (applicationInfo == null || applicationInfo.metaData == null) {
            mIsPlayApplication = false;
            return super.initialize();
        }

        // If the APP_ID is not defined we can safely assume the app is not associated with
        // google play games and there is no point in trying to connect.
        mIsPlayApplication =
                !TextUtils.isEmpty(applicationInfo.metaData.getString("com.google.android.gms.games.APP_ID"));

        // Check for the AutoSignIn preference
        SharedPreferences settings = mContext.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
        // The default of true means auto-sign-in stays on until a cancel, a failed interactive
        // result or disconnect turns it off.
        mIsAutoConnect = settings.getBoolean(SETTINGS_KEY_AUTO_SIGN_IN, true);

        return super.initialize();
    }

    public synchronized boolean isAutoConnect() {
        // Both conditions are required, so a missing APP_ID blocks auto-sign-in whatever the
        // stored preference says.
        return isPlayApplication() && mIsAutoConnect;
    }

    public synchronized boolean isConnected() {
        // Checks the cached account directly rather than the LiveData. An expired account counts
        // as not connected.
        return getLastSignedInAccount(mContext) != null;
    }

    public synchronized boolean isPlayApplication() {
        return mIsPlayApplication;
    }

    /**
     * Restores one table's high score from its leaderboard in the background. A load failure is
     * only logged.
     */
    public synchronized void loadHighScore(int tableId, String leaderboardId) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount();
        if (account == null)
            return;

        LeaderboardsClient client = Games.getLeaderboardsClient(mContext, account);
        client
                .loadCurrentPlayerLeaderboardScore(
                        leaderboardId,
                        LeaderboardVariant.TIME_SPAN_ALL_TIME,
                        // What score data should be retrieved?
                        LeaderboardVariant.COLLECTION_PUBLIC)
                .addOnFailureListener(e ->
                    Log.w(
                        LOG_NAME,
                        String.format(
                            "Could not restore high score from leaderboard %s: %s",
                            leaderboardId, e)))
                .addOnSuccessListener(data -> {
                    if (data == null || data.get() == null)
                        return;

                    // Retrieve high score
                    long highScore = data.get().getRawScore();
                    // Only a positive raw score is passed to the game service. A score of 0 or
                    // below, or no score at all, leaves the local high score unchanged.
                    if (highScore <= 0)
                        return;

                    // Restore high score
                    mGameService.get().updateHighScore(tableId, highScore);
                });
    }

    /**
     * Not synchronized. It asks the game service for the current high-score type and returns if
     * there is none. Each matching leaderboard then starts its own asynchronous load, so the final
     * log line does not mean the loads have finished.
     */
    public void reloadHighScore() {
        StatisticType type = mGameService.get().getHighScoreType();
        if (type == null)
            return;

        Log.d(LOG_NAME, "Reloading highscores from Google Play Games");

        // Load the high score of every leaderboard of this type
        for (Leaderboard leaderboard : mRepository.get().getLeaderboards(type))
            loadHighScore(leaderboard.getTableId(), leaderboard.getPlayId());

        Log.i(LOG_NAME, "Highscores from Google Play Games reloaded");
    }

    /**
     * Writes only when the value actually changes. apply() stores the value in the background.
     */
    public synchronized void setAutoConnect(boolean autoConnect) {
        SharedPreferences settings = mContext.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);

        if (mIsAutoConnect == autoConnect)
            return;
        mIsAutoConnect = autoConnect;

        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(SETTINGS_KEY_AUTO_SIGN_IN, autoConnect);
        editor.apply();
    }

    protected synchronized void setViewForPopups(BaseActivity activity, GoogleSignInAccount account) {
        // Show popups at the top centre of the content view
        GamesClient client = Games.getGamesClient(activity, account);
        client.setViewForPopups(activity.findViewById(android.R.id.content));
        client.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Refreshes the connected state from the cached account before opening the screen, so the
     * LiveData also turns false when the account is missing or expired. The screen is started with
     * request code 0.
     */
    public synchronized void showAchievements(BaseActivity activity) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount(activity);
        updateConnected(activity, account);
        if (account == null)
            return;

        final AchievementsClient client = Games.getAchievementsClient(activity, account);
        client
                .getAchievementsIntent()
                .addOnSuccessListener(intent -> activity.startActivityForResult(intent, 0));
    }

    /** Shows the current leaderboard in case there's only one, otherwise all leaderboards. */
    public void showCurrentLeaderboard(BaseActivity activity, int tableId) {
        if (!isPlayApplication())
            return;

        // A null collection means nothing is shown.
        Collection<Leaderboard> leaderboards = mRepository.get().getLeaderboards(tableId);
        if (leaderboards == null)
            return;

        // Exactly one leaderboard with a non-empty ID opens that board. An empty ID, no
        // leaderboards, or several leaderboards fall through to the screen listing all boards.
        if (leaderboards.size() == 1) {
            String playId = leaderboards.iterator().next().getPlayId();
            if (!TextUtils.isEmpty(playId)) {
                showLeaderboard(activity, playId);
                return;
            }
        }

        showLeaderboards(activity);
    }

    /**
     * Follows the same order as showAchievements: refresh the connected state, then open the board
     * for leaderboardId with request code 0.
     */
    public synchronized void showLeaderboard(BaseActivity activity, String leaderboardId) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount(activity);
        updateConnected(activity, account);
        if (account == null)
            return;

        final LeaderboardsClient client = Games.getLeaderboardsClient(activity, account);
        client
                .getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(intent -> activity.startActivityForResult(intent, 0));
    }

    /**
     * Same as showLeaderboard, but opens the screen listing every leaderboard.
     */
    public synchronized void showLeaderboards(BaseActivity activity) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount(activity);
        updateConnected(activity, account);
        if (account == null)
            return;

        final LeaderboardsClient client = Games.getLeaderboardsClient(activity, account);
        client
                .getAllLeaderboardsIntent()
                .addOnSuccessListener(intent -> activity.startActivityForResult(intent, 0));

    }

    /**
     * Returns true only for a successful result; that path then connects, authenticates Firebase
     * and reloads high scores. A null, cancelled or failed result disables auto-sign-in so that
     * autoConnect stops retrying.
     */
    public synchronized boolean signedInResult(BaseActivity activity, Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result != null && result.isSuccess()) {
            // Sign-in successful, updated UI and auth with firebase
            updateConnected(activity, result.getSignInAccount());
            mFirebaseService.get().authenticateWithPlayGames();
            reloadHighScore();
            return true;
        } else {
            // Sign-in canceled or failed because of other reasons, stop signing in automatically
            setAutoConnect(false);
            return false;
        }
    }

    /**
     * Submits value unchanged, with no read first. The analytics event is logged right after,
     * without waiting for the submission to finish.
     */
    public synchronized void submitLeaderboardScore(String leaderboardId, long value) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount();
        if (account == null)
            return;

        // Submit score
        Games.getLeaderboardsClient(mContext, account).submitScore(leaderboardId, value);

        // Log to analytics (Firebase)
        Bundle bundle = new Bundle();
        bundle.putString("leaderboard_id", leaderboardId);
        bundle.putLong(FirebaseAnalytics.Param.SCORE, value);
        mFirebaseService.get().logEvent(FirebaseAnalytics.Event.POST_SCORE, bundle);
    }

    /**
     * Unlocks the achievement and records an unlock analytics event.
     */
    protected synchronized void unlockAchievement(String achievementId) {
        if (!isPlayApplication())
            return;

        GoogleSignInAccount account = getLastSignedInAccount();
        if (account == null)
            return;

        AchievementsClient client = Games.getAchievementsClient(mContext, account);
        client.unlock(achievementId);

        // Log to analytics (Firebase)
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID, achievementId);
        mFirebaseService.get().logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, bundle);
    }

    /**
     * Runs on the async service. MOVES and TIME unlock when the result is at or below the
     * threshold, POINTS when it is at or above it, and GAMES on every call. Incremental
     * achievements are advanced instead: by moves, by whole seconds, by points, or by 1 for GAMES.
     */
    public void updateAchievements(int tableId, int moves, long time, int points) {
        if (!isPlayApplication())
            return;

        mAsyncService.execute(() -> {
            Collection<Achievement> achievements = mRepository.get().getAchievements(tableId);
            if (achievements == null)
                return;

            for (Achievement achievement : achievements) {
                switch (achievement.getType()) {
                    case MOVES:
                        if (achievement.isIncremental())
                            incrementAchievement(achievement.getPlayId(), moves);
                        else if (moves <= achievement.getValue())
                            unlockAchievement(achievement.getPlayId());

                        break;

                    case TIME:
                        if (achievement.isIncremental())
                            incrementAchievement(achievement.getPlayId(), (int) (time / 1000));
                        else if (time <= achievement.getValue())
                            unlockAchievement(achievement.getPlayId());

                        break;

                    case POINTS:
                        if (achievement.isIncremental())
                            incrementAchievement(achievement.getPlayId(), points);
                        else if (points >= achievement.getValue())
                            unlockAchievement(achievement.getPlayId());

                        break;

                    case GAMES:
                        if (achievement.isIncremental())
                            incrementAchievement(achievement.getPlayId(), 1);
                        else
                            unlockAchievement(achievement.getPlayId());

                        break;
                }
            }
        });
    }

    /**
     * Used after a failure, a cancel or connect, where no account object is at hand.
     */
    protected synchronized void updateConnected(BaseActivity activity) {
        // Reads the raw cached account, so unlike getLastSignedInAccount an expired account
        // still counts as connected here.
        updateConnected(activity, GoogleSignIn.getLastSignedInAccount(mContext));
    }

    /**
     * Posts true for any non-null account and sets the popup anchor for it. A null account posts
     * false.
     */
    protected synchronized void updateConnected(
            BaseActivity activity, GoogleSignInAccount accountData) {
        // Check if game knows it's signed in
        boolean isSignedIn = accountData != null;
        if (isSignedIn)
            setViewForPopups(activity, accountData);

        // Update UI
        mIsConnected.postValue(isSignedIn);
    }

    /**
     * Runs on the async service with the same four result types as updateAchievements. TIME passes
     * raw milliseconds to both the increment and the submit paths. GAMES submits 1 or adds 1.
     */
    public void updateLeaderboards(int tableId, int moves, long time, int points) {
        if (!isPlayApplication())
            return;

        mAsyncService.execute(() -> {
            Collection<Leaderboard> leaderboards =
                    mRepository.get().getLeaderboards(tableId);

            for (Leaderboard leaderboard : leaderboards) {
                switch (leaderboard.getType()) {
                    case MOVES:
                        if (leaderboard.isIncremental())
                            incrementLeaderboardScore(leaderboard.getPlayId(), moves);
                        else
                            submitLeaderboardScore(leaderboard.getPlayId(), moves);
                        break;

                    case TIME:
                        if (leaderboard.isIncremental())
                            incrementLeaderboardScore(leaderboard.getPlayId(), time);
                        else
                            submitLeaderboardScore(leaderboard.getPlayId(), time);
                        break;

                    case POINTS:
                        if (leaderboard.isIncremental())
                            incrementLeaderboardScore(leaderboard.getPlayId(), points);
                        else
                            submitLeaderboardScore(leaderboard.getPlayId(), points);
                        break;

                    case GAMES:
                        if (leaderboard.isIncremental())
                            incrementLeaderboardScore(leaderboard.getPlayId(), 1);
                        else
                            submitLeaderboardScore(leaderboard.getPlayId(), 1);
                        break;
                }
            }
        });
    }

    /** Updates the achievements and leaderboards that are influenced by the result of a specific game. */
    public void updateScores(int tableId, int moves, long time, int points) {
        // Results with zero or negative moves or time are dropped before anything is sent. Points
        // may be zero.
        if (moves <= 0 || time <= 0)
            return;
        if (!isPlayApplication())
            return;

        // Update achievements and leaderboards
        updateAchievements(tableId, moves, time, points);
        updateLeaderboards(tableId, moves, time, points);
    }
}
