/*
 * Declares six abstract methods, each taking one database or service and having IInitializable as
 * its result type. No bodies are given. Because every method has the same result type, only the
 * parameter type tells them apart.
 */
package ch.zenreren.hexpuzzle.dependency;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.IInitializable;
import ch.zenreren.puzzle.services.MarketService;
import ch.zenreren.puzzle.services.PlayGamesService;

public abstract class InitializerModule {
    public abstract IInitializable provideBlockDatabase(BlockDatabase db);

    public abstract IInitializable provideFirebaseService(FirebaseService service);

    public abstract IInitializable provideGameService(GameService service);

    public abstract IInitializable provideMarketService(MarketService impl);

    public abstract IInitializable providePlayGamesService(PlayGamesService service);

    public abstract IInitializable provideStatisticDatabase(StatisticDatabase database);
}
