/*
 * Holds single shared serif and sans-serif family instances.
 */
package app.font;

public abstract class FontFamily {
    public static final SerifFontFamily serifFamily = new SerifFontFamily();
    public static final SansSerifFontFamily sansSerifFamily = new SansSerifFontFamily();
}
