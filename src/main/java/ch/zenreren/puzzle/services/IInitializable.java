/*
 * An observable readiness flag, plus shutDown, which clears it.
 */
package ch.zenreren.puzzle.services;

import androidx.lifecycle.LiveData;

public interface IInitializable {
    LiveData<Boolean> getIsInitialized();

    void shutDown();
}
