/*
 * Declares the method that injects dependencies into a GameActivity instance.
 */
package ch.zenreren.hexpuzzle.view;

public interface GameActivity_GeneratedInjector {
  void injectGameActivity(GameActivity gameActivity);
}
