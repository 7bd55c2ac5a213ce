/*
 * Writes fontHolder.state from two callbacks: a() stores the shared false state from TextDrawing,
 * while b() sets the ShowListener to TRUE and stores a new true state.
 */
package app.text;

import runtime.ShowListener;

import app.media3.TaggedHolder;

public final class FontLoadListener extends androidx.emoji2.text.g_2 {

    public final ShowListener state;
    public final TaggedHolder fontHolder;

    public FontLoadListener(ShowListener state, TaggedHolder fontHolder) {
        this.state = state;
        this.fontHolder = fontHolder;
    }

    @Override
    public final void a() {
        this.fontHolder.state = TextDrawing.EMPTY_STATE;
    }

    @Override
    public final void b() {
        this.state.setValue(Boolean.TRUE);
        BooleanState loaded = new BooleanState(true);
        this.fontHolder.state = loaded;
    }
}
