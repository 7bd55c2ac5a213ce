/*
 * Adds nothing to its superclass; the constructor only forwards the integer id to it.
 */
package app.selnerex;

public final class ComposeSurfaceView extends androidx.compose.ui.platform.c_2 {
    public ComposeSurfaceView(int id) {
        super(id);
    }
}
