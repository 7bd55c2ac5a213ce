/*
 * Flattens text to one line inside a Compose replaceable group. When singleLine is set, each
 * newline becomes a space, so "a\nb" becomes "a b"; null stays null, and the group is closed on
 * both return paths.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;

public abstract class TextNormalizer {
    public static final String normalizeText(String text, boolean singleLine, Composer composer, int changedFlags) {
        composer.startReplaceableGroup(-1164559544);
        if (!singleLine) {
            composer.endReplaceableGroup();
            return text;
        }
        String replaced = text != null ? text.replace("\n", " ") : null;
        composer.endReplaceableGroup();
        return replaced;
    }
}
