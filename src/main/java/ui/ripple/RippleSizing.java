/*
 * Computes the default ripple radius from the bounds size.
 */
package ui.ripple;

import app.layout.LayoutDrawScope;

import geometry.OffsetMath;
import geometry.SizeMath;

import packing.FloatPacking;

public abstract class RippleSizing {
   public static final float defaultRadius = 10;

   public static final float calculateRadius(LayoutDrawScope scope, boolean bounded, long rippleBounds) {
      // Half the diagonal, so 60x80 bounds give 50; bounded ripples add defaultRadius, 10,
      // converted to pixels.
      float radius = OffsetMath.distance(FloatPacking.pack(SizeMath.width(rippleBounds), SizeMath.height(rippleBounds))) / 2.0F;
      return !bounded ? radius : radius + scope.toPx(defaultRadius);
   }
}
