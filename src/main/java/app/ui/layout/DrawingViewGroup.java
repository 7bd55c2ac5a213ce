/*
 * ViewGroup that stays out of the normal view pipeline: it measures to zero size, ignores layout
 * requests, reports no children and stops invalidation from travelling up through it. Children are
 * drawn through drawChildWithTransform, which adapts a Canvas2 into an Android Canvas for
 * ViewGroup.drawChild.
 */
package app.ui.layout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ui.graphics.Canvas2;
import ui.graphics.CanvasAdapter;

public abstract class DrawingViewGroup extends ViewGroup {
    public DrawingViewGroup(Context context) {
        super(context);
    }

    public final void drawChildWithTransform(Canvas2 canvas, View child, long drawingTime) {
        super.drawChild(CanvasAdapter.toCanvas(canvas), child, drawingTime);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends the parent walk, so a child's invalidation does not reach this
        // view's own parents.
        return null;
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override // android.view.View, android.view.ViewParent
    public final void requestLayout() {
    }

    @Override // android.view.View
    public final void forceLayout() {
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Reporting zero children hides attached views from ViewGroup code that loops over
     * getChildCount.
     */
    @Override // android.view.ViewGroup
    public int getChildCount() {
        return 0;
    }
}
