/*
 * Keeps one volatile current OnBackPressedCallback plus a thread-safe copy-on-write set for more
 * callbacks.
 */
package app.backpress;

import androidx.activity.OnBackPressedCallback;

import java.util.concurrent.CopyOnWriteArraySet;

public final class BackCallbackHolder {
    public volatile OnBackPressedCallback currentCallback;
    public final CopyOnWriteArraySet callbacks = new CopyOnWriteArraySet();
}
