/*
 * Holds one boolean as an AddTimeItem, with equality and hash taken from the primitive, so two
 * instances holding the same flag are interchangeable.
 */
package app.core;

public final class BooleanValue extends AddTimeItem {
   public final boolean value;

   public BooleanValue(boolean value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.value);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BooleanValue)) {
         return false;
      } else {
         return this.value == ((BooleanValue)other).value;
      }
   }
}
