/*
 * Single-method contract for objects that can be asked to reload.
 */
package ui.widget;

public interface Reloadable {
    void reload();
}
