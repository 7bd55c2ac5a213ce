/*
 * Holds one byte as an AddTimeItem, with equality and hash taken from the primitive, so two
 * instances holding the same byte are interchangeable.
 */
package app.core;

public final class ByteValue extends AddTimeItem {
   public final byte value;

   public ByteValue(byte value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return Byte.valueOf(this.value);
   }

   @Override
   public int hashCode() {
      return Byte.hashCode(this.value);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ByteValue)) {
         return false;
      } else {
         return this.value == ((ByteValue)other).value;
      }
   }
}
