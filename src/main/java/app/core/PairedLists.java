/*
 * Holds two lists, keys and values, that are always created together.
 */
package app.core;

import java.util.ArrayList;

public final class PairedLists {
   public final ArrayList keys;
   public final ArrayList values;

   public PairedLists(int kind) {
      // Kind 1 gives default-capacity lists; any other kind starts both at capacity zero, and they
      // still grow as items are added.
      switch (kind) {
         case 1:
            this.keys = new ArrayList();
            this.values = new ArrayList();
            return;
         default:
            this.keys = new ArrayList(0);
            this.values = new ArrayList(0);
            return;
      }
   }
}
