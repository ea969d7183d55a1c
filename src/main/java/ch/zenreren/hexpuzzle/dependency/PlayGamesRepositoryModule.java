/*
 * Declares one abstract method from the hexpuzzle PlayGamesRepository to the puzzle one. Their
 * shared simple name forces the full qualification of the parameter.
 */
package ch.zenreren.hexpuzzle.dependency;

import ch.zenreren.puzzle.data.PlayGamesRepository;

public abstract class PlayGamesRepositoryModule {
    protected abstract PlayGamesRepository provideBaseRepository(ch.zenreren.hexpuzzle.data.PlayGamesRepository playGamesRepository);
}
