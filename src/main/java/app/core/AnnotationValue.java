/*
 * Wraps one BuyOneClickContinuation as a PendingQuery whose equality, hash and text all come from
 * that wrapped value.
 */
package app.core;

public final class AnnotationValue extends PendingQuery {
   public final BuyOneClickContinuation value;

   public AnnotationValue(BuyOneClickContinuation value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      // Identity gives true at once; otherwise only another AnnotationValue with an equal value
      // matches, and a null value here throws NullPointerException.
      if (this != other) {
         if (other instanceof AnnotationValue) {
            if (this.value.equals(((AnnotationValue) other).value)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      return "AnnotationValue(" + this.value + ')';
   }
}
