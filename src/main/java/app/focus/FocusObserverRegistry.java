/*
 * Wraps a vector of layout nodes backed by a 16-slot array and exposes three shared static
 * instances named committed, pending and cancelled result, each with its own vector.
 */
package app.focus;

import layout.LayoutNode;
import multivalue.MutableVector;

public final class FocusObserverRegistry {
    public final MutableVector observers = new MutableVector(new LayoutNode[16]);
    public static final FocusObserverRegistry committedResult = new FocusObserverRegistry();
    public static final FocusObserverRegistry pendingResult = new FocusObserverRegistry();
    public static final FocusObserverRegistry cancelledResult = new FocusObserverRegistry();
}
