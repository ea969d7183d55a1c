/*
 * Declares the single method used to inject a DragShadow's dependencies.
 */
package ch.zenreren.blockbase.view;

public interface DragContainer_DragShadow_GeneratedInjector {
  void injectDragContainer_DragShadow(DragContainer.DragShadow dragShadow);
}
