/*
 * Layout modifier that bounds a child by configured minimum and maximum sizes in density units,
 * each NaN when unset. constraints converts the four values to packed pixel constraints, and every
 * intrinsic query and measure starts from that target. With isEnforced set, measure lets
 * ConstraintsUtils.constrain combine the incoming constraints with the target. Otherwise each set
 * bound replaces the incoming one, and each unset bound comes from the incoming constraints,
 * pushed just far enough to stay consistent with the target. The child is measured once, and the
 * layout takes its size.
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

public final class SizeModifierNode extends ModifierNode implements MeasuringModifier {
   public float maxWidth;
   public float maxHeight;
   public float minWidth;
   public float minHeight;
   /**
    * Selects between the two measure paths, and decides whether intrinsic queries clamp the size
    * passed to the child into the target range first.
    */
   public boolean isEnforced;

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      long target = this.constraints(scope);
      int result;
      // When the target pins the height, its maximum is the answer and the child is not queried.
      if (PackedConstraints.hasFixedHeight(target)) {
         result = PackedConstraints.maxHeight(target);
      } else {
         // When not enforced, the width passed to the child is first clamped into the target width
         // range. The child's answer is then clamped into the target height range. Example: with a
         // target width of 0..100, a query width of 150 reaches the child as 100.
         if (!this.isEnforced) {
            width = ConstraintsUtils.constrainWidth(width, target);
         }

         result = ConstraintsUtils.constrainHeight(measurable.minIntrinsicHeight(width), target);
      }

      return result;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      long target = this.constraints(scope);
      int result;
      // Same rule as the height queries: a pinned target width is returned directly, and otherwise
      // the height is clamped before the child is asked.
      if (PackedConstraints.hasFixedWidth(target)) {
         result = PackedConstraints.maxWidth(target);
      } else {
         if (!this.isEnforced) {
            height = ConstraintsUtils.constrainHeight(height, target);
         }

         result = ConstraintsUtils.constrainWidth(measurable.minIntrinsicWidth(height), target);
      }

      return result;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      long target = this.constraints(scope);
      int result;
      if (PackedConstraints.hasFixedHeight(target)) {
         result = PackedConstraints.maxHeight(target);
      } else {
         if (!this.isEnforced) {
            width = ConstraintsUtils.constrainWidth(width, target);
         }

         result = ConstraintsUtils.constrainHeight(measurable.maxIntrinsicHeight(width), target);
      }

      return result;
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      long target = this.constraints(scope);
      int result;
      if (PackedConstraints.hasFixedWidth(target)) {
         result = PackedConstraints.maxWidth(target);
      } else {
         if (!this.isEnforced) {
            height = ConstraintsUtils.constrainHeight(height, target);
         }

         result = ConstraintsUtils.constrainWidth(measurable.maxIntrinsicWidth(height), target);
      }

      return result;
   }

   @Override
   public final LayoutResult measure(MeasuringScope scope, MeasurableChild measurable, long incoming) {
      long target = this.constraints(scope);
      long childConstraints;
      if (this.isEnforced) {
         childConstraints = ConstraintsUtils.constrain(incoming, target);
      } else {
         int minWidthPx;
         // A set minimum comes from the target. An unset minimum keeps the incoming one, lowered
         // to the target maximum so that min never exceeds max. Example: an incoming min of 120
         // with a target max of 100 gives 100.
         if (!Float.isNaN(this.minWidth)) {
            minWidthPx = PackedConstraints.minWidth(target);
         } else {
            minWidthPx = PackedConstraints.minWidth(incoming);
            int limit = PackedConstraints.maxWidth(target);
            if (minWidthPx > limit) {
               minWidthPx = limit;
            }
         }

         int maxWidthPx;
         // This mirrors the minimum: an unset maximum keeps the incoming one but is raised to the
         // target minimum. Example: an incoming max of 50 with a target min of 80 gives 80.
         if (!Float.isNaN(this.maxWidth)) {
            maxWidthPx = PackedConstraints.maxWidth(target);
         } else {
            maxWidthPx = PackedConstraints.maxWidth(incoming);
            int limit = PackedConstraints.minWidth(target);
            if (maxWidthPx < limit) {
               maxWidthPx = limit;
            }
         }

         int minHeightPx;
         // The height bounds follow the same two rules as the width bounds.
         if (!Float.isNaN(this.minHeight)) {
            minHeightPx = PackedConstraints.minHeight(target);
         } else {
            minHeightPx = PackedConstraints.minHeight(incoming);
            int limit = PackedConstraints.maxHeight(target);
            if (minHeightPx > limit) {
               minHeightPx = limit;
            }
         }

         int maxHeightPx;
         if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = PackedConstraints.maxHeight(target);
         } else {
            maxHeightPx = PackedConstraints.maxHeight(incoming);
            int limit = PackedConstraints.minHeight(target);
            if (maxHeightPx < limit) {
               maxHeightPx = limit;
            }
         }

         childConstraints = ConstraintsUtils.create(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
      }

      TextRun placeable = measurable.measure(childConstraints);
      int width = placeable.width;
      int height = placeable.height;
      PlacementAction placement = new PlacementAction(placeable, 3);
      return scope.layout(width, height, EmptyMapInstance.INSTANCE, placement);
   }

   // Constraints in pixels from the configured sizes; an unset maximum is unbounded, an unset minimum is zero
   public final long constraints(MeasuringScope scope) {
      int maxWidthPx;
      if (!Float.isNaN(this.maxWidth)) {
         maxWidthPx = scope.toPixels(this.maxWidth);
         // A negative pixel value clamps to 0.
         if (maxWidthPx < 0) {
            maxWidthPx = 0;
         }
      } else {
         // An unset maximum becomes Integer.MAX_VALUE, which is treated as unbounded.
         maxWidthPx = Integer.MAX_VALUE;
      }

      int maxHeightPx;
      if (!Float.isNaN(this.maxHeight)) {
         maxHeightPx = scope.toPixels(this.maxHeight);
         if (maxHeightPx < 0) {
            maxHeightPx = 0;
         }
      } else {
         maxHeightPx = Integer.MAX_VALUE;
      }

      int minWidthPx;
      if (!Float.isNaN(this.minWidth)) {
         minWidthPx = scope.toPixels(this.minWidth);
         if (minWidthPx < 0) {
            minWidthPx = 0;
         }

         // The minimum is capped at the maximum, and a result of Integer.MAX_VALUE becomes 0, so
         // an infinite minimum is never produced. Example: minWidth converting to 200 px with
         // maxWidth at 150 px gives 150.
         if (minWidthPx > maxWidthPx) {
            minWidthPx = maxWidthPx;
         }

         if (minWidthPx == Integer.MAX_VALUE) {
            minWidthPx = 0;
         }
      } else {
         minWidthPx = 0;
      }

      // The height minimum uses the same rules as the width minimum: it starts at 0 and keeps 0
      // when the clamped value is Integer.MAX_VALUE.
      int minHeightPx = 0;
      if (!Float.isNaN(this.minHeight)) {
         int pixels = scope.toPixels(this.minHeight);
         if (pixels < 0) {
            pixels = 0;
         }

         if (pixels > maxHeightPx) {
            pixels = maxHeightPx;
         }

         if (pixels != Integer.MAX_VALUE) {
            minHeightPx = pixels;
         }
      }

      return ConstraintsUtils.create(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
   }
}
