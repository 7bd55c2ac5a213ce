/*
 * Renders a card in a Compose-style UI by delegating to CardContainer with default padding and a
 * stored content lambda, inside a restartable group.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.foundation.layout.LayoutModifiers;
import app.callbacks2.RestartScope;
import app.callbacks2.UiComposer;
import app.callbacks2.UiComposerImpl;
import app.ui.transform.EmptyUiModifier;
import app.ui.transform.UiModifier;

public abstract class CardSection {
    public static final void renderCard(final int i, int i1, final long l, UiComposer composer, UiModifier modifier) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(-1784340684);
        // Bit 1 of i1 marks the modifier as defaulted; otherwise its change state is 4 when
        // changed and 2 when unchanged, placed in the low bits of i2.
        int i2 = (i1 & 1) != 0 ? i | 6 : (i & 14) == 0 ? (composerImpl.changed((Object) modifier) ? 4 : 2) | i : i;
        if ((i1 & 2) != 0) {
            i2 |= 48;
        } else if ((i & 112) == 0) {
            i2 |= composerImpl.changed(l) ? 32 : 16;
        }
        // Work is skipped only when both slots report unchanged (masked value 18) and the composer
        // allows skipping.
        if ((i2 & 91) != 18 || !composerImpl.skipping()) {
            if ((i1 & 1) != 0) {
                modifier = EmptyUiModifier.INSTANCE;
            }
            float defaultPadding = Dimens.defaultPadding;
            CardContainer.renderCard(modifier.then(LayoutModifiers.DEFAULT), l, defaultPadding, 0.0f, null, null, null, null, ComposableLambdaStore.lambda, composerImpl, i2 & 0x70 | 0x6000180, 248);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        // On recomposition, the restart block re-invokes rendering with the same arguments.
        restartScope.updateBlock = new ContentLambdaInvoker(i, i1, l, modifier);
        return;
    }
}
