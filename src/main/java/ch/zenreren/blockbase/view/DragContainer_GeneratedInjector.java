/*
 * Declares the single method used to inject a DragContainer.
 */
package ch.zenreren.blockbase.view;

public interface DragContainer_GeneratedInjector {
  void injectDragContainer(DragContainer dragContainer);
}
