/*
 * Mutable holder for a single boolean, false until set.
 */
package app.ui.holders;

public final class FlagHolder {
   public boolean enabled;
}
