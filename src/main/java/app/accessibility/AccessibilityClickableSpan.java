/*
 * Clickable text span that, when tapped, asks the wrapped accessibility node to perform the stored
 * action, passing this span's id in a Bundle under a fixed key.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoWrapper helper;
    public final int action;

    public AccessibilityClickableSpan(int i, NodeInfoWrapper nodeInfoWrapper, int i2) {
        this.spanId = i;
        this.helper = nodeInfoWrapper;
        this.action = i2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The key string must match whatever code reads the action arguments.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.helper.info.performAction(this.action, bundle);
    }
}
