/*
 * Generic sans-serif family, set apart here only by its toString text.
 */
package app.font;

public final class SansSerifFontFamily extends GenericFontFamily {
    public String toString() {
        return "FontFamily.SansSerif";
    }
}
