/*
 * Holds two modules for the hexpuzzle GameViewModel. BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as a string key.
 */
package ch.zenreren.hexpuzzle.viewmodel;

import androidx.lifecycle.ViewModel;

public final class GameViewModel_HiltModules {
  private GameViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GameViewModel hiltViewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "ch.zenreren.hexpuzzle.viewmodel.GameViewModel";
    }
  }
}
