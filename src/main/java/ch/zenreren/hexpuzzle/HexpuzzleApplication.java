/*
 * Application class that names GameActivity and MainMenuActivity as the activity types the base
 * asks for. It initializes PhUtils after super.onCreate, which has already run injection.
 */
package ch.zenreren.hexpuzzle;

import ch.zenreren.hexpuzzle.utils.PhUtils;
import ch.zenreren.hexpuzzle.view.GameActivity;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.puzzle.view.BaseActivity;

public class HexpuzzleApplication extends HiltInjectingApplication {

    @Override
    public Class<? extends BaseActivity> getGameActivityType() {
        return GameActivity.class;
    }

    @Override
    public Class<? extends BaseActivity> getMainActivityType() {
        return MainMenuActivity.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PhUtils.initialize(this);
    }
}
