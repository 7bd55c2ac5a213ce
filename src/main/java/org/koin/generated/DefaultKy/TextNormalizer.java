package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class TextNormalizer {
    /**
     * Text is returned unchanged unless singleLine is set, and a null text stays null. Both paths
     * close the replaceable group opened above.
     */
    public static final String normalizeText(String text, boolean singleLine, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1164559544);
        if (!singleLine) {
            composerImpl.p(false);
            return text;
        }
        String replaced = text != null ? ym.o_2.v(text, "\n", " ") : null;
        composerImpl.p(false);
        return replaced;
    }
}
