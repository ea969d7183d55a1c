/*
 * Plain row holder for a gametable row, including its hint flag.
 */
package ch.zenreren.blockbase.data;

public class Table {

    public int tableId;

    public int height;
    public int width;
    public int places;
    public boolean showHints;
}
