package ch.zenreren.hexpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import java.util.function.BooleanSupplier;

/**
 * Lets the main looper and the app's background pool run, as a device would, until a condition holds.
 */
public final class Host {

	private Host() {
	}

	/**
	 * Idles 10 ms of the main looper's clock per pass and sleeps 10 ms of real time between
	 * passes, so the app's background threads also get to run. The condition is checked after each
	 * idle, so () -> true gives exactly one pass. It gives up after 20 s of real time.
	 */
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
		// Real time, not looper time: the condition only turns true once 300 ms have passed on the
		// wall clock.
		long end = System.currentTimeMillis() + 300;
		runUntil(() -> System.currentTimeMillis() > end);
	}

	/**
	 * The host records screens started one by one, but not a task stack started at once (TaskStackBuilder, as
	 * DeepLinkLauncher does): this hands those to the same record.
	 */
	@Implements(Instrumentation.class)
	public static class StackStarts extends ShadowInstrumentation {
		/**
		 * Hands the whole stack to execStartActivities, so each intent lands in the same record as
		 * a single start and getNextStartedActivity returns it.
		 */
		@Implementation
		protected int execStartActivitiesAsUser(Context who, IBinder thread, IBinder token, Activity target, Intent[] intents, Bundle options, int user) {
			execStartActivities(who, thread, token, target, intents, options);
			// 0 is the result of a successful activity start.
			return 0;
		}
	}
}
