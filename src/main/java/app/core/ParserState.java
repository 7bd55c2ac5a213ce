/*
 * Holds mutable parse state: a depth counter, lists of buffers, nodes and entries, and one
 * ParserStateExtension handler for each extension that Extensions.loadAll returns.
 */
package app.core;

import java.util.ArrayList;

import builtin.DefaultExtension;
import builtin.ParserStateExtension;
import app.collections2.CollectionUtils;
import extension.Extension;
import extension.Extensions;

public final class ParserState {
   public final ArrayList buffers;
   public final ArrayList nodes;
   public final ArrayList handlers;
   public final ArrayList entries;
   public int depth;

   public ParserState(int initialDepth) {
      this.depth = initialDepth;
      this.entries = new ArrayList();
      this.buffers = new ArrayList(0);
      this.nodes = new ArrayList(0);
      Extension.Companion.getClass();
      // Extensions are loaded anew on every construction; the handler list's capacity comes from
      // CollectionUtils.sizeOrDefault with 10 as the fallback.
      Iterable registered = (Iterable) Extensions.loadAll();
      ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(registered, 10));
      // One handler for every registered extension.
      for (Extension item : (Iterable<Extension>) registered) {
         ((DefaultExtension) item).getClass();
         list.add(new ParserStateExtension());
      }
      this.handlers = list;
   }
}
