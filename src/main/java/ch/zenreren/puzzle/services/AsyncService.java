/*
 * Runs work on a cached thread pool and hands results back on the main thread through a Handler on
 * the main Looper. execute(ResultExecutor, ResultCallback) does the real work, and the Runnable
 * overloads adapt to it by returning null. A failing task is logged, reported through
 * FirebaseService and rethrown, and its callback is then never posted. createExecutor is called
 * from the constructor, so a subclass override runs before that subclass's own fields are set.
 */
package ch.zenreren.puzzle.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ch.zenreren.puzzle.util.ResultCallback;
import ch.zenreren.puzzle.util.ResultExecutor;

import dagger.Lazy;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncService {

    private final Lazy<FirebaseService> mFirebaseService;
    private final Executor mExecutor;
    private final Handler mHandler;

    protected AsyncService(Lazy<FirebaseService> firebaseService) {
        mExecutor = createExecutor();
        mHandler = new Handler(Looper.getMainLooper());
        mFirebaseService = firebaseService;
    }

    protected Executor createExecutor() {
        return Executors.newCachedThreadPool();
    }

    public <R> void execute(ResultExecutor<R> executor, ResultCallback<R> callback) {
        mExecutor.execute(() -> {
            R result = null;
            try {
                result = executor.run();
            } catch (Exception e) {
                Log.e("AsyncService", "Could not execute async task", e);
                mFirebaseService.get().logException(e);
                // Rethrowing ends the pool task at this point, so the callback below is skipped
                // for a failed task.
                throw e;
            }
            // A null callback means the task runs with no notice back to the caller.
            if (callback != null) {
                postExecute(callback, result);
            }
        });
    }

    public void execute(Runnable task) {
        execute(task, null);
    }

    public void execute(Runnable task, Runnable callback) {
        ResultCallback<Object> finalCallback = null;

        if (callback != null) {
            // The adapter drops the result, which for a Runnable task is always null.
            finalCallback = r -> callback.run();
        }

        execute(() -> {
            task.run();
            return null;
        }, finalCallback);
    }

    protected <R> void postExecute(ResultCallback<R> callback, R result) {
        // The callback runs on the main thread some time after the task ends, in the order the
        // main Looper handles its posts.
        mHandler.post(() -> callback.callback(result));
    }
}
