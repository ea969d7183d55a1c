/*
 * Declares the one method through which a component injects the dependencies of a
 * GameCustomSettingsDialog.
 */
package ch.zenreren.blockbase.view;

public interface GameCustomSettingsDialog_GeneratedInjector {
  void injectGameCustomSettingsDialog(GameCustomSettingsDialog gameCustomSettingsDialog);
}
