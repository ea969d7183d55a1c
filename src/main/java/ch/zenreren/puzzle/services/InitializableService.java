/*
 * Base for services that hold the application context and AsyncService, with a readiness LiveData
 * that starts false. Subclasses decide when initialize runs; ConfigurationService schedules it on
 * AsyncService. initialize posts true and reports success, and shutDown posts false.
 */
package ch.zenreren.puzzle.services;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;

public abstract class InitializableService implements IInitializable {
    protected final AsyncService mAsyncService;
    protected final GameApplication mContext;
    private final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(Boolean.FALSE);

    protected InitializableService(GameApplication context, AsyncService asyncService) {
        mContext = context;
        mAsyncService = asyncService;
    }

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    protected boolean initialize() {
        // postValue is used because initialize can run on a worker thread. Observers see the
        // change later, on the main thread.
        mIsInitialized.postValue(true);
        return true;
    }

    @Override
    public void shutDown() {
        mIsInitialized.postValue(false);
    }
}
