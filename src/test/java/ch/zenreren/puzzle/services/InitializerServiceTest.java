package ch.zenreren.puzzle.services;

import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/**
 * The start-up aggregate of the initializables, when the collector takes it before all are ready.
 */
@RunWith(RobolectricTestRunner.class)
public class InitializerServiceTest {

	@Test
	public void collectingTheServiceBeforeAllAreReadyDoesNotHoldUpTheFinalizer() throws Exception {
		// Each call returns a new LiveData holding false, so the initializable never reports
		// ready.
		IInitializable neverReady = new IInitializable() {
			@Override
			public LiveData<Boolean> getIsInitialized() {
				return new MutableLiveData<>(false);
			}

			@Override
			public void shutDown() {
			}
		};
		InitializerService service = new InitializerService(new AsyncService(null) {}, Set.of(neverReady));

		// Run as the collector runs it, on a thread of its own
		Thread finalizer = new Thread(() -> {
			try {
				// Called directly, on a thread of its own, as the collector would call it.
				service.finalize();
			} catch (Throwable e) {
				// A Runnable cannot throw checked exceptions, so anything thrown is wrapped.
				throw new IllegalStateException(e);
			}
		});
		// A daemon thread, so a finalizer that hangs does not keep the test JVM alive.
		finalizer.setDaemon(true);
		finalizer.start();
		// Waits at most 2 s. The thread still running then means the finalizer waited on the
		// never-ready initializable.
		finalizer.join(2000);
		assertFalse(finalizer.isAlive());
	}
}
