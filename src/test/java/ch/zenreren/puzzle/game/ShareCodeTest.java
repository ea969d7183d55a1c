package ch.zenreren.puzzle.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;

/** Share codes are the text of shared game links: what one install writes, another must read. */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeTest {

	@Test
	public void codeIsParsedBackToTheSameValues() throws ParseException {
		ShareCode code = new ShareCode(2);
		// Each value goes in with its bit width: 200 needs 8 bits (up to 255) and 300 needs 9 (up
		// to 511), 21 bits in all.
		code.pushValue(1, 1);
		code.pushValue(200, 8);
		code.pushValue(300, 9);
		code.pushValue(5, 3);

		ShareCode parsed = ShareCode.parseCode(code.getCode());

		// equals compares codes by value, so a parsed code equals the one it came from.
		assertEquals(code, parsed);
		assertEquals(2, parsed.getVersion());
		// Last pushed, first popped
		assertEquals(5, parsed.popValue(3));
		assertEquals(300, parsed.popValue(9));
		assertEquals(200, parsed.popValue(8));
		assertEquals(1, parsed.popValue(1));
		// All 21 bits are consumed, so none is left over.
		assertEquals(0, parsed.getBits());
	}

	@Test
	public void codeIsVersionDigitsAndBitCount() {
		ShareCode code = new ShareCode(1);
		code.pushValue(5, 3);

		// These fixed strings pin the written format: a change here breaks links that other
		// installs have already shared.
		assertEquals("0530", code.getCode());
		assertEquals("000", new ShareCode(1).getCode());
	}

	@Test
	public void badCodesAreRejected() {
		// Shorter than the shortest valid code, the three characters of an empty one.
		assertThrows(ParseException.class, () -> ShareCode.parseCode("05"));
		assertThrows(ParseException.class, () -> ShareCode.parseCode("0!30"));
		// No value digits, but a bit count of 10
		assertThrows(ParseException.class, () -> ShareCode.parseCode("0A0"));
	}
}
