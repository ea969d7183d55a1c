/*
 * Keeps an undoable list of actions in which mCurrentIndex marks the last applied action (-1 when
 * none). Entries after that index are undone actions that redo can bring back, and applying a new
 * action drops them. undo and redo only move the index and return the affected action. Every
 * change refreshes the two LiveData flags.
 */
package ch.zenreren.puzzle.game;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Stack;

public abstract class History<T> {
    protected Stack<T> mHistory = new Stack<>();
    protected int mCurrentIndex = -1;

    /**
     * Start as false from construction on, which may happen off the main thread; later updates use
     * setValue.
     */
    protected MutableLiveData<Boolean> mCanUndo = new MutableLiveData<>(false);
    protected MutableLiveData<Boolean> mCanRedo = new MutableLiveData<>(false);

    /**
     * Example: [a, b, c] at index 0 after two undos; apply(d) pops c and b, leaving [a, d] at
     * index 1.
     */
    protected void apply(T action) {
        if (mCurrentIndex < mHistory.size() - 1) {
            for (int i = mHistory.size() - 1; i > mCurrentIndex; i--) {
                mHistory.pop();
            }
        }
        mHistory.push(action);
        mCurrentIndex++;
        updatePossibilites();
    }

    protected boolean canRedo() {
        return mHistory.empty() ? false : mCurrentIndex < mHistory.size() - 1;
    }

    protected boolean canUndo() {
        return mHistory.empty() ? false : mCurrentIndex >= 0;
    }

    protected void clear() {
        mHistory.clear();
        mCurrentIndex = -1;

        mCanRedo.setValue(false);
        mCanUndo.setValue(false);
    }

    public List<T> getAllActions() {
        return mHistory.subList(0, mHistory.size());
    }

    public LiveData<Boolean> getCanRedo() {
        return mCanRedo;
    }

    public LiveData<Boolean> getCanUndo() {
        return mCanUndo;
    }

    /**
     * Returns a view up to the current index, so undone actions are excluded, unlike
     * getAllActions.
     */
    public List<T> getHistory() {
        return mHistory.subList(0, mCurrentIndex + 1);
    }

    /**
     * Advances first and returns the action now applied; returns null when nothing has been
     * undone.
     */
    protected T redo() {
        if (!canRedo()) return null;

        mCurrentIndex++;
        updatePossibilites();
        return mHistory.get(mCurrentIndex);
    }

    /**
     * Returns the action being withdrawn, then steps back; returns null when nothing is applied.
     */
    protected T undo() {
        if (!canUndo()) return null;

        T action = mHistory.get(mCurrentIndex);
        mCurrentIndex--;
        updatePossibilites();
        return action;
    }

    protected void updatePossibilites() {
        mCanRedo.setValue(!mHistory.empty() && mCurrentIndex < mHistory.size() - 1);
        mCanUndo.setValue(!mHistory.empty() && mCurrentIndex >= 0);
    }
}
