/*
 * Extends the shared game configuration with an options value, a hint flag and a list of
 * custom-settings pieces, and converts it to and from a ShareCode. parseGameConfiguration checks
 * the code's length and version, reads the width, height, options and hint bits, then reads one
 * activation bit for each piece in the creator's list. The constructor keeps a sorted copy of the
 * pieces plus a list of the activated ones. getConfigurationCode writes the same fields back in
 * the reverse of the order the parser reads them, and equals and hashCode ignore the table id.
 */
package ch.zenreren.blockbase.game;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDataCreator.CustomSettingsPiece;
import ch.zenreren.puzzle.game.ShareCode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class GameConfiguration extends ch.zenreren.puzzle.game.GameConfiguration {

    private static final int VERSION = 1;

    protected final int mOptions;

    protected final List<CustomSettingsPiece> mPieces;
    protected final List<CustomSettingsPiece> mEnabledPieces;
    protected final boolean mShowHints;

    public static GameConfiguration parseGameConfiguration(BlockDataCreator creator, ShareCode code) throws ParseException {
        // Codes shorter than 19 bits are rejected before any field is read.
        final var minLength = 19;
        if (code.getBits() < minLength) {
            throw new ParseException(String.format("Invalid code length. (Current protocol version: %d, Current length: %d, Expected length: %d, Code: %s)",
                    VERSION, code.getBits(), minLength, code.getCode()), 0);
        }

        // Only versions newer than VERSION are refused; older and equal versions are read with the
        // same layout.
        if (code.getVersion() > VERSION) {
            throw new ParseException(String.format("Invalid version number %d. (Current protocol version: %d)", code.getVersion(), VERSION), 0);
        }

        var width = code.popValue(6);
        var height = code.popValue(6);
        var options = code.popValue(5);
        var hints = code.popValue(1);
        var pieces = creator.getCustomSettingsPieces();

        var i = 0;
        // The loop runs while bits remain or pieces remain: pieces beyond the last bit are
        // deactivated, and leftover bits with no piece to match throw. Example: with 3 pieces and
        // 1 remaining bit set to 1, piece 0 is activated and pieces 1 and 2 are deactivated.
        while (code.getBits() > 0 || i < pieces.size()) {
            if (i >= pieces.size()) {
                throw new ParseException(String.format("There are unrecognized pieces (index: %d) (Current protocol version: %d, Code: %s)", i, VERSION, code.getCode()), 0);
            }

            var value = 0;
            if (code.getBits() > 0) {
                value = code.popValue(1);
            }
            pieces.get(i).setActivated(value == 1);
            i++;
        }

        return new GameConfiguration(width, height, options, hints == 1, pieces);
    }

    public GameConfiguration(int width, int height, int options, boolean showHints, List<CustomSettingsPiece> pieces) {
        this(0, width, height, options, showHints, pieces);
    }

    public GameConfiguration(int tableId, int width, int height, int options, boolean showHints, List<CustomSettingsPiece> pieces) {
        super(tableId, width, height);
        mOptions = options;
        mShowHints = showHints;

        // The copy leaves the caller's list order untouched but holds the same piece objects, so
        // getConfigurationCode reads each piece's current activation flag.
        mPieces = new ArrayList<>(pieces);
        // Null pieces sort first; other pieces are ordered by comparing their ID range bounds.
        Collections.sort(mPieces, (p, c) -> {
            if (p == null) {
                return c == null ? 0 : -1;
            }

            if (c == null) {
                return 1;
            }

            return Integer.compare(p.getIdRangeFrom(), c.getIdRangeTo());
        });

        // Built from the unsorted argument, so enabled pieces keep the caller's order; the list is
        // fixed at construction and does not follow later setActivated calls.
        mEnabledPieces = new ArrayList<>(pieces.size());
        for (final var piece : pieces) {
            if (!piece.isActivated()) {
                continue;
            }

            mEnabledPieces.add(piece);
        }
    }

    @Override
    public ShareCode getConfigurationCode() {
        var code = new ShareCode(getCurrentShareCodeVersion());
        // The fields are pushed in the exact reverse of the order parseGameConfiguration pops
        // them: pieces from last to first, then the hint flag, options, height and width.
        for (var i = mPieces.size() - 1; i >= 0; i--) {
            code.pushValue(mPieces.get(i).isActivated() ? 1 : 0, 1);
        }
        code.pushValue(mShowHints ? 1 : 0, 1);
        code.pushValue(mOptions, 5);
        code.pushValue(mHeight, 6);
        code.pushValue(mWidth, 6);
        return code;
    }

    @Override
    public int getCurrentShareCodeVersion() {
        return VERSION;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameConfiguration that = (GameConfiguration) o;
        return mWidth == that.mWidth
                && mHeight == that.mHeight
                && mOptions == that.mOptions
                && mShowHints == that.mShowHints
                && Objects.equals(mPieces, that.mPieces);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mWidth, mHeight, mOptions, mShowHints, mPieces);
    }

    public List<CustomSettingsPiece> getEnabledPieces() {
        return mEnabledPieces;
    }

    public int getOptions() {
        return mOptions;
    }

    public List<CustomSettingsPiece> getPieces() {
        return mPieces;
    }

    public boolean isShowHints() {
        return mShowHints;
    }
}
