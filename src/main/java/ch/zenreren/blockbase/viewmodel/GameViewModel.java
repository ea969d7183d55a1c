/*
 * A view model for a block-placing puzzle board. It keeps the board in two linked forms: a flat
 * row-major byte array of cell states (0 empty, 1 filled, -1 outside the shape), and a grid of
 * Block objects indexed [x][y] that the UI observes through mBlocks. A table is loaded through
 * setTableId or startGame, then loadTable and loadBlocks. A move runs through previewPiece or
 * placePiece, which call checkPieceConflict; placePiece then clears lines, scores the move, runs
 * checkGameEnds and saves through updateGame. mWidth and mHeight must be set and mBlockCoordinates
 * sized before either board array is filled.
 */
package ch.zenreren.blockbase.viewmodel;

import android.app.AlertDialog;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.TableRelation;
import ch.zenreren.blockbase.game.GameConfiguration;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;
import ch.zenreren.puzzle.view.AlertDialogHelper;
import ch.zenreren.puzzle.view.BaseActivity;
import ch.zenreren.puzzle.viewmodel.GameState;
import ch.zenreren.puzzle.viewmodel.ITableViewModel;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Subclasses define the board shape through isOutside and the line-clearing rule through
 * clearCompletedLines. The service, piece-option and statistic fields are not assigned in this
 * class, so a subclass must set them before any method uses them.
 */
public abstract class GameViewModel extends AndroidViewModel implements ITableViewModel {

    /**
     * Stored in mBlockStateShadow for cells that isOutside rejects, so those cells never read as
     * empty (0).
     */
    public static final byte BLOCK_OUTSIDE_VALUE = -1;

    /**
     * Starting value of mTableId; setTableId skips its same-id check for this value, so passing it
     * always reloads.
     */
    protected static final int TABLE_ID_INVALID = -10000;
    protected static final String LOG_NAME = "GameViewModel";

    protected Lazy<BlockDataCreator> mDataCreator;
    protected Lazy<SocialService> mSocialService;
    protected PlayGamesService mPlayGamesService;
    protected GameService mGameService;
    protected PieceOptionsModel mPieceOptionsModel;
    protected TableStatistic mStatistic;

    protected MutableLiveData<Boolean> mIsProcessing;

    protected MutableLiveData<GameState> mGameState;

    protected MutableLiveData<Integer> mTableId;
    protected MutableLiveData<Integer> mWidth;
    protected MutableLiveData<Integer> mHeight;
    /**
     * Gates the line-completion hints in previewPiece; loadTable overwrites it from the stored
     * table.
     */
    protected boolean mShowHints = true;

    /**
     * Row-major cell states, index y * width + x. Being volatile makes a newly assigned array
     * visible to other threads, but not writes into its elements.
     */
    protected volatile byte[] mBlockStateShadow = new byte[0];
    /**
     * Indexed [x][y] and allocated by loadTable. Entries are null for cells outside the shape,
     * which is why previewPiece and placePiece check for null.
     */
    protected volatile Block[][] mBlockCoordinates = new Block[0][0];
    /**
     * Holds only the blocks inside the shape, so resetPreview never meets a null.
     */
    protected final MutableLiveData<Collection<Block>> mBlocks = new MutableLiveData<>(new ArrayList<>());

    /**
     * The returned value is added to the move's points in placePiece.
     */
    protected abstract int clearCompletedLines();
    public abstract boolean isOutside(int x, int y);

    public GameViewModel(Application application) {
        super(application);

        // Stays true until a table has been loaded or the lookup has failed.
        mIsProcessing = new MutableLiveData<>(true);
        mTableId = new MutableLiveData<>(TABLE_ID_INVALID);
        mGameState = new MutableLiveData<>(GameState.NONE);
        mWidth = new MutableLiveData<>(0);
        mHeight = new MutableLiveData<>(0);
        Log.d(LOG_NAME, "Creating new view model");
    }

