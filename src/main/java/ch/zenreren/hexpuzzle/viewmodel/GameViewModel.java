package ch.zenreren.hexpuzzle.viewmodel;

import android.app.Application;

import ch.zenreren.blockbase.viewmodel.Block;
import ch.zenreren.blockbase.viewmodel.Piece;

import java.util.HashSet;
import java.util.Set;

public class GameViewModel extends ch.zenreren.blockbase.viewmodel.GameViewModel {

  public GameViewModel(Application application) {
    super(application);
  }

  // The hexagon lies in a square grid; cells in the two cut-off
  // corners beyond the centre line count as outside
  public static boolean isOutside(int size, int x, int y) {
    // Index of the centre row or column; for size 7 it is 3, so cell (5, 4) is inside because 4 -
    // 3 = 1 is not above 5, while (0, 4) is outside since 1 > 0.
    int cs = (size - 1) / 2;
    return x < 0 ||
            x >= size ||
            y < 0 ||
            y >= size ||
            y > cs && y - cs > x ||
            y < cs && y + cs < x;
  }

  @Override
  protected synchronized int clearCompletedLines() {
    Set<Block> clearedBlocks = new HashSet<>();
    int completedLinesCounter = 0;
    int w = mWidth.getValue();
    // Same centre index as in isOutside, used to limit the diagonal starts.
    int cs = (w - 1) / 2;

    for(int y = 0; y < w; y++) {
      boolean isLineCleared = true;
      for(int x = 0; x < w; x++) {
        Block block = mBlockCoordinates[y][x];
        // Null cells lie outside the hexagon and do not block a line; only a present block of
        // weight 0 leaves it open.
        if(block != null && block.getWeight().getValue() == 0) {
          isLineCleared = false;
          break;
        }
      }
      if(isLineCleared) {
        completedLinesCounter++;
        for(int x = 0; x < w; x++) {
          Block block = mBlockCoordinates[y][x];
          if(block != null) {
            // Collected in a set first so a block on a crossing row, column and diagonal is
            // cleared once but still counts for each line.
            clearedBlocks.add(block);
          }
        }
      }
    }

    for(int x = 0; x < w; x++) {
      boolean isLineCleared = true;
      for(int y = 0; y < w; y++) {
        Block block = mBlockCoordinates[y][x];
        if(block != null && block.getWeight().getValue() == 0) {
          isLineCleared = false;
          break;
        }
      }
      if(isLineCleared) {
        completedLinesCounter++;
        for(int y = 0; y < w; y++) {
          Block block = mBlockCoordinates[y][x];
          if(block != null) {
            clearedBlocks.add(block);
          }
        }
      }
    }

    // Diagonals start at (cs, 0), walk up to (0, 0) and then along to (0, cs)
    int starty = cs;
    int startx = 0;
    // Walks the diagonal starts as (x, y): (0, cs) down to (0, 0) along y, then (1, 0) to (cs, 0)
    // along x, giving 2 * cs + 1 diagonals.
    while(startx <= cs) {

      int x = startx;
      int y = starty;
      boolean isLineCleared = true;
      for(; y < w && x < w; x++, y++) {
        Block block = mBlockCoordinates[y][x];
        if(block != null && block.getWeight().getValue() == 0) {
          isLineCleared = false;
          break;
        }
      }
      if(isLineCleared) {
        completedLinesCounter++;
        x = startx;
        y = starty;
        for(; y < w && x < w; x++, y++) {
          Block block = mBlockCoordinates[y][x];
          if(block != null) {
            clearedBlocks.add(block);
          }
        }
      }

      // x only advances once the start has reached row 0; before that only y steps down.
      startx += starty == 0 ? 1 : 0;
      starty--;
      // Clamped so starty stays at 0 while x advances.
      starty = Math.max(0, starty);
    }

    for(Block block : clearedBlocks) {
      block.setWeight(0);
      // The shadow array is row-major, index x + y * width, and must be kept in step with the
      // block weights.
      mBlockStateShadow[block.getX() + block.getY() * getWidth().getValue()] = 0;
    }

    // Points come from the total line count over rows, columns and diagonals, scaled by 20.
    return calculatePoints(completedLinesCounter) * 20;
  }

  @Override
  public boolean isOutside(int x, int y) {
    return isOutside(mWidth.getValue(), x, y);
  }

  @Override
  protected synchronized void previewCompletedLines(int startX, int startY,
                                                    Piece highlightPiece) {
    // The base call handles rows and columns; only diagonals are added here.
    super.previewCompletedLines(startX,startY, highlightPiece);

    // Diagonals that the piece would complete
    for(int startPreviewX = -(mWidth.getValue() - 1)/2; startPreviewX < (mWidth.getValue() + 1)/2; startPreviewX++) {
      boolean isClearable = true;

      for(int y = 0; y < mHeight.getValue(); y++) {
        int x = y + startPreviewX;

        // A diagonal stays clearable when each inside cell is already filled or would be covered
        // by a non-zero cell of the piece at its placement.
        if(!isOutside(x, y) &&
                mBlockStateShadow[y*mWidth.getValue() + x] == 0 &&
                !(x >= startX && x < startX + highlightPiece.getWidth() && y >= startY && y < startY + highlightPiece.getHeight() &&
                        highlightPiece.getField()[x-startX][y-startY] != 0)) {
          isClearable = false;
          break;
        }
      }

      if(isClearable) { // mark as satisfied
        for(int y = 0; y < mHeight.getValue(); y++) {
          int x = y + startPreviewX;
          if(!isOutside(x, y)) {
            mBlockCoordinates[x][y].setState(Block.State.SATISFIED);
          }
        }
      }
    }

  }
}
