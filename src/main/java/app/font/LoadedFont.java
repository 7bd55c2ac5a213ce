/*
 * Exposes an AsyncFontSource as a FontResult, reading the source's loaded flag and state value on
 * each call rather than storing copies.
 */
package app.font;

import app.callbacks2.ValueHolder;

public final class LoadedFont implements FontResult, ValueHolder {
    public final AsyncFontSource source;

    public LoadedFont(AsyncFontSource source) {
        this.source = source;
    }

    @Override // app.font.FontResult
    public boolean isLoaded() {
        return this.source.loaded;
    }

    @Override // app.callbacks2.ValueHolder
    public Object getValue() {
        return this.source.state.getValue();
    }
}