    /**
     * Triangular number of (n - 1) plus two, for n above 1: 2 cells give 3 points, 3 give 5, 4
     * give 8 and 5 give 12. Zero or negative counts give 0, and a single cell gives 1.
     */
    protected int calculatePoints(int countedElements) {
        if (countedElements <= 0) {
            return 0;
        }
        if (countedElements == 1) {
            return 1;
        }
        return countedElements * (countedElements - 1) / 2 + 2;
    }

    public boolean isChallengeSuccess() {
        return mGameService.isChallengeSuccess();
    }

    @Override
    public void confirmResult() {
        mGameState.setValue(GameState.SEE_RESULT);
        updateGame();
    }

    public void createCustomGame(GameConfiguration gameConfiguration) {
        mGameService.createCustomGame(gameConfiguration, this::loadTable);
    }

    public LiveData<Collection<Block>> getBlocks() {
        return mBlocks;
    }

    /**
     * Returns null until a board size above zero is loaded. It sets the activated flag on the
     * settings pieces returned by the data creator, so those shared objects now reflect the
     * current piece set.
     */
    public GameConfiguration getGameConfiguration() {
        if (mWidth.getValue() <= 0 || mHeight.getValue() <= 0) {
            return null;
        }

        List<BlockDataCreator.CustomSettingsPiece> customSettingsPieces = mDataCreator.get().getCustomSettingsPieces();

        for (BlockDataCreator.CustomSettingsPiece customSettingsPiece : customSettingsPieces) {
            customSettingsPiece.setActivated(false);
            for (Piece elem : this.mPieceOptionsModel.mPieces) {
                // Id ranges are inclusive at both ends: a range of 10 to 19 is activated by a
                // current piece with id 10, 15 or 19.
                if (customSettingsPiece.getIdRangeFrom() <= elem.getPieceId() && customSettingsPiece.getIdRangeTo() >= elem.getPieceId()) {
                    customSettingsPiece.setActivated(true);
                    break;
                }
            }
        }

        return new GameConfiguration(
                mTableId.getValue(),
                mWidth.getValue(),
                mHeight.getValue(),
                mPieceOptionsModel.getOptions().getValue().length,
                mShowHints,
                customSettingsPieces);
    }

    @Override
    public LiveData<GameState> getGameState() {
        return mGameState;
    }

    public LiveData<Integer> getHeight() {
        return mHeight;
    }

    @Override
    public LiveData<Boolean> getIsProcessing() {
        return mIsProcessing;
    }

    /**
     * Adds up the cell values rather than counting nonzero cells, and takes every row's length
     * from row 0, so the field is treated as a rectangular 0/1 grid. A piece with four cells
     * scores calculatePoints(4) = 8.
     */
    public int getPiecePoints(Piece piece) {
        byte[][] tempField = piece.getField();
        int count = 0;
        for (int i = 0; i < tempField.length; i++) {
            for (int j = 0; j < tempField[0].length; j++) {
                count += tempField[i][j];
            }
        }
        return calculatePoints(count);
    }

    @Override
    public TableStatistic getStatistic() {
        return mStatistic;
    }

    @Override
    public LiveData<Integer> getTableId() {
        return mTableId;
    }

    public LiveData<Integer> getWidth() {
        return mWidth;
    }

    @Override
    public boolean isNewHighScore() {
        return mGameService.isNewHighScore(mStatistic);
    }

    public boolean isShowHints() {
        return mShowHints;
    }

    /**
     * The stored field must hold exactly one byte per cell: an 8 by 6 table needs a 48-byte field.
     */
    protected boolean isValidGame(TableRelation tableData) {
        return tableData.game != null
                && tableData.game.field != null
                && tableData.game.field.length > 0
                && tableData.table.width * tableData.table.height == tableData.game.field.length;
    }

