package ch.zenreren.blockbase.view;

/**
 * Lets the Hilt component inject BlockContainer.
 */
public interface BlockContainer_GeneratedInjector {
  /**
   * Injection has to run before init reads the injected fields.
   */
  void injectBlockContainer(BlockContainer blockContainer);
}
