/*
 * Node that never consumes pre-key events and lets an optional callback decide, from a KeyInput
 * wrapper, whether a key event is consumed.
 */
package input.keys;

import android.view.KeyEvent;

import androidx.compose.ui.platform.p_2;

import modifier.NodeBase;

public final class ComposeKeyHandler extends NodeBase implements KeyEventHandler {

    public p_2 onKeyEventCallback;

    @Override
    public final boolean onPreKeyEvent(
            KeyEvent event
    ) {
        return false;
    }

    @Override
    public final boolean onKeyEvent(
            KeyEvent event
    ) {
        if (onKeyEventCallback != null) {
            Boolean consume = (Boolean) onKeyEventCallback.invoke(new KeyInput(event));
            // The callback must return a non-null Boolean; null fails on unboxing, another type
            // fails on the cast.
            return consume;
        }
        return false;
    }
}
