/*
 * Holds one char as an AddTimeItem, with equality and hash taken from the primitive, so two
 * instances holding the same character are interchangeable.
 */
package app.core;

public final class CharValue extends AddTimeItem {
   public final char value;

   public CharValue(char value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      return Character.hashCode(this.value);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CharValue)) {
         return false;
      } else {
         return this.value == ((CharValue)other).value;
      }
   }
}
