/*
 * Holds a board's width, height and table id, and converts the size to and from a ShareCode as two
 * 6-bit fields, so each dimension must fit in 0..63. Equality and hashing use only width and
 * height, so configurations for different tables with the same size compare equal.
 */
package ch.zenreren.puzzle.game;

import java.text.ParseException;
import java.util.Objects;

public class GameConfiguration {
    private static final int VERSION = 1;

    protected final int mWidth;
    protected final int mHeight;
    protected final int mTableId;

    public GameConfiguration(int width, int height) {
        // The table id defaults to 0.
        this(0, width, height);
    }

    public GameConfiguration(int tableId, int width, int height) {
        mTableId = tableId;
        mWidth = width;
        mHeight = height;
    }

    /**
     * ShareCode returns fields in reverse push order, so width is read first because
     * getConfigurationCode pushes it last. Popping consumes these 12 bits from the passed code,
     * and the result always has table id 0.
     */
    public static GameConfiguration parseGameConfiguration(ShareCode code) throws ParseException {
        // Rejects codes shorter than the 12 size bits and codes from a newer protocol version;
        // older versions pass.
        if (code.getBits() < 12)
            throw new ParseException(String.format("Invalid code length. (Current protocol version: %d, Current length: %d, Expected length: 12, Code: %s)", VERSION, code.getBits(), code), 0);
        if (code.getVersion() > VERSION)
            throw new ParseException(String.format("Invalid version number %d. (Current protocol version: %d)", code.getVersion(), VERSION), 0);

        int width = code.popValue(6);
        int height = code.popValue(6);
        return new GameConfiguration(width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameConfiguration configuration = (GameConfiguration) o;
        if (mWidth != configuration.mWidth) return false;
        if (mHeight != configuration.mHeight) return false;
        return true;
    }

    public ShareCode getConfigurationCode() {
        ShareCode code = new ShareCode(getCurrentShareCodeVersion());
        code.pushValue(mHeight, 6);
        code.pushValue(mWidth, 6);
        return code;
    }

    public int getCurrentShareCodeVersion() {
        return VERSION;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getTableId() {
        return mTableId;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mWidth, mHeight);
    }
}
