/*
 * Immutable value holding three boolean store filters. Two instances are equal only when all three
 * flags match, and the hash and string form use the same three fields.
 */
package app.store;

import engine.support.PipelineUtils;

import util.CommonUtils;

public final class StoresFilters {
   public final boolean allAvailable;
   public final boolean allTime;
   public final boolean getToday;

   /**
    * Parameter order is allAvailable, getToday, allTime, which differs from the field order, so
    * check positional calls carefully.
    */
   public StoresFilters(boolean allAvailable, boolean getToday, boolean allTime) {
      this.allAvailable = allAvailable;
      this.getToday = getToday;
      this.allTime = allTime;
   }

   /**
    * Compares allAvailable, then getToday, then allTime, and returns false at the first mismatch.
    * Null and any non-StoresFilters object are unequal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoresFilters)) {
         return false;
      } else {
         StoresFilters that = (StoresFilters)other;
         if (this.allAvailable != that.allAvailable) {
            return false;
         } else if (this.getToday != that.getToday) {
            return false;
         } else {
            return this.allTime == that.allTime;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds in the same three fields that equals compares, so equal instances produce equal
      // hashes.
      int hash = PipelineUtils.combineBooleanHash(Boolean.hashCode(this.allAvailable) * 31, this.getToday, 31);
      return Boolean.hashCode(this.allTime) + hash;
   }

   @Override
   public String toString() {
      // Log output is labelled StoresFiltersDomainModel rather than the class name.
      return CommonUtils.appendBooleanAndString(
         new StringBuilder().append("StoresFiltersDomainModel(allAvailable=").append(this.allAvailable).append(", getToday=")
            .append(this.getToday).append(", allTime="),
         this.allTime,
         ")"
      );
   }
}
