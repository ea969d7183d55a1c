/*
 * Declares the single method that injects a DeepLinkLauncher's fields.
 */
package ch.zenreren.puzzle.view;

public interface DeepLinkLauncher_GeneratedInjector {
  void injectDeepLinkLauncher(DeepLinkLauncher deepLinkLauncher);
}
