/*
 * Holds one state object, created once at construction, whose initial value wraps the given int.
 */
package composeui;

import androidx.compose.ui.platform.p_2;

import runtime.StateFactory;
import runtime.StateValue;

public final class ComposeStateHolder implements Qualifiers {
    public final StateValue state;

    public ComposeStateHolder(int value, p_2 platform) {
        this.state = StateFactory.createState(new InitialValue(value), null, 2);
    }
}
