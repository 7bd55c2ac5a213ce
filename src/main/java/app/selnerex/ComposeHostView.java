/*
 * Adds nothing to oz.a_2; its constructor only forwards the integer id to it.
 */
package app.selnerex;

public final class ComposeHostView extends oz.a_2 {
    public ComposeHostView(int id) {
        super(id);
    }
}
