/*
 * Packs a sequence of small bit fields into a stack of bytes and renders them as a compact text
 * code over 56 symbols: digits, then 'A' to 'W', then 'a' to 'w'. pushValue adds bits on top,
 * filling a partly used top byte before starting a new one, and popValue removes bits from the
 * top, so fields come back in reverse push order. getCode writes a version character, then the
 * bytes as a base-56 number with the least significant digit first, then the bit count in two
 * characters; parseCode reverses this. mBits counts the valid bits, and methods that touch the
 * stack synchronize on the instance.
 */
package ch.zenreren.puzzle.game;

import android.text.TextUtils;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.Objects;
import java.util.Stack;

public class ShareCode {

    private static final int BITS_PER_BYTE = 8;
    private static final int BYTE_MASK = (1 << BITS_PER_BYTE) - 1;
    private static final int MAX_CHARACTERS_FOR_ENCODING = 56;
    /**
     * The bottom element holds the first pushed bits and is the least significant byte of the
     * encoded number; when mBits is not a multiple of 8, only the low mBits % 8 bits of the top
     * byte are in use.
     */
    private final Stack<Byte> mValue = new Stack<>();
    private final int mVersion;
    private int mBits = 0;

    public ShareCode(int version) {
        this.mVersion = version;
    }

    /**
     * Maps one symbol back to its numeric value, e.g. '7' to 7, 'C' to 12 and 'c' to 35.
     */
    protected static int decodeCharacter(String code, int position) throws ParseException {
        char c = code.charAt(position);

        if (c >= '0' && c <= '9') { // Decode digits
            return c - '0';
        } else if (c >= 'A' && c <= 'Z') { // Decode upper case letters
            return c - 'A' + 10;
        } else if (c >= 'a' && c <= 'z') { // Decode lower case letters
            return c - 'a' + 33;
        } else {
            throw new ParseException(String.format("Invalid character at position %d (%d). (Code: %s)", position, (int) c, code), 0);
        }
    }

    /**
     * Values 0..9 become digits, 10..32 become 'A' to 'W', and 33..55 become 'a' to 'w'; 56 or
     * more cannot be written.
     */
    protected static char encodeCharacter(int value) {
        char character;
        if (value < 10) { // Encode digits
            character = (char) ('0' + value);
        } else if ((char) value < 33) { // Encode uppercase characters
            character = (char) ('A' + value - 10);
        } else if ((char) value < 56) { // Encode lowercase characters
            character = (char) ('a' + value - 33);
        } else
            throw new IllegalArgumentException("Value " + value + " cannot be url encoded");
        return character;
    }

    /**
     * Parses the share code string into a concrete share code
     *
     * @param code String representation of the share code
     * @return The parsed share code
     * @throws NullPointerException If the given code is null or empty
     * @throws ParseException If the code was invalid
     */
    public static ShareCode parseCode(String code) throws ParseException {
        if (TextUtils.isEmpty(code)) throw new NullPointerException("Code might not be null or empty");
        if (code.length() < 3)
            throw new ParseException(String.format("Invalid code length (current = %d, expected >= 3, code = %s)", code.length(), code), code.length());

        // The first character stores the version minus one.
        ShareCode shareCode = new ShareCode(decodeCharacter(code, 0) + 1);

        // The last two characters hold the bit count as the low digit plus the high digit times
        // 56, e.g. "C1" gives 12 + 1 * 56 = 68 bits.
        int bits = decodeCharacter(code, code.length() - 2) + (decodeCharacter(code, code.length() - 1) * MAX_CHARACTERS_FOR_ENCODING);

        if (code.length() == 3) {
            if (bits != 0)
                throw new ParseException(String.format("Invalid remaining bits for code with zero content (current = %d, expected = 0, code = %s)", bits, code), code.length());
            return shareCode;
        }

        BigInteger base = BigInteger.valueOf(MAX_CHARACTERS_FOR_ENCODING);
        BigInteger value = BigInteger.valueOf(0);

        // The middle characters were written least significant first, so reading them from the end
        // rebuilds the number by multiplying by 56 and adding each digit.
        for (int i = code.length() - 3; i >= 1; i--) {
            value = value.multiply(base).add(BigInteger.valueOf(decodeCharacter(code, i)));
        }

        // toByteArray is big-endian two's complement, so it may carry an extra leading sign byte
        // or have fewer bytes than the bit count needs.
        byte[] data = value.toByteArray();

        // Keeps only ceil(bits / 8) bytes, e.g. 2 bytes for 12 bits.
        int length = (int) Math.ceil(bits / (double) BITS_PER_BYTE);

        synchronized (shareCode) {
            // Pushes from the least significant byte upward so the stack order matches getCode,
            // skipping surplus leading bytes; a short array is then topped up with zero bytes as
            // the most significant ones.
            for (int i = data.length - 1; i >= data.length - length && i >= 0; i--) {
                if (i >= 0)
                    shareCode.mValue.push(data[i]);
            }
            for (; length > data.length; length--) {
                shareCode.mValue.push((byte) 0);
            }

            shareCode.mBits = bits;
        }

        return shareCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareCode shareCode = (ShareCode) o;
        // Compares the bit count, the version and the bytes in stack order.
        if (mBits != shareCode.mBits) return false;
        if (mVersion != shareCode.mVersion) return false;
        if (!Objects.equals(mValue, shareCode.mValue)) return false;
        return true;
    }

