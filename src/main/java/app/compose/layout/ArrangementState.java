/*
 * Observable record for one inset type. It holds the current insets and a visibility flag as
 * observable values, starting as empty insets and true. update refreshes both from a ReadScope
 * when the mask selects this type. Equality and hashing use only the index, so two states with the
 * same index but different labels are equal.
 */
package app.compose.layout;

import app.callbacks2.ObservableValue;
import app.callbacks2.StateFactory;

import logging.DebugLog;

import app.color.ContentInsets;

import view.coroutine.ReadScope;

public final class ArrangementState implements ArrangementEntry {
   public final int index;
   public final String label;
   public final ObservableValue arrangement;
   public final ObservableValue isSelected;

   public ArrangementState(int index, String label) {
      this.index = index;
      this.label = label;
      this.arrangement = StateFactory.create(ContentInsets.EMPTY, null, 2);
      this.isSelected = StateFactory.create(Boolean.TRUE, null, 2);
   }

   public final ContentInsets currentArrangement() {
      return (ContentInsets) this.arrangement.getValue();
   }

   // A mask of 0 updates unconditionally; otherwise only when it contains this index
   public final void update(ReadScope scope, int mask) {
      int type = this.index;
      // Example: index 8 with mask 12 updates (12 & 8 = 8), while mask 4 does not; a state with
      // index 0 updates only when the mask is 0.
      if (mask == 0 || (mask & type) != 0) {
         ContentInsets insets = scope.impl.getInsets(type);
         this.arrangement.setValue(insets);
         boolean visible = scope.impl.isVisible(type);
         this.isSelected.setValue(visible);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ArrangementState) {
            int otherIndex = ((ArrangementState) other).index;
            if (this.index == otherIndex) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.index;
   }

   @Override
   public final String toString() {
      // Prints the label, then the left, upper, bottom and top values of the current insets, in
      // that order.
      return DebugLog.finish(new StringBuilder().append(this.label).append('(').append(this.currentArrangement().left).append(", ")
            .append(this.currentArrangement().upper).append(", ").append(this.currentArrangement().bottom).append(", "),
            this.currentArrangement().top, ')');
   }
}
