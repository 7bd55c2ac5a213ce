/*
 * FontResult whose value and loaded flag are fixed at construction; with loaded false, FontLoader
 * returns it but never caches it.
 */
package app.font;

public final class StaticFontResult implements FontResult {
    public final boolean loaded;
    public final Object value;

    public StaticFontResult(Object value, boolean loaded) {
        this.value = value;
        this.loaded = loaded;
    }

    @Override // app.font.FontResult
    public boolean isLoaded() {
        return this.loaded;
    }

    @Override // app.callbacks2.ValueHolder
    public Object getValue() {
        return this.value;
    }
}
