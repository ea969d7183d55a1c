/*
 * Supplies this puzzle's fixed game data: 54 pieces stored as square 0/1 masks, five square
 * tables, the pairs that assign pieces to each table with a probability value, and ten
 * custom-settings groups tied to drawables. The data sets are linked only through integer ids:
 * each TablePiece names a Table.tableId and a Piece.pieceId, and the custom-settings groups line
 * up with ranges of piece ids. No method reads fields or shared state, and each builds a new list
 * on every call, so they can run in any order. Renumbering or removing a piece means updating the
 * table loops and the custom-settings ranges as well.
 */
package ch.zenreren.hexpuzzle.data;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.Piece;
import ch.zenreren.blockbase.data.Table;
import ch.zenreren.blockbase.data.TablePiece;
import ch.zenreren.hexpuzzle.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Overrides the four data hooks of BlockDataCreator with hard-coded values and declares no fields,
 * so all instances return equal data.
 */
public class HexpuzzleDataCreator extends BlockDataCreator {

    @Override
    public Collection<Piece> createPiecesData() {
        List<Piece> pieces = new ArrayList<>();

        // One variable is reused, but each block assigns a fresh Piece before setting its fields,
        // so entries already in the list are not overwritten.
        Piece piece;

        // width / height = 1
        piece = new Piece();
        // The only 1x1 piece. It falls inside the ranges of tables 1 to 3 only, because table 4
        // starts at id 2 and table 5 at id 5.
        piece.pieceId = 1;
        piece.width = 1;
        piece.height = 1;
        piece.field = new byte[]{
                1,
        };
        pieces.add(piece);

        // width / height = 3
        piece = new Piece();
        // Ids 2 to 4 have two set cells each: a horizontal pair, a vertical pair and a diagonal
        // pair. Together they form the 2–4 custom-settings group.
        piece.pieceId = 2;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 0, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 3;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 0, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 4;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                0, 1, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        // Ids 5 to 15 have three set cells each. The custom-settings groups split them as 5–6, 7–9
        // and 10–15.
        piece.pieceId = 5;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 1, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 6;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 1, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        // Set cells are not shifted to the top-left corner: piece 7 fills only the middle column
        // and piece 9 only the middle row. The empty margin is therefore part of the stored mask.
        piece.pieceId = 7;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                0, 1, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 8;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                0, 1, 0,
                0, 0, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 9;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 0, 0,
                1, 1, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 10;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                1, 0, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 11;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                0, 1, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 12;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                1, 1, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 13;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 0, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 14;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 0, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 15;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                0, 1, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        // Ids 16 to 30 have four set cells each. Table 1 stops at id 18, the same id that ends the
        // 16–18 custom-settings group.
        piece.pieceId = 16;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 1, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 17;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                1, 1, 0,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 18;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 1, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 19;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                0, 1, 0,
                0, 1, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 20;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                0, 1, 1,
                0, 0, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 21;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                0, 1, 0,
                0, 1, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 22;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                1, 1, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 23;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                1, 1, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 24;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 0, 0,
                1, 1, 1,
                0, 0, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 25;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 1, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 26;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 0, 0,
                1, 1, 1,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 27;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 1, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 28;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                0, 1, 1,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 29;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 1, 0,
                0, 0, 1
        };
        pieces.add(piece);

