/*
 * Tracks the pieces a player can place now. mPieces is a weighted pool of table pieces, and
 * mOptions is a LiveData array with one slot per table place, where a null slot is an empty place.
 * loadTable fills the pool, then sizes the slot array and restores saved pieces by their index;
 * before that the array has length zero. Whenever every slot is empty, a fresh set is drawn from
 * the pool. Each change goes out through setValue, which LiveData only allows on the main thread.
 */
package ch.zenreren.blockbase.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockbase.data.TableRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * This class is created with dagger but not annotated with @Singleton,
 * so every injection creates a new instance.
 */
@SuppressWarnings("WeakerAccess")
public class PieceOptionsModel {
    protected static final String LOG_NAME = "PieceOptionsModel";

    protected final MutableLiveData<Piece[]> mOptions;
    protected MutableLiveData<Integer> mMaxPieceWidth;
    protected MutableLiveData<Integer> mMaxPieceHeight;

    protected List<Piece> mPieces;

    public PieceOptionsModel() {
        mOptions = new MutableLiveData<>(new Piece[0]);
        mMaxPieceWidth = new MutableLiveData<>(0);
        mMaxPieceHeight = new MutableLiveData<>(0);
        mPieces = new ArrayList<>();

        Log.d(LOG_NAME, "Creating new view model");
    }

    public synchronized void clear() {
        Piece[] options = mOptions.getValue();
        // Empties each slot in place and keeps the array length; no refill happens here.
        for (int i = 0; i < options.length; i++) {
            options[i] = null;
        }
        mOptions.setValue(options);
    }

    public synchronized void generatePieces() {
        Random rand = new Random();

        // fill with pieces until it's full
        List<Piece> pool = new ArrayList<>(mPieces);
        // The slot count comes from the current array, so it matches the places set by
        // loadOptions.
        int n = mOptions.getValue().length;
        Piece[] optionList = new Piece[n];

        for (int i = 0; i < n; i++) {
            Piece chosen;
            // This branch runs only when there are more slots than distinct ids, so a set can hold
            // duplicates only then. mPieces must not be empty here, because nextInt(0) throws.
            if (pool.isEmpty()) {
                // take out one from complete list
                chosen = mPieces.get(rand.nextInt(mPieces.size()));
            } else {
                // Weighted draw: a piece with probability 3 has three entries, so it is three
                // times as likely as a piece with probability 1.
                chosen = pool.remove(rand.nextInt(pool.size()));
            }

            // Each slot gets its own reference, so removePiece clears only this slot even if the
            // same id sits in another slot.
            optionList[i] = chosen.clone();

            // remove all of the same type
            while (pool.remove(chosen)) ;
        }
        mOptions.setValue(optionList);
    }

    protected synchronized boolean generatePiecesIfEmpty() {
        boolean empty = true;
        // A zero-length array counts as empty, and generatePieces then returns another zero-length
        // array.
        for (int i = 0; i < mOptions.getValue().length; i++) {
             if (mOptions.getValue()[i] != null) {
                 empty = false;
             }
        }
        if (empty) {
            generatePieces();
        }
        return empty;
    }

    public LiveData<Integer> getMaxPieceHeight() {
        return mMaxPieceHeight;
    }

    public LiveData<Integer> getMaxPieceWidth() {
        return mMaxPieceWidth;
    }

    public LiveData<Piece[]> getOptions() {
        return mOptions;
    }

    public List<Piece> getPieces() {
        return mPieces;
    }

    protected void loadOptions(int numPlaces, List<GamePiece> gamePieces) {
        Piece[] options = new Piece[numPlaces];
        // With no saved pieces all slots stay null. A slot whose index has no GamePiece, or whose
        // id is not in mPieces, also stays null.
        if (gamePieces != null && gamePieces.size() > 0) {
            for (int i = 0; i < numPlaces; i++) {
                Integer pieceId = null;
                for (GamePiece gamePiece : gamePieces) {
                    if (gamePiece.index == i) {
                        pieceId = gamePiece.pieceId;
                        break;
                    }
                }

                if (pieceId != null) {
                    // The loop has no break, but every weighted copy is the same Piece instance,
                    // so the clone is the same either way.
                    for (Piece piece : mPieces) {
                        if (pieceId == piece.getPieceId()) {
                            options[i] = piece.clone();
                        }
                    }
                }
            }
        }
        mOptions.setValue(options);
        // Refills only when no saved piece matched, so a partly filled saved set keeps its empty
        // slots.
        generatePiecesIfEmpty();
    }

    protected synchronized void loadPieces(List<TableRelation.TablePieceRelation> tablePieces) {
        List<Piece> pieces = new ArrayList<>(tablePieces.size());
        int maxPieceWidth = 0;
        int maxPieceHeight = 0;

        for (TableRelation.TablePieceRelation tablePiece : tablePieces) {
            // One instance per table entry, added once per unit of probability. A probability of 0
            // keeps it out of the pool, but its size still counts toward the maximums.
            Piece piece = new Piece(tablePiece.piece);

            maxPieceWidth = Math.max(maxPieceWidth, piece.getWidth());
            maxPieceHeight = Math.max(maxPieceHeight, piece.getHeight());

            // add the piece once per unit of probability
            for (int i = 0; i < tablePiece.probability; i++) {
                pieces.add(piece); // equal instances are allowed here
            }
        }

        mMaxPieceWidth.setValue(maxPieceWidth);
        mMaxPieceHeight.setValue(maxPieceHeight);
        mPieces = pieces;
    }

    public synchronized void loadTable(TableRelation tableRelation) {
        loadPieces(tableRelation.tablePieces);
        loadOptions(tableRelation.table.places, tableRelation.gamePieces);
    }

    public synchronized void removePiece(Piece piece) {
        for (int i = 0; i < mOptions.getValue().length; i++) {
            // Compares references, not equals: if two slots hold the same id, only the slot
            // holding this exact clone is cleared. An unknown piece clears nothing.
            if (mOptions.getValue()[i] == piece) {
                mOptions.getValue()[i] = null;
                break;
            }
        }

        // set the changed array again so observers are notified
        if (!generatePiecesIfEmpty()) {
            mOptions.setValue(mOptions.getValue());
        }
    }
}
