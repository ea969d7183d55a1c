package ch.zenreren.puzzle.view;

import android.view.Menu;
import android.view.MenuItem;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.viewmodel.IHistorizedTableViewModel;

/**
 * Base game activity to show a puzzle
 */
public abstract class HistorizedGameActivity extends GameActivity {

    /**
     * Gets the shared ViewModel of the table, that is used for all table view modules
     *
     * @return the table view model
     */
    @Override
    public abstract IHistorizedTableViewModel getViewModel();

    /*** INHERITED METHODS ***/

    /**
     * {@inheritDoc}
     */
    @Override
    protected Integer getMenuResource() {
        return R.menu.historized_game_menu;
    }

    /**
     * Initializes the table
     */
    @Override
    protected void initializeTable() {
        IHistorizedTableViewModel tableViewModel = getViewModel();
        // Each change of undo or redo availability rebuilds the menu, so onPrepareOptionsMenu can
        // update the enabled states.
        tableViewModel.getHistory().getCanRedo().observe(this, canRedo -> invalidateOptionsMenu());
        tableViewModel.getHistory().getCanUndo().observe(this, canUndo -> invalidateOptionsMenu());

        // The observers are registered before the base initialization runs.
        super.initializeTable();
    }

    /**
     * Called from the system when a menu item is selected. Executing action
     *
     * @param item
     *     The selected menu item
     * @return {@code true} if the event is handled; otherwise {@code false}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_undo) {
            getViewModel().undo(this);
            return true;
        } else if (item.getItemId() == R.id.action_redo) {
            getViewModel().redo(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Prepare the options menu.
     * <p>
     * This method gets called every time the user chooses the options menu (the menu button for most apps with menus)
     *
     * @param menu
     *     menu to add items to
     * @return {@code false} to suppress showing the options menu; otherwise {@code true}
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        IHistorizedTableViewModel tableViewModel = getViewModel();

        // Enable undo, if the history allows it
        menu.findItem(R.id.action_undo).setEnabled(tableViewModel.getHistory().getCanUndo().getValue());
        // Enable redo, if the history allows it
        menu.findItem(R.id.action_redo).setEnabled(tableViewModel.getHistory().getCanRedo().getValue());

        return super.onPrepareOptionsMenu(menu);
    }

}
