/*
 * Creates Typefaces either from the sans-serif family with weight and style, or from style and
 * weight alone.
 */
package app.font;

import android.graphics.Typeface;

public interface TypefaceFactory {
    Typeface createFromFamily(SansSerifFontFamily sansSerifFontFamily, FontWeight fontWeight, int fontStyle);

    Typeface createFromWeight(int fontStyle, FontWeight fontWeight);
}
