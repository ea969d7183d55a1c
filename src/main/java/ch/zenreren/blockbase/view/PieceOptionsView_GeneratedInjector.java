/*
 * Declares the component method that injects a PieceOptionsView's members.
 */
package ch.zenreren.blockbase.view;

public interface PieceOptionsView_GeneratedInjector {
  void injectPieceOptionsView(PieceOptionsView pieceOptionsView);
}
