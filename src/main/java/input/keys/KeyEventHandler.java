/*
 * Node delegate contract with separate pre-key and key hooks, each reporting consumption as a
 * boolean.
 */
package input.keys;

import android.view.KeyEvent;

import node.NodeDelegate;

public interface KeyEventHandler extends NodeDelegate {

    boolean onPreKeyEvent(
            KeyEvent event
    );

    boolean onKeyEvent(
            KeyEvent event
    );
}
