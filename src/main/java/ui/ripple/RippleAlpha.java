/*
 * Immutable set of four ripple opacities, one per interaction state, with value equality.
 * RippleTokens defines two shared instances, and RippleIndicationInstance reads pressedAlpha when
 * starting and drawing ripples.
 */
package ui.ripple;

import engine.support.PipelineUtils;

public final class RippleAlpha {
   public final float draggedAlpha;
   public final float focusedAlpha;
   public final float hoveredAlpha;
   public final float pressedAlpha;

   public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
      this.draggedAlpha = draggedAlpha;
      this.focusedAlpha = focusedAlpha;
      this.hoveredAlpha = hoveredAlpha;
      this.pressedAlpha = pressedAlpha;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RippleAlpha)) {
         return false;
      } else {
         RippleAlpha alpha = (RippleAlpha)other;
         // Fields compare with primitive floats in order dragged, focused, hovered, pressed,
         // stopping at the first mismatch.
         if (this.draggedAlpha != alpha.draggedAlpha) {
            return false;
         } else if (this.focusedAlpha != alpha.focusedAlpha) {
            return false;
         } else if (this.hoveredAlpha != alpha.hoveredAlpha) {
            return false;
         } else {
            return this.pressedAlpha == alpha.pressedAlpha;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from Float.hashCode(draggedAlpha) * 31, folds focused and hovered through helper
      // calls with 31, then adds Float.hashCode(pressedAlpha) unmultiplied.
      int result = PipelineUtils.combineFloatHash(PipelineUtils.combineFloatHash(Float.hashCode(this.draggedAlpha) * 31, this.focusedAlpha, 31), this.hoveredAlpha, 31);
      return Float.hashCode(this.pressedAlpha) + result;
   }

   @Override
   public final String toString() {
      // The final helper call receives the builder, pressedAlpha and the closing ')' that
      // completes the text.
      return PipelineUtils.appendFloatChar(new StringBuilder("RippleAlpha(draggedAlpha=").append(this.draggedAlpha).append(", focusedAlpha=").append(this.focusedAlpha)
         .append(", hoveredAlpha=").append(this.hoveredAlpha).append(", pressedAlpha="), this.pressedAlpha, ')');
   }
}
