package ch.zenreren.puzzle.util;

/**
 * Work that produces a result; declares no checked exception, so only unchecked ones escape.
 */
public interface ResultExecutor<R> {
    /**
     * Does the work and returns its result; the interface fixes no thread for it.
     */
    R run();
}
