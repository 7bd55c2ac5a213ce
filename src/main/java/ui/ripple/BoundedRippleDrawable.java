/*
 * Ripple drawable with a black ripple colour and no content layer; when bounded, a white
 * ColorDrawable mask confines the ripple, otherwise there is no mask. isProjected just returns the
 * projected field.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import ui.graphics.Color2;

public final class BoundedRippleDrawable extends RippleDrawable {
    public boolean projected;
    public Color2 callback;

    public Integer radius;
    public final boolean bounded;
    public BoundedRippleDrawable(boolean bounded) {
        super(
                ColorStateList.valueOf(Color.BLACK),
                null,
                bounded ? new ColorDrawable(Color.WHITE) : null
        );
        this.bounded = bounded;
    }

    @Override
    public Rect getDirtyBounds() {
        // An unbounded ripple reports itself as projected while the dirty bounds are computed
        if (!bounded) projected = true;
        Rect bounds = super.getDirtyBounds();
        // Reset after the call, so the flag does not stay set once this method returns.
        projected = false;
        return bounds;
    }


    @Override
    public boolean isProjected() {
        return projected;
    }
}
