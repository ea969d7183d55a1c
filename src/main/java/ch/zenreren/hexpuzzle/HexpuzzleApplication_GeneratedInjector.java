/*
 * Lets the singleton component inject dependencies into a HexpuzzleApplication.
 */
package ch.zenreren.hexpuzzle;

public interface HexpuzzleApplication_GeneratedInjector {
  void injectHexpuzzleApplication(HexpuzzleApplication hexpuzzleApplication);
}
