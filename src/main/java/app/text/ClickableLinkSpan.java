/*
 * Clickable span holding a fragment reference; a click only dereferences it, throwing
 * NullPointerException when it is null.
 */
package app.text;

import android.text.style.ClickableSpan;
import android.view.View;

import paragraph.BaseMviFragment;

public final class ClickableLinkSpan extends ClickableSpan {
    public final BaseMviFragment linkTarget;

    public ClickableLinkSpan(BaseMviFragment linkTarget) {
        this.linkTarget = linkTarget;
    }

    @Override
    public final void onClick(View view) {
        this.linkTarget.getClass();
    }
}
