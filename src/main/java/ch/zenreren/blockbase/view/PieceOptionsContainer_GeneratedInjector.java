/*
 * Declares the component method that injects a PieceOptionsContainer's members.
 */
package ch.zenreren.blockbase.view;

public interface PieceOptionsContainer_GeneratedInjector {
  void injectPieceOptionsContainer(PieceOptionsContainer pieceOptionsContainer);
}
