/*
 * Empty final class that declares no members and keeps no state.
 */
package ch.zenreren.hexpuzzle;

public final class HexpuzzleApplication_ComponentTreeDeps {
}
