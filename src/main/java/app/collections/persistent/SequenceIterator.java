/*
 * Implements several read-side iterators behind one class, picking behaviour by kind. Kinds 0 and
 * 1 delegate to a BuilderIterator built from a generator block and remove the last element from
 * the backing collection; kind 2 walks linked entries of a persistent set starting from one
 * element; kind 3 generates values from a seed supplier and a step function until one is null;
 * kind 4 applies an indexed transform to each element of a source sequence. Kinds 2 to 4 are
 * read-only and reject remove.
 */
package app.collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.util2.RadixChecks;

import ck.Callback;

import ck.SuspendFunction2;

import measurement.MultiTypeHandler;

public final class SequenceIterator implements Iterator, dk.a_2 {
    /**
     * 0 for AddTimeItem, 1 for ArticleDetailsArgs, 2 for linked entries, 3 for generated values, 4
     * for indexed mapping.
     */
    public final int kind;
    public Object current;
    public final Object map;
    // Position or state: -2 before the first generated value, -1 when the next value is not yet computed, 0 at the end, 1 when a value is ready.
    public int i;

    /**
     * i starts at -1, which remove treats as nothing to remove.
     */
    public SequenceIterator(ArticleDetailsArgs articleDetailsArgs) {
        this.kind = 1;
        this.map = articleDetailsArgs;
        this.i = -1;
        this.current = RadixChecks.buildIterator(new BundlesTitle(articleDetailsArgs, this, null));
    }

    // Produces the next generated value: the first from the seed supplier, later ones from the previous value.
    public void computeNext() {
        int i2 = this.i;
        xm.DerivedSequence sequence = (xm.DerivedSequence) this.map;
        Object obj;
        if (i2 == -2) {
            obj = ((Callback) sequence.source).invoke();
        } else {
            SuspendFunction2 nextFunction = (SuspendFunction2) sequence.function;
            Object previous = this.current;
            // current is non-null here, because state -1 is only reached after next returned a
            // non-null value.
            previous.getClass();
            obj = nextFunction.invoke(previous);
        }
        this.current = obj;
        // A null result ends the sequence; a seed x whose step gives null yields exactly one
        // element.
        this.i = obj == null ? 0 : 1;
    }

    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return ((xm.BuilderIterator) this.current).hasNext();
            case 1:
                return ((xm.BuilderIterator) this.current).hasNext();
            case 2:
                // For linked entries i counts the elements already returned, so iteration stops
                // once it reaches the map size.
                return this.i < ((Map) this.map).size();
            case 3:
                // Computes only when no value is pending, so repeated hasNext calls do not advance
                // the sequence.
                if (this.i < 0) {
                    computeNext();
                }
                return this.i == 1;
            default:
                return ((Iterator) this.current).hasNext();
        }
    }

    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((xm.BuilderIterator) this.current).next();
            case 1:
                return ((xm.BuilderIterator) this.current).next();
            case 2:
                {
                    Object element;
                    if (hasNext()) {
                        // Returns the current element, then looks up its entry to follow the link
                        // to the next element; a missing entry means the element's hash changed
                        // after insertion.
                        element = this.current;
                        this.i++;
                        Object links = ((Map) this.map).get(element);
                        if (links == null) {
                            throw new ConcurrentModificationException("Hash code of an element (" + element
                                    + ") has changed after it was added to the persistent set.");
                        }
                        this.current = ((app.collections3.LinkedEntry) links).next;
                    } else {
                        MultiTypeHandler.throwNoSuchElement();
                        element = null;
                    }
                    return element;
                }
            case 3:
                {
                    if (this.i < 0) {
                        computeNext();
                    }
                    Object element;
                    if (this.i != 0) {
                        element = this.current;
                        element.getClass();
                        // Marks the value as consumed, so the next call derives the following
                        // value from it.
                        this.i = -1;
                    } else {
                        MultiTypeHandler.throwNoSuchElement();
                        element = null;
                    }
                    return element;
                }
            default:
                {
                    mk.IndexedFunction transform = (mk.IndexedFunction) ((xm.DerivedSequence) this.map).function;
                    int index = this.i;
                    this.i = index + 1;
                    // The index only goes negative after int overflow, which throws through
                    // throwIndexOverflow.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    return transform.invoke(index, ((Iterator) this.current).next());
                }
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
                {
                    int index = this.i;
                    // Removes only when an index is recorded and then clears it to -1, so a second
                    // remove without a new element does nothing.
                    if (index != -1) {
                        ((AddTimeItem) this.map).backing.removeAt(index);
                        this.i = -1;
                    }
                    return;
                }
            case 1:
                {
                    int index = this.i;
                    if (index != -1) {
                        ((ArticleDetailsArgs) this.map).backing.removeEntryAt(index);
                        this.i = -1;
                    }
                    return;
                }
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The byte parameter only tells this overload apart from the kind-3 one; iteration reads the
     * source sequence through a SourceIterator.
     */
    public SequenceIterator(xm.DerivedSequence sequence, byte marker) {
        this.kind = 4;
        this.map = sequence;
        xm.ValueSequence source = (xm.ValueSequence) sequence.source;
        this.current = new xm.SourceIterator(source);
    }

    /**
     * State -2 makes the first computeNext call the seed supplier instead of the step function.
     */
    public SequenceIterator(xm.DerivedSequence sequence) {
        this.kind = 3;
        this.map = sequence;
        this.i = -2;
    }

    /**
     * Starts at the given element and looks each element up in the map to find its link to the
     * next one.
     */
    public SequenceIterator(Object obj, Map map2) {
        this.kind = 2;
        this.current = obj;
        this.map = map2;
    }

    /**
     * Same set-up as the kind-1 constructor, building the iterator from a block over the
     * AddTimeItem.
     */
    public SequenceIterator(AddTimeItem addTimeItem) {
        this.kind = 0;
        this.map = addTimeItem;
        this.i = -1;
        this.current = RadixChecks.buildIterator(new AddTimeItemSequenceBlock(addTimeItem, this, null));
    }
}
