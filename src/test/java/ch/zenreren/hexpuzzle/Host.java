package ch.zenreren.hexpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import java.util.function.BooleanSupplier;

/**
 * Lets the main looper and the app's background pool run, as a device would, until a condition holds.
 */
public final class Host {

	private Host() {
	}

	public static void runUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in time");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the looper and the background pool for a while, for work that leaves no visible mark. */
	public static void settle() {
		long end = System.currentTimeMillis() + 300;
		runUntil(() -> System.currentTimeMillis() > end);
	}
}
