/*
 * Holds mutable type state: a depth counter, several lists for values, keys, marks, notes, entries
 * and blocks, and one TypeStateExtension sink for each extension that Extensions.loadAll returns.
 */
package app.core;

import java.util.ArrayList;

import builtin.DefaultExtension;
import builtin.TypeStateExtension;
import app.collections2.CollectionUtils;
import extension.Extension;
import extension.Extensions;

public final class TypeState {
    public final ArrayList values;
    public final ArrayList keys;
    public final ArrayList marks;
    public final ArrayList sinks;
    public final ArrayList notes;
    public final ArrayList entries;
    public final ArrayList blocks;
    public int depth;

    public TypeState( int initialDepth, String caller) {
        // caller must be non-null, since getClass throws NullPointerException on null; its value
        // is not stored.
        caller.getClass();
        this.depth = initialDepth;
        this.entries = new ArrayList(0);
        this.values = new ArrayList(0);
        new ArrayList(0);
        this.keys = new ArrayList();
        this.notes = new ArrayList();
        this.marks = new ArrayList(0);
        this.blocks = new ArrayList(0);
        Extension.Companion.getClass();
        Iterable registered = (Iterable) Extensions.loadAll();
        // Extensions are loaded anew on every construction; the sink list's capacity comes from
        // CollectionUtils.sizeOrDefault with 10 as the fallback.
        ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(registered, 10));
        // One sink for every registered extension.
        for (Extension item : (Iterable<Extension>) registered) {
            ((DefaultExtension) item).getClass();
            list.add(new TypeStateExtension());
        }

        this.sinks = list;
    }
}
