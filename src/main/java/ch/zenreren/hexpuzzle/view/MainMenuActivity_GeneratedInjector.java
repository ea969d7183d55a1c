/*
 * Declares the method that injects dependencies into a MainMenuActivity instance.
 */
package ch.zenreren.hexpuzzle.view;

public interface MainMenuActivity_GeneratedInjector {
  void injectMainMenuActivity(MainMenuActivity mainMenuActivity);
}
