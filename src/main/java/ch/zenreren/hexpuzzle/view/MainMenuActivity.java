package ch.zenreren.hexpuzzle.view;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The MainMenuActivity is the main menu of the app.
 */
@AndroidEntryPoint
public class MainMenuActivity extends HiltMainMenuActivityBase {

    /**
     * The main menu launches GameActivity when a game starts.
     */
    @Override
    protected Class<GameActivity> getIntentActivityClass() {
        return GameActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
