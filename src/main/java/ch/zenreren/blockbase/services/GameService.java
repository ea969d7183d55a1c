/*
 * Keeps the block puzzle's tables, saved games and daily challenge in the block database and the
 * statistics store. Work that touches the database is handed to the async service and wrapped in a
 * Room transaction, and results come back through callbacks. The challenge of the day is built
 * from a seed derived from today's date. Its seed, configuration, point goal and reported flag are
 * shared state guarded by one monitor and mirrored into shared preferences. The constructor
 * schedules initialization, which restores or regenerates that state before the initialized
 * LiveData turns true.
 */
package ch.zenreren.blockbase.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.data.Game;
import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockbase.data.Piece;
import ch.zenreren.blockbase.data.Table;
import ch.zenreren.blockbase.data.TablePiece;
import ch.zenreren.blockbase.data.TableRelation;
import ch.zenreren.blockbase.game.GameConfiguration;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.game.ShareCode;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.IInitializable;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.util.ResultCallback;
import ch.zenreren.puzzle.viewmodel.GameState;

import dagger.Lazy;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameService extends ch.zenreren.puzzle.services.GameService implements IInitializable {
    protected static final String LOG_NAME = "GameService";
    /**
     * Preference file and keys for the persisted challenge. The share code stores the
     * configuration as text, and the seed tells whether the stored values belong to today.
     */
    protected static final String SETTINGS_CHALLENGE_NAME = "challenge";
    protected static final String SETTINGS_CHALLENGE_KEY_SEED = "seed";
    protected static final String SETTINGS_CHALLENGE_KEY_SHARE_CODE = "share";
    protected static final String SETTINGS_CHALLENGE_KEY_POINT_GOAL = "goal";
    protected static final String SETTINGS_CHALLENGE_KEY_HIGH_SCORE_STATE = "highScoreReported";

    protected final Lazy<BlockDatabase> mBlockDatabase;
    protected final Lazy<BlockDataCreator> mDataCreator;

    /**
     * Guards every challenge field below. Java monitors are reentrant, so newChallenge can call
     * calculateChallengePointGoal and generateChallenge while already holding this lock.
     */
    protected final Object mChallengeMonitor = new Object();
    protected long mChallengeSeed;
    protected GameConfiguration mChallengeConfiguration;
    protected int mChallengePointGoal;
    /**
     * True once this challenge's high score has gone to Play Games. newChallenge clears it, and
     * reportPlayGamesScore sets it at most once per challenge.
     */
    protected boolean mChallengeHighScoreReported = false;

    /**
     * Starts false and is posted true only at the end of initialize, so observers can wait until
     * the challenge fields hold real values instead of their defaults.
     */
    protected final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);

    /**
     * Scope for executeGetTableForConfiguration. INCLUDE searches every table, EXCLUDE searches
     * every table but the challenge table, and EXCLUSIVE searches only the challenge table.
     */
    protected enum ChallengeGameSearchCondition {
        INCLUDE,
        EXCLUDE,
        EXCLUSIVE
    }

    public GameService(
            GameApplication gameApplication,
            AsyncService asyncService,
            Lazy<PlayGamesService> playGamesService,
            Lazy<FirebaseService> firebaseService,
            Lazy<StatisticDatabase> statisticDatabase,
            Lazy<BlockDatabase> blockDatabase,
            Lazy<BlockDataCreator> dataCreator
    ) {
        super(gameApplication, asyncService, playGamesService, firebaseService, statisticDatabase);

        mBlockDatabase = blockDatabase;
        mDataCreator = dataCreator;

        // Challenge restoration reads preferences and resources, so it runs off the calling
        // thread. Until it finishes, mChallengeSeed stays 0 and the configuration stays null.
        mAsyncService.execute(this::initialize);
    }

    /**
     * Overwrites an existing table row in place rather than inserting a new one, so tableId must
     * already exist in the table DAO. Returns the rebuilt relation after the piece set and game
     * are reset.
     */
    private TableRelation executeCreateCustomGame(
            int tableId,
            GameConfiguration configuration
    ) {
        // Only the challenge table carries a point goal. Any other table gets 0 in the statistics
        // row written below.
        int pointGoal = 0;
        if(tableId == StaticDataCreator.CHALLENGE_TABLE_ID) {
            pointGoal = mChallengePointGoal;
        }

        final int finalPointGoal = pointGoal;
        // The piece rows, table settings and fresh game are replaced in one transaction, so a
        // reader never sees new dimensions paired with an old field or an old piece set.
        TableRelation tableRelation = mBlockDatabase.get().runInTransaction(() -> {
            // remove all old no longer used associated entities
            mBlockDatabase.get().pieceDao().deleteRelations(tableId);

            mBlockDatabase.get().tableDao().updateCustomTable(
                    tableId,
                    configuration.getWidth(),
                    configuration.getHeight(),
                    configuration.getOptions(),
                    configuration.isShowHints());

            // Each enabled piece covers an inclusive id range, and every id becomes its own table
            // piece with weight 1. A range from 5 to 7 inserts three rows with equal probability.
            for(BlockDataCreator.CustomSettingsPiece piece : configuration.getEnabledPieces()) {
                for(int pieceId = piece.getIdRangeFrom(); pieceId <= piece.getIdRangeTo(); pieceId++) {
                    TablePiece tablePiece = new TablePiece();
                    tablePiece.tableId = tableId;
                    tablePiece.pieceId = pieceId;
                    tablePiece.probability = 1;

                    mBlockDatabase.get().pieceDao().insert(tablePiece);
                }
            }

            // The old game's field was sized for the previous dimensions, so it must be replaced
            // after the table update.
            executeResetTable(tableId);

            return getTableRelation(tableId);
        });

        // Statistics live in a separate database, so this runs in its own transaction after the
        // block data is committed. It writes zeros and the point goal for the table.
        mStatisticDatabase.get().runInTransaction(() -> {
            mStatisticDatabase.get().statisticDao().update(tableId, 0, 0, 0, finalPointGoal);
        });

        return tableRelation;
    }

    /**
     * Maps difficulty linearly onto the resource range and truncates. Difficulty 0.3528 with a
     * range of 100 to 1100 gives (int)452.8 = 452.
     */
    public int calculateChallengePointGoal(GameConfiguration configuration) {
        synchronized (mChallengeMonitor) {
            double difficulty = calculateDifficulty(configuration);

            int minGoal = mContext.getResources().getInteger(R.integer.challenge_game_goal_min);
            int maxGoal = mContext.getResources().getInteger(R.integer.challenge_game_goal_max);

            return (int)(difficulty * (maxGoal - minGoal) + minGoal);
        }
    }

    /**
     * Returns a product of three factors for piece mix, board width and option count, each scaled
     * into a fixed band. The average piece difficulty d becomes 1 - (d - 1)/10, so d = 1 gives 1.0
     * and d = 3 gives 0.8.
     */
    public double calculateDifficulty(GameConfiguration configuration) {
        synchronized (mChallengeMonitor) {
            double sumDifficulty = 0;
            double sumPiecesCount = 0;
            for(BlockDataCreator.CustomSettingsPiece piece : configuration.getEnabledPieces()) {
                // Weights each piece group by how many ids its range covers, so a range of four
                // ids counts four times as much as a single id.
                double pieceCount = piece.getIdRangeTo() - piece.getIdRangeFrom() + 1;
                sumDifficulty += piece.getDifficulty() * pieceCount;
                sumPiecesCount += pieceCount;
            }

            int minWidth = mContext.getResources().getInteger(R.integer.custom_game_size_min);
            int maxWidth = mContext.getResources().getInteger(R.integer.custom_game_size_max);
            // Only the width is used for size, since challenges are square. A width halfway
            // between the custom size limits gives 0.5.
            double sizePart = configuration.getWidth() - minWidth;
            double sizeBase = maxWidth - minWidth;
            double size = sizePart / sizeBase;

            int minOptions = mContext.getResources().getInteger(R.integer.challenge_game_options_min);
            int maxOptions = mContext.getResources().getInteger(R.integer.challenge_game_options_max);
            double optionsPart = configuration.getOptions() - minOptions;
            double optionsBase = maxOptions - minOptions;
            double options = optionsPart / optionsBase;

            double difficultyBase = sumDifficulty / sumPiecesCount;
            difficultyBase = 1 - (difficultyBase - 1)/10;

            // Worked example: piece factor 0.8 gives 0.84, size 0.5 gives 0.7, options 0 gives
            // 0.6, and the product is 0.3528. Each factor keeps a floor (0.2, 0.4, 0.6) so no
            // single part can drive the result to zero.
            return (difficultyBase * 0.8 + 0.2) * (size * 0.6 + 0.4) * (options * 0.4 + 0.6);
        }
    }

    /**
     * Packs the date into one long. The month is multiplied by 100000 and the day by 10, so month
     * 12 adds 1,200,000 and day 31 adds 310. These fields never overlap, so distinct days give
     * distinct seeds.
     */
    public long calculateSeed(LocalDate date) {
        return date.getYear() * 1000000000L
                + date.getMonthValue() * 100000L
                + date.getDayOfMonth() * 10L;
    }

    /**
     * Runs the rebuild on the async service and delivers the resulting relation to the listener.
     */
    protected void createCustomGame(
            int tableId,
            GameConfiguration configuration,
            ResultCallback<TableRelation> listener
    ) {
        mAsyncService.execute(
                () -> executeCreateCustomGame(tableId, configuration),
                listener
        );
    }

    /**
     * Public entry for the player's own custom game, which always targets the fixed custom table
     * id.
     */
    public void createCustomGame(
            GameConfiguration configuration,
            ResultCallback<TableRelation> listener
    ) {
        createCustomGame(StaticDataCreator.CUSTOM_TABLE_ID, configuration, listener);
    }

    /**
     * Must run inside a database transaction, since it reads several DAOs. Returns the first table
     * whose size, option count, hint flag and exact piece set all equal the configuration, or null
     * if there is none.
     */
    protected TableRelation executeGetTableForConfiguration(GameConfiguration configuration,
                                                       ChallengeGameSearchCondition condition
    ) {
        final List<Table> tables;
        if(condition == ChallengeGameSearchCondition.EXCLUSIVE) {
            Table table = mBlockDatabase.get().tableDao().loadById(StaticDataCreator.CHALLENGE_TABLE_ID);
            if(table == null) {
                // EXCLUSIVE mode with no challenge table row yet yields null, which callers treat
                // as a cue to create the table.
                return null;
            }
            tables = Collections.singletonList(table);
        } else {
            tables = mBlockDatabase.get().tableDao().loadAll();
        }

        for(Table table : tables) {
            // Skip the challenge table when it is excluded
            if(condition == ChallengeGameSearchCondition.EXCLUDE &&
                    table.tableId == StaticDataCreator.CHALLENGE_TABLE_ID) {
                continue;
            }

            // The cheap column comparisons come first, so piece rows are loaded only for tables
            // whose settings already match.
            if(table.width != configuration.getWidth() || table.height != configuration.getHeight()
                || table.places != configuration.getOptions() || table.showHints != configuration.isShowHints()) {
                continue;
            }

            // all options are a match, check if all needed pieces are part of the table
            List<Integer> expectedPieceIds = new ArrayList<>(configuration.getEnabledPieces().size());
            for(BlockDataCreator.CustomSettingsPiece piece : configuration.getEnabledPieces()) {
                for(int pieceId = piece.getIdRangeFrom(); pieceId <= piece.getIdRangeTo(); pieceId++) {
                    expectedPieceIds.add(pieceId);
                }
            }

            boolean tableFound = true;
            List<Piece> tablePieces = mBlockDatabase.get().pieceDao().loadByTableId(table.tableId);
            for(Piece tablePiece : tablePieces) {
                // Each table piece crosses off one expected id. The Integer cast selects
                // remove(Object) rather than remove(int index). A piece outside the configuration,
                // or a repeated piece id, ends the match.
                if(expectedPieceIds.contains(tablePiece.pieceId)) {
                    expectedPieceIds.remove((Integer)tablePiece.pieceId);
                } else {
                    tableFound = false;
                    break;
                }
            }

            // Anything left over in the list is an enabled piece that the table lacks, so the two
            // sets must be equal rather than one merely containing the other.
            if(tableFound && expectedPieceIds.isEmpty()) {
                return getTableRelation(table.tableId);
            }

        }

        return null;
    }

    /**
     * Sends moves, time and points unconditionally. The checks that limit challenge reporting are
     * done in reportPlayGamesScore before this is called.
     */
    protected void forceReportPlayGamesScore(TableStatistic statistic) {
        mPlayGamesService.get().updateScores(statistic.getTableId(), statistic.getMoves(),
                statistic.getTimeMillis(), statistic.getPoints().getValue());

        Log.i(LOG_NAME, "Game scores reported to Google Play Games");
    }

    /**
     * Produces the same configuration for the same seed, since every choice is drawn in a fixed
     * order from one seeded Random. Reordering or adding draws changes every day's challenge.
     */
    public GameConfiguration generateChallenge(long seed) {
        synchronized (mChallengeMonitor) {
            Random random = new Random(seed);

            int minSize = mContext.getResources().getInteger(R.integer.challenge_game_size_min);
            final int maxSize = mContext.getResources().getInteger(R.integer.challenge_game_size_max);
            final int stepsSize = mContext.getResources().getInteger(R.integer.challenge_game_size_steps);

            int minOptions = mContext.getResources().getInteger(R.integer.challenge_game_options_min);
            final int maxOptions = mContext.getResources().getInteger(R.integer.challenge_game_options_max);

            int minPieces = mContext.getResources().getInteger(R.integer.challenge_game_pieces_min);
            final int maxPieces = mContext.getResources().getInteger(R.integer.challenge_game_pieces_max);

            // Picks a width on the step grid from min inclusive to max exclusive. With min 6, max
            // 12 and step 2, nextInt(3) yields 6, 8 or 10.
            int width = random.nextInt((maxSize - minSize)/stepsSize) * stepsSize + minSize;
            // The option count ranges from min up to max - 1.
            int options = random.nextInt(maxOptions - minOptions) + minOptions;

            List<BlockDataCreator.CustomSettingsPiece> pieces = mDataCreator.get().getCustomSettingsPieces();

            // The number of pieces to flip lies between minPieces and the smaller of the list size
            // and maxPieces, excluding that upper value.
            int piecesRange = Math.min(pieces.size(), maxPieces) - minPieces;
            int touchedPiecesCount = random.nextInt(piecesRange) + minPieces;

            // Drawing from a copy and removing each chosen entry means no piece is toggled twice.
            // Toggling flips the piece's activation relative to whatever state the list handed
            // out.
            List<BlockDataCreator.CustomSettingsPiece> possiblePieces = new ArrayList<>(pieces);
            for(int i = 0; i < touchedPiecesCount; i++) {
                int index = random.nextInt(possiblePieces.size());
                BlockDataCreator.CustomSettingsPiece piece = possiblePieces.remove(index);

                piece.setActivated(!piece.isActivated());
            }

            // The challenge is square and always hides hints, and it carries the toggled piece
            // list as its enabled-piece source.
            return new GameConfiguration(StaticDataCreator.CHALLENGE_TABLE_ID, width, width, options, false, pieces);
        }
    }

    public long getChallengeOfTheDaySeed() {
        return calculateSeed(getToday());
    }

    /**
     * Challenge and table scores are points, where a higher value ranks better.
     */
    @Override
    public boolean getHighScoreMoreIsBetter() {
        return true;
    }

    @Override
    public StatisticType getHighScoreType() {
        return StatisticType.POINTS;
    }

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    /**
     * When the requested configuration equals today's challenge, the call resolves to the
     * challenge table, creating it if needed. Any other configuration is looked up among the
     * remaining tables and may resolve to null.
     */
    public void getTableForConfiguration(
            GameConfiguration configuration,
            ResultCallback<TableRelation> callback
    ) {
        long seed = getChallengeOfTheDaySeed();
        GameConfiguration matchConfiguration;

        // Check whether the configuration is the challenge of today.
        synchronized (mChallengeMonitor) {
            // The cached configuration is reused only when it belongs to today. Otherwise today's
            // challenge is regenerated from its seed for the comparison.
            boolean todaysChallenge = mChallengeSeed == seed;
            if(todaysChallenge) {
                matchConfiguration = mChallengeConfiguration;
            } else {
                matchConfiguration = generateChallenge(seed);
            }

            if(!configuration.equals(matchConfiguration)) {
                // Configuration does not match our challenge, just try to find the matching table
                mAsyncService.execute(
                        () ->
                                mBlockDatabase.get().runInTransaction(
                                        () -> executeGetTableForConfiguration(
                                                configuration,
                                                ChallengeGameSearchCondition.EXCLUDE)),
                        callback
                );
                return;
            }

            // A configuration matching a newly generated challenge is adopted as the current
            // challenge, which resets its goal and reported flag before the table is built.
            if(!todaysChallenge) {
                newChallenge(matchConfiguration, seed);
            }
        }

        // If we have a match, set up the challenge and return that table
        mAsyncService.execute(
                () ->
                        mBlockDatabase.get().runInTransaction(
                                () -> {
                                    // Reuses the challenge table if its stored settings already
                                    // equal the configuration. Otherwise it is rebuilt with a
                                    // fresh game and statistics.
                                    TableRelation relation = executeGetTableForConfiguration(configuration, ChallengeGameSearchCondition.EXCLUSIVE);

                                    if(relation != null) {
                                        return relation;
                                    }

                                    return executeCreateCustomGame(StaticDataCreator.CHALLENGE_TABLE_ID, matchConfiguration);
                                }
                        ),
                callback);
    }

    /**
     * The single source of "today" for seed calculation.
     */
    public LocalDate getToday() {
        return LocalDate.now();
    }

    protected void initialize() {
        synchronized (mChallengeMonitor) {
            mChallengeSeed = getChallengeOfTheDaySeed();
            Log.i(LOG_NAME, "Challenge of the day seed: " + mChallengeSeed);

            SharedPreferences preferences = mContext.getSharedPreferences(SETTINGS_CHALLENGE_NAME, Context.MODE_PRIVATE);
            // Stored values are used only when they were saved for today's seed. A stale or absent
            // seed leads to a new challenge.
            if(preferences.contains(SETTINGS_CHALLENGE_KEY_SEED)
                    && mChallengeSeed == preferences.getLong(SETTINGS_CHALLENGE_KEY_SEED, 0)) {
                try {
                    // The configuration is rebuilt from its share code. The point goal and
                    // reported flag are read back instead of recomputed, so a success already
                    // reported today stays reported.
                    ShareCode code = ShareCode.parseCode(preferences.getString(SETTINGS_CHALLENGE_KEY_SHARE_CODE, ""));

                    mChallengeConfiguration = GameConfiguration.parseGameConfiguration(mDataCreator.get(), code);
                    mChallengePointGoal = preferences.getInt(SETTINGS_CHALLENGE_KEY_POINT_GOAL, 0);
                    mChallengeHighScoreReported = preferences.getBoolean(SETTINGS_CHALLENGE_KEY_HIGH_SCORE_STATE, false);
                } catch (ParseException exception) {
                    // A share code that cannot be parsed is replaced by the challenge generated
                    // again from today's seed, so the challenge configuration is never null.
                    mFirebaseService.get().logException(exception);
                    newChallenge(generateChallenge(mChallengeSeed), mChallengeSeed);
                }
            } else {
                // The seed is assigned again here, so mChallengeSeed and the generated
                // configuration come from the same computation.
                GameConfiguration configuration = generateChallenge(mChallengeSeed = getChallengeOfTheDaySeed());
                newChallenge(configuration, mChallengeSeed);
            }
        }

        // postValue is used because this runs on a background thread.
        mIsInitialized.postValue(true);
    }

    /**
     * True only after a challenge score counted as a new high score has been reported for the
     * current challenge.
     */
    public boolean isChallengeSuccess() {
        synchronized (mChallengeMonitor) {
            return mChallengeHighScoreReported;
        }
    }

    /**
     * Ordinary tables are read as stored. The challenge table is checked against the date first,
     * so a session that crosses midnight gets the new day's challenge.
     */
    public void loadTable(int tableId, ResultCallback<TableRelation> listener) {
        if(tableId != StaticDataCreator.CHALLENGE_TABLE_ID) {
            mAsyncService.execute(
                    () -> mBlockDatabase.get().runInTransaction(
                            () -> getTableRelation(tableId)
                    ),
                    listener
            );
            return;
        }

        synchronized (mChallengeMonitor) {
            long todaysChallengeSeed = getChallengeOfTheDaySeed();
            if (mChallengeSeed != todaysChallengeSeed) {
                // A new day replaces the challenge and rebuilds the table from it, which also
                // clears the previous day's game and statistics.
                newChallenge(generateChallenge(todaysChallengeSeed), todaysChallengeSeed);

                createCustomGame(tableId, mChallengeConfiguration, listener);
            } else {
                mAsyncService.execute(
                        () ->
                                mBlockDatabase.get().runInTransaction(
                                        () -> {
                                            TableRelation relation = executeGetTableForConfiguration(mChallengeConfiguration, ChallengeGameSearchCondition.EXCLUSIVE);

                                            // The table id is checked again so that only the
                                            // challenge table itself is returned. A failed match
                                            // falls through to rebuilding it.
                                            if(relation != null && relation.table != null && relation.table.tableId == StaticDataCreator.CHALLENGE_TABLE_ID) {
                                                return relation;
                                            }

                                            return executeCreateCustomGame(tableId, mChallengeConfiguration);
                                        }
                                ),
                        listener
                );
            }
        }
    }

    /**
     * Computes the goal before any field changes, then replaces all challenge state together and
     * persists it. apply writes to disk asynchronously, and the in-memory fields are already
     * current.
     */
    protected void newChallenge(GameConfiguration configuration, long seed) {
        synchronized (mChallengeMonitor) {
            int pointGoal = calculateChallengePointGoal(configuration);

            mChallengeSeed = seed;
            mChallengeConfiguration = configuration;
            mChallengePointGoal = pointGoal;
            mChallengeHighScoreReported = false;

            SharedPreferences preferences = mContext.getSharedPreferences(SETTINGS_CHALLENGE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(SETTINGS_CHALLENGE_KEY_SEED, mChallengeSeed);
            // The configuration is saved as its share code text, which initialize parses back with
            // GameConfiguration.parseGameConfiguration.
            editor.putString(SETTINGS_CHALLENGE_KEY_SHARE_CODE, mChallengeConfiguration.getConfigurationCode().getCode());
            editor.putInt(SETTINGS_CHALLENGE_KEY_POINT_GOAL, mChallengePointGoal);
            editor.putBoolean(SETTINGS_CHALLENGE_KEY_HIGH_SCORE_STATE, mChallengeHighScoreReported);

            editor.apply();
        }
    }

    @Override
    protected void reportPlayGamesScore(TableStatistic statistic) {
        // Challenge scores reach Play Games at most once per challenge, and only when they set a
        // new high score. Scores for other tables are always forwarded.
        if(statistic.getTableId() == StaticDataCreator.CHALLENGE_TABLE_ID) {
            if(mChallengeHighScoreReported) {
                // score has already been reported
                return;
            }

            if(isNewHighScore(statistic)) {
                // The flag is persisted right away, so a restart later the same day does not
                // report the challenge again.
                mChallengeHighScoreReported = true;

                // remember that the challenge high score has been reported
                SharedPreferences preferences = mContext.getSharedPreferences(SETTINGS_CHALLENGE_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(SETTINGS_CHALLENGE_KEY_HIGH_SCORE_STATE, mChallengeHighScoreReported);

                editor.apply();

                Log.i(LOG_NAME, "Reporting challenge game success to Google Play Games");
            } else {
                return;
            }
        }

        forceReportPlayGamesScore(statistic);
    }

    public void resetTable(int tableId) {
        resetTable(tableId, null);
    }

    /**
     * The reset runs inside a transaction on the async service, and the optional callback runs
     * once it finishes.
     */
    public void resetTable(int tableId, Runnable callback) {
        mAsyncService.execute(
                () -> {
                    mBlockDatabase.get().runInTransaction(
                            () -> executeResetTable(tableId));
                },
                callback
        );
    }

    @Override
    public void shutDown() {
        // Observers see the service as uninitialized again after shutdown.
        mIsInitialized.postValue(false);
    }

    /**
     * Saves without a completion callback.
     */
    public void updateGame(int tableId, GameState state, byte[] gameField, Integer[] gamePieces) {
        updateGame(tableId, state, gameField, gamePieces, null);
    }

    /**
     * Replaces the stored game for the table with the given state, field and piece slots in one
     * transaction.
     */
    public void updateGame(
            int tableId,
            GameState state,
            byte[] gameField,
            Integer[] gamePieces,
            Runnable callback
    ) {
        mAsyncService.execute(
                () -> {
                    mBlockDatabase.get().runInTransaction(() -> {
                        Game game = new Game();
                        game.tableId = tableId;
                        game.state = state;
                        // The field is copied into the entity, so later changes the caller makes
                        // to its array do not alter what is written.
                        game.field = new byte[gameField.length];
                        System.arraycopy(gameField, 0, game.field, 0, gameField.length);

                        List<GamePiece> gamePiecesRelation = new ArrayList<>(gamePieces.length);
                        for(int i = 0; i < gamePieces.length; i++) {
                            // Empty slots are skipped, but each stored piece keeps its slot index
                            // i. Slots [3, null, 7] store pieces 3 and 7 at indices 0 and 2, so
                            // gaps survive a reload.
                            if(gamePieces[i] == null) {
                                continue;
                            }

                            GamePiece gamePieceRelation = new GamePiece();
                            gamePieceRelation.tableId = tableId;
                            gamePieceRelation.pieceId = gamePieces[i];
                            gamePieceRelation.index = i;

                            gamePiecesRelation.add(gamePieceRelation);
                        }

                        // Old piece rows are deleted before the game row, and the new game is
                        // inserted before its pieces. The old data is fully removed before the new
                        // rows are written.
                        mBlockDatabase.get().gamePieceDao().deleteAllFromGame(tableId);
                        mBlockDatabase.get().gameDao().delete(tableId);

                        mBlockDatabase.get().gameDao().insert(game);
                        mBlockDatabase.get().gamePieceDao().insert(gamePiecesRelation);
                    });
                },
                callback
        );
    }

    @Override
    protected void updateHighScore(TableStatistic statistic, long newHighScore) {
        // The challenge table keeps no local high score. Its success is tracked only through the
        // reported flag.
        if(statistic.getTableId() == StaticDataCreator.CHALLENGE_TABLE_ID) {
            return;
        }

        if (isNewHighScore(statistic)) {
            updateHighScore(statistic.getTableId(), newHighScore);

            statistic.setHighScore(newHighScore);
        }
    }

    @Override
    public void updateStatistic(TableStatistic statistic) {
        // The Play Games check runs on the calling thread before the statistics write is queued,
        // so it sees the statistic as passed in.
        if(statistic.getTableId() == StaticDataCreator.CHALLENGE_TABLE_ID) {
            // challenge game, check for and update online scores
            reportPlayGamesScore(statistic);
		}

        mAsyncService.execute(() -> {
            mStatisticDatabase.get().runInTransaction(
                    () -> mStatisticDatabase.get().statisticDao().update(
                            statistic.getTableId(),
                            statistic.getMoves(),
                            statistic.getTimeMillis(),
                            statistic.getPoints().getValue()
                    )
            );
        });
    }

    /**
     * Must run inside a transaction. The table row must exist, since its size sets the new field
     * length, for example 8 x 8 gives 64 bytes, all zero.
     */
    private void executeResetTable(int tableId) {
        Table table = mBlockDatabase.get().tableDao().loadById(tableId);

        // create new game for the table
        Game game = new Game();
        game.tableId = tableId;
        game.state = GameState.NONE;
        game.field = new byte[table.height * table.width];

        // remove all old no longer used associated entities
        mBlockDatabase.get().gamePieceDao().deleteAllFromGame(game.tableId);
        mBlockDatabase.get().gameDao().delete(game.tableId);

        // finally write the new instances of the game
        mBlockDatabase.get().gameDao().insert(game);
    }

    /**
     * Must run inside a transaction. Assembles the table, each table piece with its weight and
     * loaded piece, and the saved game and game pieces for one table id.
     */
    private TableRelation getTableRelation(int tableId) {
        TableRelation tableRelation = new TableRelation();
        tableRelation.table = mBlockDatabase.get().tableDao().loadById(tableId);

        List<TableRelation.TablePieceRelation> tablePieceRelations = new ArrayList<>();

        List<TablePiece> tablePieces = mBlockDatabase.get().pieceDao().loadTablePieces(tableId);
        for(TablePiece tablePiece : tablePieces) {
            TableRelation.TablePieceRelation tablePieceRelation = new TableRelation.TablePieceRelation();
            tablePieceRelation.probability = tablePiece.probability;
            // Each piece is loaded with its own query, so the number of reads grows with the
            // table's piece count.
            tablePieceRelation.piece = mBlockDatabase.get().pieceDao().loadById(tablePiece.pieceId);

            tablePieceRelations.add(tablePieceRelation);
        }
        tableRelation.tablePieces = tablePieceRelations;

        tableRelation.game = mBlockDatabase.get().gameDao().loadById(tableId);
        tableRelation.gamePieces = mBlockDatabase.get().gamePieceDao().loadByTableId(tableId);

        return tableRelation;
    }
}
