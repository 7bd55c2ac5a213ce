/*
 * Layout modifier that enforces a minimum width and height, given in density units, on a single
 * child. Each intrinsic query asks the child first and raises the answer to the minimum converted
 * to pixels. measure raises only a zero incoming minimum, capped at the incoming maximum, and then
 * measures and places the child. NaN in either field means there is no minimum on that axis.
 */
package app.compose.layout;

import app.layout.IntrinsicScope;
import app.layout.MeasuringModifier;

import collections.EmptyMapInstance;

import measuring.LayoutResult;
import measuring.MeasurableChild;
import measuring.MeasuringScope;
import measuring.TextRun;

import modifier.ModifierNode;

import units.ConstraintsUtils;
import units.PackedConstraints;

public final class IntrinsicSizeModifier extends ModifierNode implements MeasuringModifier {
   /**
    * NaN disables the minimum on this axis; any other value is converted with scope.toPixels
    * before use.
    */
   public float minWidth;
   public float minHeight;

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      // Example: the child reports 30 px and minHeight converts to 48 px, so 48 is returned; with
      // a NaN minHeight, 30 is returned.
      int height = measurable.minIntrinsicHeight(width);
      int minimum;
      if (!Float.isNaN(this.minHeight)) {
         minimum = scope.toPixels(this.minHeight);
      } else {
         minimum = 0;
      }

      if (height < minimum) {
         height = minimum;
      }

      return height;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      int width = measurable.minIntrinsicWidth(height);
      int minimum;
      if (!Float.isNaN(this.minWidth)) {
         minimum = scope.toPixels(this.minWidth);
      } else {
         minimum = 0;
      }

      if (width < minimum) {
         width = minimum;
      }

      return width;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      // Max intrinsics are raised the same way as min ones, so a minimum can raise the child's own
      // answer but never lower it.
      int height = measurable.maxIntrinsicHeight(width);
      int minimum;
      if (!Float.isNaN(this.minHeight)) {
         minimum = scope.toPixels(this.minHeight);
      } else {
         minimum = 0;
      }

      if (height < minimum) {
         height = minimum;
      }

      return height;
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      int width = measurable.maxIntrinsicWidth(height);
      int minimum;
      if (!Float.isNaN(this.minWidth)) {
         minimum = scope.toPixels(this.minWidth);
      } else {
         minimum = 0;
      }

      if (width < minimum) {
         width = minimum;
      }

      return width;
   }

   // Applies the minimum sizes only where the incoming minimum is zero
   @Override
   public final LayoutResult measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
      int minWidthPx;
      // A nonzero incoming minimum is kept even when it is below this modifier's minimum.
      if (!Float.isNaN(this.minWidth) && PackedConstraints.minWidth(constraints) == 0) {
         int pixels = scope.toPixels(this.minWidth);
         // The pixel value is clamped into 0..maxWidth so the child's minimum never exceeds its
         // maximum. Example: 48 px against a max of 40 gives 40, and -5 gives 0.
         minWidthPx = PackedConstraints.maxWidth(constraints);
         if (pixels < 0) {
            pixels = 0;
         }

         if (pixels <= minWidthPx) {
            minWidthPx = pixels;
         }
      } else {
         minWidthPx = PackedConstraints.minWidth(constraints);
      }

      int maxWidthPx = PackedConstraints.maxWidth(constraints);
      int minHeightPx;
      if (!Float.isNaN(this.minHeight) && PackedConstraints.minHeight(constraints) == 0) {
         int pixels = scope.toPixels(this.minHeight);
         minHeightPx = PackedConstraints.maxHeight(constraints);
         if (pixels < 0) {
            pixels = 0;
         }

         if (pixels <= minHeightPx) {
            minHeightPx = pixels;
         }
      } else {
         minHeightPx = PackedConstraints.minHeight(constraints);
      }

      // The maximums pass through unchanged, so only the minimums can differ from the incoming
      // constraints.
      TextRun placeable = measurable.measure(ConstraintsUtils.create(minWidthPx, maxWidthPx, minHeightPx, PackedConstraints.maxHeight(constraints)));
      int width = placeable.width;
      int height = placeable.height;
      PlacementAction placement = new PlacementAction(placeable, 4);
      // The layout reports the child's measured size, so this modifier adds no space of its own.
      return scope.layout(width, height, EmptyMapInstance.INSTANCE, placement);
   }
}
