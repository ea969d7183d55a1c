/*
 * Combines the readiness of a set of IInitializable services into a single LiveData<Boolean>. The
 * constructor publishes false and posts waitForState(true) to the main looper. waitForState adds
 * each member's readiness LiveData as a source of the mediator. Each change runs checkStates,
 * which sets the combined value once every member reports the awaited value and then detaches the
 * sources. shutDown, from a background thread, blocks until the combined value is true, runs every
 * member's shutDown on the async service, and then blocks until it is false.
 */
package ch.zenreren.puzzle.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import ch.zenreren.puzzle.util.ResultCallback;

import java.util.Set;

public class InitializerService {
	public static final String LOG_NAME = "InitializerService";

	@NonNull
	protected final Set<IInitializable> mInitializables;
	@NonNull
	private final MediatorLiveData<Boolean> mIsInitialized = new MediatorLiveData<>();

	@NonNull
	private final Object mInitializerMonitor = new Object();
	@NonNull
	private final AsyncService mAsyncService;

	protected boolean mIsChecking = false;
	protected boolean mIsShuttingDown = false;

	protected InitializerService(
			@NonNull AsyncService asyncService,
			@NonNull Set<IInitializable> initializables
	) {
		mAsyncService = asyncService;
		mInitializables = initializables;

		// setValue may only run on the main thread, so other threads fall back to postValue, which
		// applies the value later.
		if (Looper.myLooper() == Looper.getMainLooper())
			mIsInitialized.setValue(false);
		else mIsInitialized.postValue(false);

		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			waitForState(true);
		}, 1);
	}

	private boolean checkInitializedState(boolean waitingForState) {
		// A null value counts as not in any state. For example, with the value false and true
		// awaited, the result is false.
		return mIsInitialized.getValue() != null && mIsInitialized.getValue() == waitingForState;
	}

	private void checkStates(boolean waitingForState) {
		synchronized (mInitializerMonitor) {
			// Once the combined value already matches, later source emissions change nothing.
			if (checkInitializedState(waitingForState)) return;

			for (IInitializable initializable : mInitializables) {
				Boolean initialized = initializable.getIsInitialized().getValue();

				// A member whose value is still null counts as not ready, so one unready member
				// makes the method return without any change.
				if (
						initialized == null
								|| (initialized != waitingForState)
				) {
					Log.v(LOG_NAME, "Initializable " + initializable.getClass().getName() + " not yet ready");
					return;
				}
			}
			Log.d(LOG_NAME, "All initializables ready");
			// This runs from mediator source callbacks, which run on the main thread, so setValue
			// is allowed here.
			mIsInitialized.setValue(waitingForState);
			// Clearing the flag lets a later waitForState, such as the one for false during
			// shutDown, register the sources again.
			mIsChecking = false;

			// Detaching stops further member changes from re-running this check for a target that
			// has already been reached.
			for (IInitializable initializable : mInitializables)
				mIsInitialized.removeSource(initializable.getIsInitialized());
		}
	}

	private void waitForState(boolean waitingForState) {
		synchronized (mInitializerMonitor) {
			// A check already has sources registered; adding the same LiveData again with a new
			// observer would make MediatorLiveData throw.
			if (mIsChecking) return;
			if (checkInitializedState(waitingForState)) {
				mIsInitialized.setValue(waitingForState);
				return;
			}
			mIsChecking = true;

			Log.d(LOG_NAME, "Loading initializables");

			for (IInitializable initializable : mInitializables) {
				Log.v(LOG_NAME, "Adding listener to initialized state of " + initializable.getClass().getName());

				// MediatorLiveData only forwards source changes while it has an active observer,
				// which the observeForever call in shutDown supplies.
				mIsInitialized.addSource(initializable.getIsInitialized(), b -> {
					Log.v(LOG_NAME, "Initialized listener of " + initializable.getClass().getName()
							+ " called");
					checkStates(waitingForState);
				});
			}
		}
	}

	/**
	 * The shut-down waits for the initializables, so it runs on the async service rather than on
	 * the finalizer thread.
	 */
	@Override
	protected void finalize() throws Throwable {
		mAsyncService.execute(this::shutDown);
		super.finalize();
	}

	@NonNull
	public LiveData<Boolean> getIsInitialized() {
		return mIsInitialized;
	}

	public void shutDown() {
		// The method blocks on the monitor until a state arrives, and that state is delivered on
		// the main thread, so calling it there would hang.
		if (Looper.getMainLooper() == Looper.myLooper())
			throw new IllegalStateException("Must not call shutDown from UI Thread!");
		synchronized (mInitializerMonitor) {
			// Only the first call goes on to shut down; repeated calls return at once.
			if (mIsShuttingDown) {
				Log.v(LOG_NAME, "Shut down called again");
				return;
			} else {
				Log.i(LOG_NAME, "Shutting down");
				mIsShuttingDown = true;
			}
		}

		// Blocks the calling thread until the combined value equals the given state.
		final ResultCallback<Boolean> waitForState = state -> {
			synchronized (mInitializerMonitor) {
				if (checkInitializedState(state)) {
					Log.d(LOG_NAME, "Already in required state (" + state + ")");
					return;
				}

				final Observer<Boolean> observer = (b) -> {
					if (b != state) {
						Log.v(LOG_NAME, "Observer raised, but not yet in required state (" + state + ")");
						return;
					}
					synchronized (mInitializerMonitor) {
						Log.d(LOG_NAME, "Required state (" + state + ") arrived -> notifying monitor");
						mInitializerMonitor.notifyAll();
					}
				};

				// observeForever and addSource must run on the main thread. wait() below releases
				// the monitor, so the synchronized waitForState can enter it there.
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					mIsInitialized.observeForever(observer);
					waitForState(state);
				}, 1);

				// Wakes on the observer's notifyAll, and in any case polls every 100 ms.
				while (!checkInitializedState(state)) {
					try {
						mInitializerMonitor.wait(100);
					} catch (InterruptedException e) {
						// An interrupt only ends the current wait; the loop still runs until the
						// state holds.
						Log.v(LOG_NAME, "Monitor notified");
					}
				}
				// Removed after the posted registration above, which it follows on the main looper.
				new Handler(Looper.getMainLooper()).postDelayed(() -> mIsInitialized.removeObserver(observer), 1);
			}
			Log.d(LOG_NAME, "Required state finally arrived");
		};

		// Members are shut down only after all of them have finished initialising.
		waitForState.callback(true);

		// Each member's shutDown is queued separately, so no order between members is imposed
		// here.
		for (IInitializable initializable : mInitializables)
			mAsyncService.execute(initializable::shutDown);

		waitForState.callback(false);
	}
}
