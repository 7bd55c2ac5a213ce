/*
 * Callback that receives the new enabled state as a boolean.
 */
package app.layout;

public interface EnabledChangeListener {
    void onEnabledChanged(boolean enabled);
}
