/*
 * Formats a pair as its first part, the text " = ", then its second part, through one shared
 * stateless instance.
 */
package app.core;

import functions.SuspendFunction2;
import tuples.ColoredText;

public final class PairFormatter implements SuspendFunction2 {
   public static final PairFormatter INSTANCE = new PairFormatter();

   @Override
   public final Object invoke(Object value) {
      // The casts throw ClassCastException unless first is a String and second a PendingQuery; a
      // null pair throws on getClass.
      ColoredText pair = (ColoredText) value;
      pair.getClass();
      return (String) pair.first + " = " + (PendingQuery) pair.second;
   }
}
