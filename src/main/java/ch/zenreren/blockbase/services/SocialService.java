/*
 * Plugs the block game into the shared social service of the puzzle: the base class holds the
 * Firebase, market and game services, and this subclass supplies the link sub path and the parser
 * for share codes. Each parse goes through the block data creator.
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.game.GameConfiguration;
import ch.zenreren.puzzle.game.ShareCode;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.MarketService;

import dagger.Lazy;

import java.text.ParseException;

/**
 * Shares block games: share codes are parsed into block game configurations, and links point to
 * the game's sub path so that they can be imported again.
 */
public class SocialService extends ch.zenreren.puzzle.services.SocialService {
    /**
     * Lazy, so the data creator is only built when a share code is first parsed; each later get
     * returns that same instance.
     */
    protected final Lazy<BlockDataCreator> mDataCreator;

    public SocialService(GameApplication context,
                         Lazy<FirebaseService> firebaseService,
                         Lazy<MarketService> marketService,
                         Lazy<GameService> gameService,
                         Lazy<BlockDataCreator> dataCreator) {
        super(context, firebaseService, marketService, gameService);
        mDataCreator = dataCreator;
    }

    @Override
    protected String getGameSubPath() {
        return "hexpuzzle";
    }

    @Override
    protected GameConfiguration parseGameConfiguration(ShareCode code) throws ParseException {
        // A malformed code comes back as the ParseException of the block configuration parser,
        // which this override passes on unchanged.
        return ch.zenreren.blockbase.game.GameConfiguration.parseGameConfiguration(mDataCreator.get(), code);
    }
}
