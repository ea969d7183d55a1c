/*
 * Declares the data a subclass must supply: tables, pieces, the links between tables and pieces,
 * and a list of custom settings pieces. It also defines a value type that describes one such
 * setting. CustomSettingsPiece is fixed at construction except for an activation flag, which
 * starts true. Its equality and hash code cover every field.
 */
package ch.zenreren.blockbase.data;

import ch.zenreren.puzzle.data.StaticDataCreator;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Base class for a data creator, which contains all the tables, pieces and tablepiece data
 * that should be pre-inserted into the database
 */
public abstract class BlockDataCreator extends StaticDataCreator {
    /**
     * Bounds for a difficulty scale; nothing in this class checks mDifficulty against them.
     */
    public static final double DIFFICULTY_RANGE_MIN = 1;
    public static final double DIFFICULTY_RANGE_MAX = 10;



    public abstract Collection<Table> createTableData();


    public abstract Collection<Piece> createPiecesData();


    public abstract Collection<TablePiece> createTablePiecesData();


    public abstract List<CustomSettingsPiece> getCustomSettingsPieces();


    /**
     * One setting that covers the id range mIdRangeFrom to mIdRangeTo, with an order, a difficulty
     * and a drawable value; every field except the flag is final.
     */
    public static class CustomSettingsPiece {
        private final int mIdRangeFrom, mIdRangeTo;
        private final int mOrder;
        private final double mDifficulty;
        private final int mDrawable;
        /**
         * Starts true and is the only field setActivated can change after construction.
         */
        private boolean isActivated = true;


        public CustomSettingsPiece(int idFrom,
                                   int idTo,
                                   int order,
                                   double difficulty,
                                   int drawable
        ) {
            this.mIdRangeFrom = idFrom;
            this.mIdRangeTo = idTo;
            this.mOrder = order;
            this.mDifficulty = difficulty;
            this.mDrawable = drawable;
        }


        public double getDifficulty() {
            return mDifficulty;
        }


        public int getDrawable() {
            return mDrawable;
        }


        public boolean isActivated() {
            return isActivated;
        }


        public void setActivated(boolean activated) {
            isActivated = activated;
        }


        public int getIdRangeFrom() {
            return mIdRangeFrom;
        }


        public int getIdRangeTo() {
            return mIdRangeTo;
        }


        public int getOrder() {
            return mOrder;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CustomSettingsPiece that = (CustomSettingsPiece) o;
            // Equality needs all six fields to match, including the activation flag; difficulty
            // goes through Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
            return mIdRangeFrom == that.mIdRangeFrom &&
                    mIdRangeTo == that.mIdRangeTo &&
                    mOrder == that.mOrder &&
                    Double.compare(that.mDifficulty, mDifficulty) == 0 &&
                    mDrawable == that.mDrawable &&
                    isActivated == that.isActivated;
        }


        @Override
        public int hashCode() {
            // Hashes the same six fields as equals, so calling setActivated also changes the hash
            // code.
            return Objects.hash(mIdRangeFrom, mIdRangeTo, mOrder, mDifficulty, mDrawable,
                    isActivated);
        }
    }
}
