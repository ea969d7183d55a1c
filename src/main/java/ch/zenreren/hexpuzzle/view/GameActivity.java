/*
 * Hosts the game screen with the activity_game layout and swaps the table canvas for a loading
 * indicator whenever the view model reports processing.
 */
package ch.zenreren.hexpuzzle.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ch.zenreren.hexpuzzle.R;
import ch.zenreren.hexpuzzle.viewmodel.GameViewModel;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The GameActivity shows the puzzle table and a loading indicator while the game is processing.
 */
@AndroidEntryPoint
public class GameActivity extends HiltGameActivityBase {

    private GameViewModel mGameViewModel;

    @Override
    protected GameViewModel getViewModel() {
        // Created on first request and cached, so every caller gets the same instance;
        // ViewModelProvider scopes it to this activity.
        if (mGameViewModel == null) {
            mGameViewModel = new ViewModelProvider(this).get(GameViewModel.class);
        }
        return mGameViewModel;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.activity_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Using this as lifecycle owner stops updates once the activity is destroyed, and the null
        // checks let a layout lacking either view still work.
        getViewModel().getIsProcessing().observe(this, isProcessing -> {
            View view = findViewById(R.id.table_canvas);
            if (view != null) {
                view.setVisibility(isProcessing ? View.GONE : View.VISIBLE);
            }

            view = findViewById(R.id.table_loading_indicator);
            if (view != null) {
                view.setVisibility(isProcessing ? View.VISIBLE : View.GONE);
            }
        });
    }
}
