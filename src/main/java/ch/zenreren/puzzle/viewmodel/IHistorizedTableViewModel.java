package ch.zenreren.puzzle.viewmodel;

import ch.zenreren.puzzle.game.History;
import ch.zenreren.puzzle.view.BaseActivity;

/**
 * Table view model whose moves can be undone and redone.
 */
public interface IHistorizedTableViewModel extends ITableViewModel {

    /**
     * With the wildcard type, callers can read the history but cannot hand it entries of a known
     * type.
     */
    History<?> getHistory();

    void redo(BaseActivity activity);

    void undo(BaseActivity activity);
}
