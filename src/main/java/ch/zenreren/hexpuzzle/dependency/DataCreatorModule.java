/*
 * Declares two abstract methods that each take a HexpuzzleDataCreator and have BlockDataCreator or
 * StaticDataCreator as their result type. No implementation of either method appears here.
 */
package ch.zenreren.hexpuzzle.dependency;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.hexpuzzle.data.HexpuzzleDataCreator;
import ch.zenreren.puzzle.data.StaticDataCreator;

public abstract class DataCreatorModule {
    protected abstract BlockDataCreator provideBlockDataCreator(HexpuzzleDataCreator dataCreator);

    protected abstract StaticDataCreator provideStaticDataCreator(HexpuzzleDataCreator dataCreator);
}