    /**
     * Needs mWidth, mHeight and a correctly sized mBlockCoordinates before it runs. Cells that the
     * given array does not cover start empty (0).
     */
    protected synchronized void loadBlocks(byte[] blockState) {
        int width = mWidth.getValue();
        int height = mHeight.getValue();
        List<Block> list = new ArrayList<>(width * height);
        // The shadow becomes the given array itself, so the outside markers written below also end
        // up in the caller's array.
        mBlockStateShadow = blockState;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int idx = y * width + x;
                byte state = blockState != null && idx < blockState.length ? blockState[idx] : 0;
                Block block = null;
                if (!isOutside(x, y)) {
                    block = new Block(x, y, state);
                    list.add(block);
                } else {
                    mBlockStateShadow[y * mWidth.getValue() + x] = BLOCK_OUTSIDE_VALUE;
                }
                mBlockCoordinates[x][y] = block;
            }
        }
        mBlocks.setValue(list);
    }

    /**
     * The order matters. The sizes are set first because loadBlocks reads them. mBlockCoordinates
     * is allocated before loadBlocks fills it. Piece options are loaded before checkGameEnds reads
     * them.
     */
    protected synchronized void loadTable(TableRelation tableData) {
        mWidth.setValue(tableData.table.width);
        mHeight.setValue(tableData.table.height);
        mTableId.setValue(tableData.table.tableId);
        mShowHints = tableData.table.showHints;

        mBlockCoordinates = new Block[tableData.table.width][tableData.table.height];

        // Must come before checkGameEnds in the valid branch, which reads the current options.
        mPieceOptionsModel.loadTable(tableData);

        if (!isValidGame(tableData)) {
            // A stored game that is missing or the wrong size is replaced by an all-empty board of
            // the table's size.
            loadBlocks(new byte[tableData.table.width * tableData.table.height]);
            mGameState.setValue(GameState.NONE);

            // The reset state is saved once the stored table is reset, so the reset cannot wipe it
            mGameService.resetTable(tableData.table.tableId, this::updateGame);
            getStatistic().loadHighScore(tableData.table.tableId, null);
            getStatistic().clear();
        } else {
            loadBlocks(tableData.game.field);
            // A saved game whose options no longer fit anywhere is given its final WON or LOST
            // state instead of the stored one.
            if (checkGameEnds()) {
                updateFinishedGameState();
            } else {
                mGameState.setValue(tableData.game.state);
            }
            // resumeGame is passed as the callback, so the timer restarts only after the statistic
            // has loaded, and only if the game is STARTED.
            getStatistic().load(tableData.table.tableId, this::resumeGame);
        }

        mIsProcessing.setValue(false);
    }

    @Override
    public synchronized void newGame() {
        Log.d(LOG_NAME, "Creating new game");
        if (mTableId.getValue() == null) {
            return;
        }

        // Relies on GameState's numeric values being ordered: a game that reached STARTED or a
        // later state gets its high score saved.
        if (mGameState.getValue().getValue() >= GameState.STARTED.getValue()) {
            mGameService.updateHighScore(mStatistic);
        }

        mGameState.setValue(GameState.NONE);

        List<Block> blocks = new ArrayList<>();

        mBlockStateShadow = new byte[mWidth.getValue() * mHeight.getValue()];
        for (int i = 0; i < mWidth.getValue(); i++) {
            for (int j = 0; j < mHeight.getValue(); j++) {
                Block block = null;
                if (!isOutside(i, j)) {
                    block = new Block(i, j, 0);
                    blocks.add(block);
                    mBlockStateShadow[j * mWidth.getValue() + i] = 0;
                } else {
                    mBlockStateShadow[j * mWidth.getValue() + i] = BLOCK_OUTSIDE_VALUE;
                }
                mBlockCoordinates[i][j] = block;
            }
        }
        mBlocks.setValue(blocks);

        mPieceOptionsModel.clear();
        getStatistic().reset();

        mPieceOptionsModel.generatePieces();

        updateGame();
    }

    @Override
    public void pauseGame() {
        getStatistic().stop();
    }

    /**
     * Checks only the piece's nonzero cells, reading the field as [x][y]. OUTSIDE returns at once
     * and wins over CONFLICT. A conflict is recorded, but scanning continues in case a later cell
     * is outside. The shadow is read only for cells that isOutside accepts. Example: piece cell
     * (1, 0) placed at (3, 2) checks shadow index 4 + 2 * width.
     */
    public synchronized PiecePlacement checkPieceConflict(int x, int y, Piece piece) {
        PiecePlacement result = PiecePlacement.FREE;

        for (int i = 0; i < piece.getWidth(); ++i) {
            for (int j = 0; j < piece.getHeight(); ++j) {
                if (piece.getField()[i][j] != 0) {
                    if (isOutside(i + x, j + y)) {
                        return PiecePlacement.OUTSIDE;
                    }

                    if (mBlockStateShadow[(i + x) + (j + y) * getWidth().getValue()] != 0) {
                        result = PiecePlacement.CONFLICT;
                    }
                }
            }
        }

        return result;
    }

    // The game ends when there is at least one piece option and none of them fits anywhere
    protected synchronized boolean checkGameEnds() {
        int x, y;
        int width = mWidth.getValue();
        int height = mHeight.getValue();
        boolean unusedPiece = false;
        Piece[] tempOptions = mPieceOptionsModel.getOptions().getValue();
        for (Piece tempOption : tempOptions) {
            if (tempOption == null) {
                continue;
            }

            boolean pieceWillFit = false;

            // Origins start at 1 minus the piece size, so placements whose bounding box hangs off
            // the top or left edge are tried too. A 3-wide piece tries x from -2 upward. The
            // search stops at the first FREE placement.
            for (x = 1 - tempOption.getWidth(); x < width; ++x) {
                for (y = 1 - tempOption.getHeight(); y < height; ++y) {
                    if (checkPieceConflict(x, y, tempOption) == PiecePlacement.FREE) {
                        pieceWillFit = true;
                        break;
                    }
                }
                if (pieceWillFit) {
                    break;
                }
            }

            // One fitting option is enough to keep the game going.
            if (pieceWillFit) {
                return false;
            } else {
                unusedPiece = true;
            }
        }

        // True only if at least one non-null option was tested and none fit. All-null options give
        // false.
        return unusedPiece;
    }

    /**
     * Returns false for a null piece, an OUTSIDE placement or a CONFLICT. On success it writes the
     * piece, scores the piece cells plus any cleared lines, removes the piece from the options and
     * updates the game state. It then saves the game.
     */
    public synchronized boolean placePiece(int x, int y, Piece piece) {
        if (piece == null) {
            return false;
        }
        PiecePlacement response = checkPieceConflict(x, y, piece);
        if (response == PiecePlacement.OUTSIDE) {
            return false;
        }
        // Placed between the two rejections: an OUTSIDE drop keeps the current preview, while a
        // CONFLICT drop clears it.
        resetPreview();
        if (response == PiecePlacement.CONFLICT) {
            return false;
        }
        for (int i = 0; i < piece.getWidth(); ++i) {
            for (int j = 0; j < piece.getHeight(); ++j) {
                // Only cells equal to 1 are written, while checkPieceConflict treats any nonzero
                // cell as part of the piece.
                if (piece.getField()[i][j] == 1) {
                    if (!isOutside(i + x, j + y) && mBlockCoordinates[i+x][j+y] != null) {
                        mBlockCoordinates[i + x][j + y].setWeight(1);
                        mBlockStateShadow[i + x + (j + y) * mWidth.getValue()] = 1;
                    }
                }
            }
        }

        int tempPoints = getPiecePoints(piece);
        // Runs after the piece's cells are written, so the newly placed cells count toward full
        // lines.
        int clearPoints = clearCompletedLines();
        tempPoints += clearPoints;

        getStatistic().increaseMoves(tempPoints);
        // Removed before checkGameEnds, so the piece just placed is not tested again.
        mPieceOptionsModel.removePiece(piece);

        if (checkGameEnds()) {
            updateFinishedGameState();
        } else {
            // The first successful move moves the state from NONE to STARTED. States that are
            // already STARTED or later are left as they are.
            if (mGameState.getValue().getValue() < GameState.STARTED.getValue()) {
                mGameState.setValue(GameState.STARTED);
            }
        }

        updateGame();
        return true;
    }

    /**
     * For each column and row the piece overlaps, the line counts as complete if every empty
     * shadow cell (0) in it lies under a piece cell. Outside cells (-1) count as filled. Example:
     * in a 5-wide row with cells 0 to 2 filled, a piece covering x 3 and 4 on that row completes
     * it. Every block in a complete line is marked SATISFIED.
     */
    protected synchronized void previewCompletedLines(int x, int y, Piece piece) {
        boolean clear;
        for (int i = x; i < x + piece.getWidth(); ++i) {
            if (i < 0 || i >= mWidth.getValue()) {
                continue;
            }

            clear = true;
            for (int j = 0; j < mHeight.getValue(); ++j) {
                if (mBlockStateShadow[j * mWidth.getValue() + i] == 0) {
                    // The bounds checks short-circuit before the field access, so the piece field
                    // is only indexed for j inside the piece's rows.
                    if (j < y || j >= y + piece.getHeight() || piece.getField()[i - x][j - y] == 0) {
                        clear = false;
                        break;
                    }
                }
            }
            if (clear) {
                for (int j = 0; j < mHeight.getValue(); ++j) {
                    // Cells outside the shape have null Blocks, so they are skipped.
                    if (!isOutside(i, j)) {
                        mBlockCoordinates[i][j].setState(Block.State.SATISFIED);
                    }
                }
            }
        }

        for (int j = y; j < y + piece.getHeight(); ++j) {
            if (j < 0 || j >= mHeight.getValue()) {
                continue;
            }

            clear = true;
            for (int i = 0; i < mWidth.getValue(); i++) {
                if (mBlockStateShadow[j * mWidth.getValue() + i] == 0) {
                    // The same short-circuit keeps i - x within the piece's columns before the
                    // field is read.
                    if (i < x || i >= x + piece.getWidth() || piece.getField()[i - x][j - y] == 0) {
                        clear = false;
                        break;
                    }
                }
            }
            if (clear) {
                for (int i = 0; i < mWidth.getValue(); ++i) {
                    if (!isOutside(i, j)) {
                        mBlockCoordinates[i][j].setState(Block.State.SATISFIED);
                    }
                }

            }
        }
    }

    /**
     * Returns false and clears any preview for a null piece or an OUTSIDE placement. Otherwise
     * every block is repainted: VIOLATED or SATISFIED under the piece's cells, NONE everywhere
     * else, so the previous preview is wiped. Line hints are painted afterwards, so they can
     * override NONE.
     */
    public synchronized boolean previewPiece(int x, int y, Piece piece) {
        if (piece == null) {
            resetPreview();
            return false;
        }

        Log.v(LOG_NAME, String.format("Previewing piece at [%d, %d]", x, y));

        PiecePlacement response = checkPieceConflict(x, y, piece);

        if (response == PiecePlacement.OUTSIDE) {
            resetPreview();
            return false;
        }

        Block.State preferredState = response == PiecePlacement.CONFLICT
                ? Block.State.VIOLATED
                : Block.State.SATISFIED;

        for (int i = 0; i < mBlockCoordinates.length; ++i) {
            for (int j = 0; j < mBlockCoordinates[0].length; ++j) {

                if (mBlockCoordinates[i][j] == null) {
                    continue;
                }

                // The block's position inside the piece. The block at (5, 3), with the piece at
                // (4, 2), maps to piece cell (1, 1).
                int blockX = i - x;
                int blockY = j - y;

                if (blockX < 0 || blockX >= piece.getWidth()
                        || blockY < 0 || blockY >= piece.getHeight()) {
                    mBlockCoordinates[i][j].setState(Block.State.NONE);
                } else if (piece.getField()[blockX][blockY] > 0) {
                    mBlockCoordinates[i][j].setState(preferredState);
                } else {
                    mBlockCoordinates[i][j].setState(Block.State.NONE);
                }
            }
        }

        // Hints appear only for a placement that would succeed, and only when the table has hints
        // turned on.
        if (response == PiecePlacement.FREE && mShowHints) {
            previewCompletedLines(x, y, piece);
        }

        return true;
    }

    /**
     * Changes only the highlight state; cell weights and the shadow are untouched.
     */
    public synchronized void resetPreview() {
        for (Block block : mBlocks.getValue()) {
            block.setState(Block.State.NONE);
        }
    }

    @Override
    public void restart() {
        newGame();
    }

    @Override
    public void resumeGame() {
        // Only a game in progress restarts the timer; finished or unstarted games stay stopped.
        if (mGameState.getValue() == GameState.STARTED) {
            getStatistic().start();
        }
    }

    /**
     * Skips reloading when the id has not changed, unless it is the invalid sentinel. If no table
     * is found, the custom and challenge ids are kept without loading anything. Any other id falls
     * back to loading table 3.
     */
    @Override
    public void setTableId(final int tableId) {
        if (tableId != TABLE_ID_INVALID && mTableId.getValue() != null && mTableId.getValue() == tableId) {
            Log.d(LOG_NAME,
                    String.format("Not reloading view model data, as given table id did not change (id: %d)", tableId));
            return;
        }

        mIsProcessing.setValue(true);

        Log.d(LOG_NAME, String.format("Loading view model data with tableId: %d", tableId));
        mGameService.loadTable(tableId, table -> {
            if (table == null || table.table == null) {
                // The custom and challenge ids can have no stored table yet, so the id is recorded
                // without board data.
                if (tableId == StaticDataCreator.CUSTOM_TABLE_ID || tableId == StaticDataCreator.CHALLENGE_TABLE_ID) {
                    mTableId.setValue(tableId);
                } else {
                    setTableId(3);
                    Log.d(LOG_NAME, "Table id has not been found in the database, so setting it to default (3)");
                }
                mIsProcessing.setValue(false);
            } else {
                loadTable(table);
                Log.d(LOG_NAME,
                        String.format("Loaded view model data with tableId: %d", table.table.tableId));
            }
        });
    }

    @Override
    public void shareConfiguration(BaseActivity activity) {
        // May be null when no board size has been loaded; it is passed on unchanged.
        GameConfiguration gameConfiguration = getGameConfiguration();
        mSocialService.get().share(
                activity,
                gameConfiguration);
    }

    @Override
    public void shareResult(BaseActivity activity) {
        GameConfiguration gameConfiguration = getGameConfiguration();
        mSocialService.get().share(
                activity,
                gameConfiguration,
                mStatistic.getTimeMillis(),
                mStatistic.getMoves(),
                mStatistic.getPoints().getValue());
    }

    @Override
    public void showCurrentLeaderboard(BaseActivity activity) {
        if (mTableId == null || mTableId.getValue() == null) {
            return;
        }
        mPlayGamesService.showCurrentLeaderboard(activity, mTableId.getValue());
    }

    /**
     * Accepts a size only if it lies within the minimum to maximum range and sits on the step grid
     * counted from the minimum. With a minimum of 6 and a step of 2, sizes 6, 8 and 10 pass and 7
     * fails. The options count must be in its range, and at least one piece must be enabled.
     */
    @Override
    public void startGame(BaseActivity activity, ch.zenreren.puzzle.game.GameConfiguration gameConfiguration, IGameConfigurationCallback callback) {
        if (!(gameConfiguration instanceof ch.zenreren.blockbase.game.GameConfiguration)) {
            callback.onConfigurationInvalid();
            return;
        }
        ch.zenreren.blockbase.game.GameConfiguration config = (ch.zenreren.blockbase.game.GameConfiguration) gameConfiguration;
        if (config.getWidth() < getApplication().getResources().getInteger(R.integer.custom_game_size_min)
                || config.getWidth() > getApplication().getResources().getInteger(R.integer.custom_game_size_max)
                || (config.getWidth() - getApplication().getResources().getInteger(R.integer.custom_game_size_min)) % getApplication().getResources().getInteger(R.integer.custom_game_size_steps) != 0) {
            callback.onConfigurationInvalid();
            return;
        }

        if (config.getHeight() < getApplication().getResources().getInteger(R.integer.custom_game_size_min)
                || config.getHeight() > getApplication().getResources().getInteger(R.integer.custom_game_size_max)
                || (config.getHeight() - getApplication().getResources().getInteger(R.integer.custom_game_size_min)) % getApplication().getResources().getInteger(R.integer.custom_game_size_steps) != 0) {
            callback.onConfigurationInvalid();
            return;
        }
        if (config.getOptions() < getApplication().getResources().getInteger(R.integer.custom_game_options_min)
                || config.getOptions() > getApplication().getResources().getInteger(R.integer.custom_game_options_max)) {
            callback.onConfigurationInvalid();
            return;
        }

        if (config.getEnabledPieces().size() <= 0) {
            callback.onConfigurationInvalid();
            return;
        }

        mGameService.getTableForConfiguration(config, table -> {
            if (table == null) {
                // No table matches the configuration, so the custom slot is checked. A game
                // started there is replaced only after the user confirms. Declining reloads that
                // existing custom game.
                mGameService.loadTable(StaticDataCreator.CUSTOM_TABLE_ID, defaultTable -> {
                    if (defaultTable.game != null && defaultTable.game.state == GameState.STARTED) {
                        AlertDialogHelper.show(
                                activity,
                                new AlertDialog.Builder(activity)
                                        .setCancelable(false)
                                        .setMessage(ch.zenreren.puzzle.R.string.text_game_configuration_confirm_new_game)
                                        .setPositiveButton(R.string.button_yes, (dialogInterface, i) -> {
                                            mGameService.createCustomGame(
                                                    config,
                                                    this::loadTable
                                            );
                                        })
                                        .setNegativeButton(R.string.button_no, (dialogInterface, i) -> {
                                            loadTable(defaultTable);
                                        }),
                                ch.zenreren.puzzle.R.string.title_import_game,
                                false
                        );
                    } else {
                        mGameService.createCustomGame(
                                config,
                                this::loadTable
                        );
                    }
                });
            } else {
                loadTable(table);
            }
        });
    }

    /**
     * A finished game counts as WON. On the challenge table it is LOST unless it set a new high
     * score.
     */
    protected void updateFinishedGameState() {
        GameState finalState = GameState.WON;
        if (mTableId.getValue() == StaticDataCreator.CHALLENGE_TABLE_ID && !mGameService.isNewHighScore(mStatistic)) {
            finalState = GameState.LOST;
        }
        mGameState.setValue(finalState);
    }

    /**
     * Converts the options to ids and keeps empty slots as null, so slot positions are saved. The
     * shadow array is passed as is, not copied.
     */
    protected synchronized void updateGame() {
        Piece[] pieceOptions = mPieceOptionsModel.getOptions().getValue();
        Integer[] pieceIds = new Integer[pieceOptions.length];
        for (int i = 0; i < pieceIds.length; i++) {
            if (pieceOptions[i] == null) {
                pieceIds[i] = null;
            } else {
                pieceIds[i] = pieceOptions[i].getPieceId();
            }
        }

        mGameService.updateGame(
                mTableId.getValue(),
                mGameState.getValue(),
                mBlockStateShadow,
                pieceIds);
    }

    /**
     * FREE: every piece cell lands on an empty cell inside the shape. CONFLICT: at least one lands
     * on an occupied cell. OUTSIDE: at least one lands outside the shape.
     */
    public enum PiecePlacement {
        FREE,
        CONFLICT,
        OUTSIDE
    }
}
