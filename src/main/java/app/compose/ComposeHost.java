package app.compose;

import androidx.compose.ui.platform.c_2;

/**
 * Only forwards the given int to the superclass constructor; adds nothing of its own.
 */
public final class ComposeHost extends c_2 {

    public ComposeHost(int value) {
        super(value);
    }
}
