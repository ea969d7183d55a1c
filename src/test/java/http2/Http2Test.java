/*
 * Checks the HTTP/2 Settings container and the stream reset exception. Unset getters return their
 * defaults, and maxFrameSize returns the fallback passed to it. Ids outside 0..9 are dropped, and
 * size counts only the ids that were set. merge copies only the values set in the other instance.
 */
package http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class Http2Test {

	@Test
	public void settingsFallBackToDefaultsUntilSet() {
		Settings settings = new Settings();
		// -1 marks a header table size that was never set.
		assertEquals(-1, settings.headerTableSize());
		assertEquals(65535, settings.initialWindowSize());
		assertEquals(Integer.MAX_VALUE, settings.maxConcurrentStreams());
		assertEquals(16384, settings.maxFrameSize(16384));
		assertEquals(0, settings.size());

		// Ids outside 0..9 are ignored
		settings.set(1, 4096).set(4, 100).set(5, 32768).set(7, 1 << 20).set(10, 1).set(-1, 1);

		assertEquals(4096, settings.headerTableSize());
		assertEquals(100, settings.maxConcurrentStreams());
		assertEquals(32768, settings.maxFrameSize(16384));
		assertEquals(1 << 20, settings.initialWindowSize());
		// Four of the six set calls use ids in range, so the count is 4.
		assertEquals(4, settings.size());
	}

	@Test
	public void mergeTakesOnlyTheValuesSetInTheOther() {
		Settings settings = new Settings().set(1, 4096).set(7, 1000);

		// Id 7 is overwritten, id 4 is added and id 1 is kept, so the count is 3.
		settings.merge(new Settings().set(7, 2000).set(4, 50));

		assertEquals(4096, settings.headerTableSize());
		assertEquals(2000, settings.initialWindowSize());
		assertEquals(50, settings.maxConcurrentStreams());
		assertFalse(settings.isSet(5));
		assertEquals(3, settings.size());
	}

	@Test
	public void streamResetCarriesItsErrorCode() {
		StreamResetException reset = new StreamResetException(ErrorCode.REFUSED_STREAM);

		assertSame(ErrorCode.REFUSED_STREAM, reset.errorCode);
		// The message is the fixed prefix followed by the enum constant's name.
		assertEquals("stream was reset: REFUSED_STREAM", reset.getMessage());
	}
}
