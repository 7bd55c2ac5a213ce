/*
 * Collects items in one list and turns TintedDrawableItem entries into a LayerDrawable. Layers are
 * added with addLayer, then setInsets or setTop adjust the most recently added item, so those
 * calls must follow an addLayer; buildDrawable copies each item's drawable and insets into layer
 * slots by index. The same list can instead be read as a flat name/value sequence, which
 * removeIgnoreCase scans in pairs, while addItem and addSpread append arbitrary objects.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.collections2.ListUtils;
import common.TintedDrawableItem;

/**
 * A general list holder. The element type depends on which methods are used: TintedDrawableItem
 * for layers, alternating name/value Strings for headers, TypeEntry or Conversion for lookups.
 * Mixing them makes the casts fail. The header (register, toArrayValue) and lookup (findFor,
 * findAssignable) members are in LayerBuilder.2.java, kept out.
 */
public final class LayerBuilder {
    public final ArrayList layers;

    public LayerBuilder(int capacity) {
        this.layers = new ArrayList(capacity);
    }

    /**
     * Every case makes an empty list; only kind 5 presizes it to 20 slots, and z is not read.
     */
    public LayerBuilder(int i, boolean z) {
        switch (i) {
            case 2:
                this.layers = new ArrayList();
                break;
            case 3:
                this.layers = new ArrayList();
                break;
            case 4:
                this.layers = new ArrayList();
                break;
            case 5:
                this.layers = new ArrayList(20);
                break;
            case 7:
                this.layers = new ArrayList();
                break;
            default:
                this.layers = new ArrayList();
                break;
        }
    }

    /**
     * The behaviour argument is not read; the list just starts with room for one item.
     */
    public LayerBuilder(ReturnBehavior returnBehavior) {
        this.layers = new ArrayList(1);
    }

    /**
     * Two passes over the list: the first collects drawables into the array LayerDrawable needs,
     * so layer i is item i; the second copies each item's insets onto that layer. Any element that
     * is not a TintedDrawableItem throws ClassCastException.
     */
    public final LayerDrawable buildDrawable() {
        ArrayList arrayList = new ArrayList(this.layers.size());
        for (TintedDrawableItem tintedDrawableItem : (ArrayList<TintedDrawableItem>) this.layers) {
            arrayList.add(tintedDrawableItem.drawable);
        }
        LayerDrawable layerDrawable = new LayerDrawable((Drawable[]) arrayList.toArray(new Drawable[0]));
        ArrayList arrayList2 = this.layers;
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList2.get(i);
            // A null element throws NullPointerException here, before the cast.
            obj.getClass();
            TintedDrawableItem tintedDrawableItem2 = (TintedDrawableItem) obj;
            layerDrawable.setLayerInset(i, tintedDrawableItem2.insetLeft, tintedDrawableItem2.insetTop, tintedDrawableItem2.insetRight, tintedDrawableItem2.insetBottom);
            // Each layer's id is its index, so the third layer gets id 2 and can be found with
            // findDrawableByLayerId(2).
            layerDrawable.setId(i, i);
            // Gravity 0 is Gravity.NO_GRAVITY and Integer.MIN_VALUE is
            // LayerDrawable.INSET_UNDEFINED, so start and end insets stay unset and the left and
            // right insets set above apply.
            layerDrawable.setLayerGravity(i, 0);
            layerDrawable.setLayerInsetStart(i, Integer.MIN_VALUE);
            layerDrawable.setLayerInsetEnd(i, Integer.MIN_VALUE);
        }
        // Padding mode 0 is PADDING_MODE_NEST; padding is then zeroed in both absolute and
        // relative forms.
        layerDrawable.setPaddingMode(0);
        layerDrawable.setPadding(0, 0, 0, 0);
        layerDrawable.setPaddingRelative(0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * Gives all four insets of the last added item the same value, so a layer must have been added
     * first.
     */
    public final void setInsets(int i) {
        ArrayList arrayList = this.layers;
        ((TintedDrawableItem) ListUtils.last(arrayList)).insetLeft = i;
        setTop(i);
        ((TintedDrawableItem) ListUtils.last(arrayList)).insetRight = i;
        ((TintedDrawableItem) ListUtils.last(arrayList)).insetBottom = i;
    }

    public final void addLayer(Drawable drawable) {
        // A null drawable throws NullPointerException before anything is added.
        drawable.getClass();
        this.layers.add(new TintedDrawableItem(drawable));
    }

    public final void addItem(Object arrayList) {
        this.layers.add(arrayList);
    }

    /**
     * Checks array, Collection, Iterable and Iterator in that order, so a Collection goes through
     * addAll and only a bare Iterator is drained; null adds nothing and any other type throws
     * UnsupportedOperationException.
     */
    public final void addSpread(Object v) {
        if (v != null) {
            boolean z = v instanceof Object[];
            ArrayList arrayList = this.layers;
            if (z) {
                Object[] objArr = (Object[]) v;
                if (objArr.length > 0) {
                    // Growing once to the final size avoids repeated resizing during the copy; an
                    // empty array returns without change.
                    arrayList.ensureCapacity(objArr.length + arrayList.size());
                    Collections.addAll(arrayList, objArr);
                    return;
                }
                return;
            }
            if (v instanceof Collection) {
                arrayList.addAll((Collection) v);
                return;
            }
            if (v instanceof Iterable) {
                for (Object item : (Iterable) v) {
                    arrayList.add(item);
                }
                return;
            }
            if (v instanceof Iterator) {
                Iterator iterator = (Iterator) v;
                // Draining consumes the iterator, which is exhausted afterwards for the caller.
                while (iterator.hasNext()) {
                    arrayList.add(iterator.next());
                }
            } else {
                throw new UnsupportedOperationException("Don't know how to spread " + v.getClass());
            }
        }
    }

    /**
     * Changes only the top inset of the last added item.
     */
    public final void setTop(int i) {
        ((TintedDrawableItem) ListUtils.last(this.layers)).insetTop = i;
    }

    /**
     * Reads the list as name/value pairs at even and odd indexes and removes every pair whose name
     * matches ignoring case; [A,1,b,2,a,3] with "a" becomes [b,2]. A null name throws
     * NullPointerException.
     */
    public final void removeIgnoreCase(String name) {
        name.getClass();
        int i = 0;
        while (true) {
            ArrayList arrayList = this.layers;
            if (i >= arrayList.size()) {
                return;
            }
            if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                // The second remove at i drops the value that slid into the name's slot; a
                // trailing name with no value makes it throw IndexOutOfBoundsException.
                arrayList.remove(i);
                arrayList.remove(i);
                // Stepping back by 2 cancels the +2 below, so the pair that moved to i is checked
                // next.
                i -= 2;
            }
            i += 2;
        }
    }
}
