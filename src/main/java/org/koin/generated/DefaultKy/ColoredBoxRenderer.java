/*
 * Draws a card in the given color with a border of Dimens.borderWidth around
 * ColoredBoxContentHolder content, and follows the Compose restart-group protocol. It builds a
 * dirty mask from the caller's change flags and default flags. It skips drawing when both
 * arguments are marked unchanged, and it leaves a ModifiedContent on the restart scope.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public abstract class ColoredBoxRenderer {
    public static final void render(int changedFlags, int defaultFlags, long color, Composer composer, Modifier modifier) {
        int dirty;
        Modifier modifier2 = modifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(674753974);
        // Bit 1 of defaultFlags means no modifier was supplied, so its slot gets 6 without calling
        // changed(); a modifier passed in is compared only when the caller left bits 14 empty.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (composerImpl.changed(modifier2) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.changed(color) ? 32 : 16;
        }
        // Skipping needs the masked bits to equal 18: modifier unchanged (2), color unchanged
        // (16), bit 0 clear, and the composer skipping. Example: changedFlags 0, modifier
        // unchanged and color changed give 2|32=34, and 34&91=2, so the card is drawn.
        if ((dirty & 91) != 18 || !composerImpl.getSkipping()) {
            if ((defaultFlags & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            Modifier modifierThen = modifier2.then(androidx.compose.foundation.layout.c_2.a);
            float borderWidth = Dimens.borderWidth;
            // The color's change bits from dirty (mask 112) are passed on with drawCard's own
            // flags.
            ViewBackground.drawCard(modifierThen, color, borderWidth, 0.0f, null, null, null, null, ColoredBoxContentHolder.INSTANCE, composerImpl, (dirty & 112) | 100663680, 248);
        } else {
            composerImpl.skipToGroupEnd();
        }
        q0.x1_2 recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Only when endRestartGroup returns a scope is a ModifiedContent stored on it, built
            // from the original flags, the color and the resolved modifier.
            ModifiedContent modifiedContent = new ModifiedContent(changedFlags, defaultFlags, color, modifier2);
            recomposeScope.d = modifiedContent;
        }
    }
}
