package ch.zenreren.puzzle.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.data.StaticDataCreator;

/**
 * Activity to provide a menu to start a puzzle
 */
public abstract class MainMenuActivity extends BaseActivity {

    /*** INHERITED METHODS ***/

    /**
     * Gets the content view resource id
     *
     * @return Content view
     */
    @Override
    protected int getContentViewResource() {
        return R.layout.activity_main_menu;
    }

    @Override
    protected Integer getMenuResource() {
        return R.menu.main_menu;
    }

    @Override
    protected boolean isBackArrowEnabled() {
        return false;
    }

    @Override
    protected void onPostResume() {
        // Listeners are re-added on every resume because startGame removes them, which keeps a
        // second tap from starting the same game twice.
        super.onPostResume();

        // Restore the click listeners, since they were removed when a game was started
        appendClickListeners();
    }

    /*** PROTECTED INTERFACE ***/

    /**
     * Appends the click listeners
     */
    protected void appendClickListeners() {
        ViewGroup mainMenuTableList = findViewById(R.id.main_menu_table_list);

        for (int j = 0; j < mainMenuTableList.getChildCount(); ++j) {
            View view = mainMenuTableList.getChildAt(j);
            if (view instanceof MainMenuItem) {
                int tableId = ((MainMenuItem) view).getTableId();
                // Ids of -1 and above start a game; the "more games" item is matched by its
                // configured integer id.
                if (tableId >= StaticDataCreator.CHALLENGE_TABLE_ID) {
                    // Start a game with the chosen table
                    view.setOnClickListener(v -> startGame(tableId));
                } else if (tableId == getResources().getInteger(R.integer.main_menu_item_id_more_games)) {
                    // Start the market service to show all games of the developer
                    view.setOnClickListener(v -> mMarketService.get().showAllApps(this));
                }
            }
        }
    }

    /**
     * Gets the activity class, that is started for a game
     *
     * @return Activity class
     */
    protected abstract Class<? extends Activity> getIntentActivityClass();

    /**
     * Removes the click listeners of the table items
     */
    protected void removeClickListeners() {
        ViewGroup mainMenuTableList = findViewById(R.id.main_menu_table_list);

        for (int j = 0; j < mainMenuTableList.getChildCount(); ++j) {
            View view = mainMenuTableList.getChildAt(j);
            if (view instanceof MainMenuItem) {
                int tableId = ((MainMenuItem) view).getTableId();
                // Ids of -1 and above are cleared, so only the "more games" item keeps its listener.
                if (tableId >= StaticDataCreator.CHALLENGE_TABLE_ID) {
                    // Remove the listener, that starts the chosen table
                    view.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Starts a game, created by the chosen table
     *
     * @param tableId
     *     Id of the table to start a game with
     */
    public void startGame(int tableId) {
        // Ignore ids below -1
        if (StaticDataCreator.CHALLENGE_TABLE_ID > tableId) return;

        // The table id is passed under "EXTRA_TABLE_ID"; the game activity has to read it under
        // the same key.
        Intent intent = new Intent(this, getIntentActivityClass());

        intent.putExtra("EXTRA_TABLE_ID", tableId);
        startActivity(intent);
        // Listeners are removed after launching and restored in onPostResume.
        removeClickListeners();
    }

}
