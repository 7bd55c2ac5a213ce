/*
 * Contract for a layout tree node: attachment, parent link, state, delegate, invalidation, layout
 * requests, a measure listener and detaching.
 */
package app.layout;

import app.measure.NodeInfo;
import androidx.compose.ui.platform.g0_2;

public interface LayoutNode extends NodeInfo {
    boolean isAttached();

    void invalidate();

    LayoutOwnerState getState();

    LayoutDelegate getLayoutDelegate();

    LayoutNode getParentNode();

    void requestLayout();

    void setMeasureListener(g0_2 listener);

    void detach();
}
