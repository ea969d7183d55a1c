/*
 * Declares the method that injects dependencies into a PieceView instance.
 */
package ch.zenreren.hexpuzzle.view;

public interface PieceView_GeneratedInjector {
  void injectPieceView(PieceView pieceView);
}
