/*
 * Holds one cell's fixed x and y plus an observable weight and state (NONE, VIOLATED or
 * SATISFIED). Views observe weight and state as read-only LiveData, while changes go through the
 * setters.
 */
package ch.zenreren.blockbase.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class Block {

    public static enum State {
        NONE,
        VIOLATED,
        SATISFIED
    }

    private final int mX;
    private final int mY;

    private final MutableLiveData<Integer> mWeight = new MutableLiveData<>();
    private MutableLiveData<State> mState = new MutableLiveData<>();

    /**
     * Starts in state NONE. Because this uses setValue, construction must run on the main thread.
     */
    public Block(int x, int y, int weight) {
        mX = x;
        mY = y;
        mWeight.setValue(weight);
        mState.setValue(State.NONE);
    }

    public LiveData<State> getState() {
        return mState;
    }

    public LiveData<Integer> getWeight() {
        return mWeight;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    /**
     * setValue notifies active observers synchronously and must be called on the main thread.
     */
    public void setState(State state) {
        mState.setValue(state);
    }

    public void setWeight(int weight) {
        mWeight.setValue(weight);
    }
}
