/*
 * LinearLayout layout params that fall back to WRAP_CONTENT when layout_width or layout_height is
 * missing from the XML attributes.
 */
package ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LinearLayoutParams extends LinearLayout.LayoutParams {

    public LinearLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void setBaseAttributes(TypedArray typedArray, int widthAttr, int heightAttr) {
        typedArray.getClass();
        // The two-argument getLayoutDimension throws when the attribute is absent, so hasValue is
        // checked first; a missing width or height becomes WRAP_CONTENT.
        this.width = typedArray.hasValue(widthAttr) ? typedArray.getLayoutDimension(widthAttr, "layout_width") : ViewGroup.LayoutParams.WRAP_CONTENT;
        this.height = typedArray.hasValue(heightAttr) ? typedArray.getLayoutDimension(heightAttr, "layout_height") : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public LinearLayoutParams(int width, int height) {
        super(width, height);
    }
}
