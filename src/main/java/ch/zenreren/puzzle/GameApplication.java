/*
 * Tracks which of the app's activities is currently in front and exposes it as LiveData. A private
 * listener registers itself for activity lifecycle callbacks when the application object is built.
 * It keeps a list ordered by the most recent create, start or resume, and publishes the head of
 * that list. Subclasses supply the concrete game and main activity classes.
 */
package ch.zenreren.puzzle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.multidex.MultiDexApplication;

import ch.zenreren.puzzle.view.BaseActivity;

import java.util.LinkedList;

public abstract class GameApplication extends MultiDexApplication {

    public static final String LOG_NAME = "GameApplication";

    /**
     * Created along with the application object itself, so the callbacks are registered before
     * onCreate runs.
     */
    private final ActiveActivityStateListener mActivityStateListener = new ActiveActivityStateListener();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public abstract Class<? extends BaseActivity> getGameActivityType();
    public abstract Class<? extends BaseActivity> getMainActivityType();

    /**
     * Observers get the most recently created, started or resumed activity that is not yet
     * destroyed, or null once none is left.
     */
    public LiveData<Activity> getActiveActivity() {
        return mActivityStateListener;
    }

    public class ActiveActivityStateListener extends LiveData<Activity> {

        private final LifecycleCallback mCallback = new LifecycleCallback();
        // the most recently created, started or resumed activity comes first
        private final LinkedList<Activity> mActivities = new LinkedList<>();

        private ActiveActivityStateListener() {
            // Calls the enclosing application's registration method. Paused and stopped events are
            // ignored, so a stopped activity stays current until another one starts or it is
            // destroyed.
            registerActivityLifecycleCallbacks(mCallback);
        }

        private synchronized void removeActivity(@NonNull Activity activity) {
            if (mActivities.isEmpty())
                return;
            // Checked before removal, because only losing the head changes the published value:
            // for [B, A], destroying B publishes A, while destroying A publishes nothing.
            boolean first = mActivities.getFirst() == activity;
            if (mActivities.remove(activity) && first) {
                setValue(mActivities.isEmpty() ? null : mActivities.getFirst());
            }
        }

        private synchronized void setCurrentActivity(@NonNull Activity activity) {
            if (mActivities.contains(activity)) {
                // Created, started and resumed arrive in a row for one activity; returning here
                // keeps the second and third events from notifying observers again.
                if (mActivities.getFirst() == activity)
                    return;
                mActivities.remove(activity);
            }
            mActivities.addFirst(activity);
            setValue(activity);
        }

        @Override
        protected void finalize() throws Throwable {
            unregisterActivityLifecycleCallbacks(mCallback);
            super.finalize();
        }

        @Override
        public synchronized Activity getValue() {
            return mActivities.isEmpty() ? null : mActivities.getFirst();
        }

        private class LifecycleCallback implements Application.ActivityLifecycleCallbacks {

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        }
    }

}
