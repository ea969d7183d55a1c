/*
 * Declares the table operations that TableDao_Impl fills in, and adds updateCustomTable, which
 * builds a Table from its arguments and writes it through those operations.
 */
package ch.zenreren.blockbase.data;

import java.util.List;

public abstract class TableDao {
    public abstract List<Table> loadAll();

    public abstract Table loadById(int tableId);

    public abstract void insert(Table... tables);

    public abstract void update(Table... tables);

    public abstract void delete(Table table);

    public abstract void deleteAll();

    // Inserts the table if it doesn't exist yet, otherwise updates it
    public void updateCustomTable(int tableId, int width, int height, int places, boolean showHints) {
        // The arguments come in width-then-height order, but each value is assigned by name, so
        // the order in which the fields are set does not matter.
        Table table = new Table();
        table.tableId = tableId;
        table.height = height;
        table.width = width;
        table.places = places;
        table.showHints = showHints;

        // loadById returns null when no row has this id, and that choice selects between insert
        // and update.
        if (loadById(tableId) == null)
            insert(table);
        else
            update(table);
    }
}