    public synchronized long getBits() {
        return mBits;
    }

    /**
     * Empty content gives the version character plus "00", which parseCode accepts as a code with
     * no content.
     */
    public synchronized String getCode() {
        StringBuilder code = new StringBuilder().append(encodeCharacter(mVersion - 1));

        if (mValue.size() <= 0 || mBits <= 0) {
            return code.append("00").toString();
        }

        // The extra leading zero byte stops BigInteger from reading a set high bit as a negative
        // sign; the stack bottom lands at the last, least significant index.
        byte bytes[] = new byte[mValue.size() + 1];

        for (int x = 0; x < mValue.size(); x++) {
            bytes[mValue.size() - x] = mValue.get(x);
        }

        BigInteger value = new BigInteger(bytes);

        // Counts the base-56 digits needed for mBits bits, e.g. 12 bits give ceil(12 * ln 2 / ln
        // 56) = ceil(2.07) = 3.
        int length = (int) Math.ceil((mBits) * Math.log(2) / Math.log(MAX_CHARACTERS_FOR_ENCODING));
        BigInteger base = BigInteger.valueOf(MAX_CHARACTERS_FOR_ENCODING);

        for (int x = 0; x < length; x++) {
            code.append(encodeCharacter(value.mod(base).intValue()));
            value = value.divide(base);
        }
        // Appends the bit count as the low base-56 digit, then the high one.
        return code.append(encodeCharacter(mBits % MAX_CHARACTERS_FOR_ENCODING)).append(encodeCharacter(mBits / MAX_CHARACTERS_FOR_ENCODING % MAX_CHARACTERS_FOR_ENCODING)).toString();
    }

    /**
     * Copies the bytes bottom first, in push order.
     */
    public synchronized byte[] getData() {
        byte[] data = new byte[mValue.size()];

        for (int x = 0; x < mValue.size(); x++) {
            data[x] = mValue.get(x);
        }
        return data;
    }

    public int getVersion() {
        return mVersion;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mValue, mBits, mVersion);
    }

    /**
     * Each pass reads the valid bits of the top byte (mBits % 8, or 8 when that is 0) and takes
     * their high part. It then pops the byte if all of it was used, or otherwise keeps the untaken
     * low bits. Example: 12 bits held as a 4-bit top byte over a full byte; popValue(6) takes the
     * 4 top bits and pops that byte, then takes the upper 2 bits of the byte below, shifting the
     * earlier bits left. If the stack empties first, it returns fewer bits.
     */
    public synchronized int popValue(int bits) {
        int value = 0;

        while (bits > 0 && !mValue.empty()) {
            int current = mValue.peek() & BYTE_MASK;
            int available = mBits % BITS_PER_BYTE == 0 ? BITS_PER_BYTE : mBits % BITS_PER_BYTE;
            int needed = Math.min(available, bits);
            int remaining = available - needed;

            value = (value << needed) + (current >> remaining);
            bits -= needed;
            mBits -= needed;

            if (needed == available) {
                mValue.pop();
            } else {
                mValue.set(mValue.size() - 1, (byte) (current & ((1 << remaining) - 1)));
            }
        }
        return value;
    }

    /**
     * Keeps only the low bits of value. Each pass adds them above the bits already in the top byte
     * and shifts the remainder down. Example: pushing 6 bits onto 6 held bits puts 2 in the top
     * byte and 4 in a new byte.
     */
    public synchronized void pushValue(int value, int bits) {
        if (bits <= 0)
            return;
        // The bit count is stored in two base-56 characters
        if (mBits + bits > MAX_CHARACTERS_FOR_ENCODING * MAX_CHARACTERS_FOR_ENCODING - 1)
            throw new NumberFormatException(String.format("Cannot add more than %d bits, string code representation does not allow more (actual: %d)", MAX_CHARACTERS_FOR_ENCODING * MAX_CHARACTERS_FOR_ENCODING - 1, mBits + bits));

        int rest = value & ((1 << bits) - 1);
        while (bits > 0) {
            int current = mBits % BITS_PER_BYTE;
            int possible = BITS_PER_BYTE - current;
            // A full top byte (mBits a multiple of 8) is left in place and a new byte is started.
            int topByte = current > 0 ? mValue.pop().byteValue() : 0;

            topByte += rest << current;
            rest = rest >> possible;

            mValue.push((byte) topByte);
            mBits += Math.min(possible, bits);
            bits -= possible;
        }
    }

    @Override
    public synchronized String toString() {
        StringBuilder builder = new StringBuilder();
        // Appends hex digits per byte without padding, starting at the bottom.
        for (Byte value : mValue) builder.append(Integer.toHexString(value & BYTE_MASK));
        return "ShareCode{" +
                "mVersion=" + mVersion +
                ", mValue=" + builder +
                ", mDigits=" + mBits +
                '}';
    }
}
