package ch.zenreren.blockbase.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.AsyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executor;

/**
 * The block games' configuration: the left-handed flag.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationServiceTest {

	/** The flag set is kept for the next start, also when the settings are read before the service's constructor returns. */
	@Test
	public void leftHandedKeptAcrossRestarts() {
		GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
		ConfigurationService configuration = start(application);
		assertFalse(configuration.isLeftHanded());
		configuration.setLeftHanded(true);
		// A new service reads what the previous one stored.
		assertTrue(start(application).isLeftHanded());
		// Switching back off must be kept as well, not only a change to true.
		configuration.setLeftHanded(false);
		assertFalse(start(application).isLeftHanded());
	}

	/** A start whose pool runs the loading at once. */
	private static ConfigurationService start(GameApplication application) {
		// The generated factory builds the service with the given dependencies, without a Hilt
		// component.
		return ConfigurationService_Factory.newInstance(application, new AsyncService(() -> null) {
			@Override
			protected Executor createExecutor() {
				return Runnable::run;
			}
		});
	}
}
