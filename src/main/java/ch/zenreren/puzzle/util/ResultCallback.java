package ch.zenreren.puzzle.util;

/**
 * Receives the result of an asynchronous operation.
 */
public interface ResultCallback<T> {
    /**
     * The value the operation produced; the interface fixes no thread for this call.
     */
    void callback(T result);
}
