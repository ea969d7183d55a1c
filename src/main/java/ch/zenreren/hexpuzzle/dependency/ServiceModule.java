/*
 * Declares two abstract methods whose parameters are blockbase services and whose results are
 * puzzle services with the same simple names. This is why the parameters are written fully
 * qualified.
 */
package ch.zenreren.hexpuzzle.dependency;

import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.SocialService;

public abstract class ServiceModule {
    protected abstract GameService provideBaseGameService(ch.zenreren.blockbase.services.GameService gameService);

    protected abstract SocialService provideBaseSocialService(ch.zenreren.blockbase.services.SocialService socialService);
}
