/*
 * Vertical arrangement policy whose kind picks bottom placement for 0 and top placement for any
 * other value. The only constructor sets kind to 1, so instances built here always place children
 * at the top.
 */
package app.compose.layout;

import measuring.MeasuringScope;

public final class VerticalArrangement implements VerticalArrangementPolicy {
   public final int kind;

   public VerticalArrangement() {
      this.kind = 1;
   }

   @Override
   public final void arrange(int totalSize, MeasuringScope scope, int[] sizes, int[] positions) {
      switch (this.kind) {
      case 0:
         ArrangementUtils.placeAtEnd(totalSize, sizes, positions, false);
         break;
      default:
         ArrangementUtils.placeAtStart(sizes, positions, false);
      }

   }

   @Override
   public final String toString() {
      switch (this.kind) {
      case 0:
         return "Arrangement#Bottom";
      default:
         return "Arrangement#Top";
      }
   }
}
