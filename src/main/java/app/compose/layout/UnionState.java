/*
 * Arrangement entry that combines two other entries, building its equality, hash and text from
 * both parts in order.
 */
package app.compose.layout;

public final class UnionState implements ArrangementEntry {
   public final ArrangementEntry first;
   public final ArrangementEntry second;

   public UnionState(ArrangementEntry first, ArrangementEntry second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UnionState) {
            UnionState union = (UnionState) other;
            // The comparison is positional, first with first and second with second, so swapping
            // the two parts generally gives an unequal union.
            if (union.first.equals(this.first) && union.second.equals(this.second)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int firstHash = this.first.hashCode();
      // Example: a first hash of 2 and a second hash of 3 give 3 × 31 + 2 = 95.
      return this.second.hashCode() * 31 + firstHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("(");
      builder.append(this.first);
      // Prints as (first ∪ second), using each part's own toString.
      builder.append(" ∪ ");
      builder.append(this.second);
      builder.append(')');
      return builder.toString();
   }
}
