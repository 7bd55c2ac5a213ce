/*
 * Stateless singleton that forwards a maximum radius to RippleDrawable.setRadius.
 */
package ui.ripple;

import android.graphics.drawable.RippleDrawable;

public final class RippleDrawableCompat {
   public static final RippleDrawableCompat INSTANCE = new RippleDrawableCompat();

   public final void setRippleRadius(RippleDrawable instance, int maxRadius) {
      instance.setRadius(maxRadius);
   }
}