        piece = new Piece();
        // Id 30 closes table 2's range (1–30) and the 19–30 custom-settings group.
        piece.pieceId = 30;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 1, 0,
                0, 0, 1
        };
        pieces.add(piece);

        piece = new Piece();
        // Ids 31 to 36 have five set cells each, the most of any piece. They close table 3's range
        // (1–36) and form the 31–36 group.
        piece.pieceId = 31;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 1, 1,
                0, 0, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 32;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                1, 1, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 33;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                1, 1, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 34;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 0, 0,
                1, 1, 1,
                0, 1, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 35;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                0, 1, 1,
                0, 1, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 36;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 1, 0,
                0, 1, 1
        };
        pieces.add(piece);

        // width / height = 5
        piece = new Piece();
        // Ids 37 to 48 use a 5x5 mask with four set cells each. Some shapes need more than 3x3:
        // piece 38 spans four rows and piece 42 spans four columns. Every one of these masks
        // leaves its last row and last column empty.
        piece.pieceId = 37;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                0, 1, 0, 0, 0,
                0, 1, 0, 0, 0,
                1, 1, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 38;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 0, 0, 0, 0,
                1, 0, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 39;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 40;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 41;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                0, 0, 1, 0, 0,
                1, 1, 1, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 42;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 1, 1, 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 43;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 1, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 44;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 0, 0, 0, 0,
                0, 1, 1, 1, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 45;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 1, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 46;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 47;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 48;
        piece.width = 5;
        piece.height = 5;
        piece.field = new byte[]{
                1, 0, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 0, 0
        };
        pieces.add(piece);

        // width / height = 3 (continued)
        piece = new Piece();
        // Ids 49 to 54 return to 3x3 masks with four set cells each. Among the tables, only table
        // 5's range (5–54) includes them, and they form the final 49–54 custom-settings group.
        piece.pieceId = 49;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 1, 0,
                0, 0, 1,
                0, 1, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 50;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                0, 0, 0,
                1, 0, 1,
                0, 1, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 51;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 0, 0,
                1, 0, 0,
                0, 1, 1
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 52;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                1, 0, 0,
                0, 1, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 53;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                1, 0, 1,
                0, 0, 0
        };
        pieces.add(piece);

        piece = new Piece();
        piece.pieceId = 54;
        piece.width = 3;
        piece.height = 3;
        piece.field = new byte[]{
                1, 1, 0,
                0, 0, 1,
                0, 0, 1
        };
        pieces.add(piece);

        // Each call builds new Piece objects, so lists from separate calls share no instances.
        return pieces;
    }

    /**
     * Defines five square tables with ids 1 to 5, which createTablePiecesData refers to. The side
     * grows from 7 to 9 to 11 while places goes 4, 3, 3, 2, 1, and showHints is true only for the
     * two smaller tables.
     */
    @Override
    public Collection<Table> createTableData() {
        List<Table> tables = new ArrayList<>();

        Table table;

        table = new Table();
        // Table 1 is the only 7x7 table, and its piece range (1–18) is the narrowest.
        table.tableId = 1;
        table.width = 7;
        table.height = 7;
        table.places = 4;
        table.showHints = true;
        tables.add(table);

        table = new Table();
        table.tableId = 2;
        table.width = 9;
        table.height = 9;
        table.places = 3;
        table.showHints = true;
        tables.add(table);

        table = new Table();
        // Tables 3 to 5 share the 11x11 size and differ only in places and in their piece ranges.
        table.tableId = 3;
        table.width = 11;
        table.height = 11;
        table.places = 3;
        table.showHints = false;
        tables.add(table);

        table = new Table();
        table.tableId = 4;
        table.width = 11;
        table.height = 11;
        table.places = 2;
        table.showHints = false;
        tables.add(table);

        table = new Table();
        table.tableId = 5;
        table.width = 11;
        table.height = 11;
        table.places = 1;
        table.showHints = false;
        tables.add(table);

        return tables;
    }

    /**
     * Uses one loop per table, so each table gets a contiguous run of piece ids: 1–18, 1–30, 1–36,
     * 2–48 and 5–54. That makes 18 + 30 + 36 + 47 + 50 = 181 entries, in table order. Every bound
     * stays within the ids 1 to 54 created by createPiecesData; raising a bound past 54 would pair
     * a table with a piece id that has no Piece.
     */
    @Override
    public Collection<TablePiece> createTablePiecesData() {
        List<TablePiece> tablePieces = new ArrayList<>();

        // Reused across all loops; a new TablePiece is assigned at the top of each iteration
        // before it is added.
        TablePiece tablePiece;

        // Table 1 gives each of pieces 1 to 18 probability 1, which makes 18 equal entries.
        for (int i = 1; i <= 18; i++) {
            tablePiece = new TablePiece();
            tablePiece.tableId = 1;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;
            tablePieces.add(tablePiece);
        }

        // Table 2 widens the same equal-probability range to pieces 1 to 30.
        for (int i = 1; i <= 30; i++) {
            tablePiece = new TablePiece();
            tablePiece.tableId = 2;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;
            tablePieces.add(tablePiece);
        }

        // Table 3 has 36 entries. Pieces 1 to 4 get probability 1 and pieces 5 to 36 get 2, so the
        // values add up to 4*1 + 32*2 = 68.
        for (int i = 1; i <= 36; i++) {
            tablePiece = new TablePiece();
            tablePiece.tableId = 3;
            tablePiece.pieceId = i;
            if (i <= 4) {
                tablePiece.probability = 1;
            } else {
                tablePiece.probability = 2;
            }
            tablePieces.add(tablePiece);
        }

        // Table 4 starts at id 2 and so leaves out the 1x1 piece. Ids 2 to 30 (29 entries) get 2
        // and ids 31 to 48 (18 entries) get 1, a total of 58 + 18 = 76 over 47 entries.
        for (int i = 2; i <= 48; i++) {
            tablePiece = new TablePiece();
            tablePiece.tableId = 4;
            tablePiece.pieceId = i;
            if (i <= 30) {
                tablePiece.probability = 2;
            } else {
                tablePiece.probability = 1;
            }
            tablePieces.add(tablePiece);
        }

        // Table 5 leaves out ids 1 to 4 and is the only table that includes 49 to 54. All 50 of
        // its entries get probability 1.
        for (int i = 5; i <= 54; i++) {
            tablePiece = new TablePiece();
            tablePiece.tableId = 5;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;
            tablePieces.add(tablePiece);
        }

        return tablePieces;
    }

    /**
     * Returns ten custom-settings entries in ascending order. The first two arguments of each
     * entry line up with consecutive piece-id ranges that cover 1 to 54 with no gap or overlap: 1,
     * 2–4, 5–6, 7–9, 10–15, 16–18, 19–30, 31–36, 37–48, 49–54. The third argument counts 0 to 9 in
     * list order, and the fourth rises from 1.0 to 10.0.
     */
    @Override
    public List<CustomSettingsPiece> getCustomSettingsPieces() {
        // The initial capacity of 10 matches the ten entries added below; adding more would only
        // make the list grow.
        List<CustomSettingsPiece> customSettingsPieces = new ArrayList<>(10);

        // Entry for the single 1x1 piece.
        customSettingsPieces.add(new CustomSettingsPiece(1, 1, 0, 1.0,
                R.drawable.custom_settings_piece_1));

        // Entry covering the three two-cell pieces 2 to 4.
        customSettingsPieces.add(new CustomSettingsPiece(2, 4, 1, 1.5,
                R.drawable.custom_settings_piece_2));

        customSettingsPieces.add(new CustomSettingsPiece(5, 6, 2, 2.0,
                R.drawable.custom_settings_piece_3));

        customSettingsPieces.add(new CustomSettingsPiece(7, 9, 3, 2.5,
                R.drawable.custom_settings_piece_4));

        customSettingsPieces.add(new CustomSettingsPiece(10, 15, 4, 3.0,
                R.drawable.custom_settings_piece_5));

        customSettingsPieces.add(new CustomSettingsPiece(16, 18, 5, 3.5,
                R.drawable.custom_settings_piece_6));

        // The 19–30, 31–36 and 37–48 entries end at the upper bounds of tables 2, 3 and 4.
        customSettingsPieces.add(new CustomSettingsPiece(19, 30, 6, 4.5,
                R.drawable.custom_settings_piece_7));

        customSettingsPieces.add(new CustomSettingsPiece(31, 36, 7, 7.0,
                R.drawable.custom_settings_piece_8));

        customSettingsPieces.add(new CustomSettingsPiece(37, 48, 8, 9.0,
                R.drawable.custom_settings_piece_9));

        // The last entry covers the 3x3 pieces added after the 5x5 block and ends at 54, the upper
        // bound of table 5.
        customSettingsPieces.add(new CustomSettingsPiece(49, 54, 9, 10.0,
                R.drawable.custom_settings_piece_10));

        // Each call returns a new list.
        return customSettingsPieces;
    }
}
