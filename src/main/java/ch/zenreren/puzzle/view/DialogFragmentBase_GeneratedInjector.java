/*
 * Declares the single method that injects a DialogFragmentBase's fields.
 */
package ch.zenreren.puzzle.view;

public interface DialogFragmentBase_GeneratedInjector {
  void injectDialogFragmentBase(DialogFragmentBase dialogFragmentBase);
}
