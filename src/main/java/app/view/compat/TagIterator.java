/*
 * Base class whose methods share four public fields, each read with a different meaning by
 * different methods. For iteration over a HashStorage, target is the storage, tagKey the cursor,
 * lastIndex the last returned slot and expectedModCount the known modification count. readShort
 * treats target as a ByteBuffer, and setAccessibilityValue treats it as a Class with lastIndex as
 * an SDK level. Subclasses supply the tag read, write and comparison used by
 * setAccessibilityValue.
 */
package app.view.compat;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import collections.HashStorage;

import logging.Logger;

import view.coroutine.AccessibilityDelegateWrapper;
import view.coroutine.DelegateAdapter;
import view.coroutine.ViewTagStore;

import app.core2.DefaultInsetsListener;

public abstract class TagIterator {

    public int lastIndex;
    public Object target;
    public int expectedModCount;
    public int tagKey;

    /**
     * Creates the shared DefaultInsetsListener instance on first use if it does not exist yet.
     */
    public TagIterator() {
        if (DefaultInsetsListener.instance == null) {
            DefaultInsetsListener.instance = new DefaultInsetsListener();
        }
    }

    /**
     * Offsets at or past expectedModCount read as 0; otherwise the short at lastIndex + p0 is
     * read. For example, with lastIndex 4 and p0 2 it reads position 6.
     */
    public int readShort(final int p0) {
        return p0 >= this.expectedModCount
                ? 0
                : ((ByteBuffer) this.target).getShort(this.lastIndex + p0);
    }

    public void checkForComodification() {
        if (((HashStorage) this.target).modCount != this.expectedModCount)
            throw new ConcurrentModificationException();
    }

    /**
     * Advances tagKey past slots whose presence value is negative, stopping at the first slot in
     * use or at the end of the storage.
     */
    public void seekNextValid() {
        while (true) {
            final int index = this.tagKey;
            final HashStorage data = (HashStorage) this.target;
            if (index >= data.length || data.presence[index] >= 0) break;
            this.tagKey = index + 1;
        }
    }

    /**
     * On SDK levels at or above lastIndex the value is written directly through writeTag. Below
     * that, the current tag is read, and anything not an instance of the target class counts as
     * null. Only when valuesEqual asks for replacement is the accessibility delegate made sure to
     * exist, the tag set, and a change reported.
     */
    public void setAccessibilityValue(final View view, Object value) {
        Object currentValue;
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            this.writeTag(view, value);
        } else {
            if (Build.VERSION.SDK_INT >= this.lastIndex) {
                currentValue = this.readTag(view);
            } else {
                currentValue = view.getTag(this.tagKey);
                if (!((Class) this.target).isInstance(currentValue)) {
                    currentValue = null;
                }
            }

            if (this.valuesEqual(currentValue, value)) {
                View.AccessibilityDelegate delegate = ViewTagStore.getAccessibilityDelegate(view);
                AccessibilityDelegateWrapper wrapper;
                // An existing adapter's wrapper is reused, a foreign delegate is wrapped, and a
                // view with no delegate gets a new empty wrapper.
                if (delegate == null) {
                    wrapper = null;
                } else if (delegate instanceof DelegateAdapter) {
                    wrapper = ((DelegateAdapter) delegate).wrapper;
                } else {
                    wrapper = new AccessibilityDelegateWrapper(delegate);
                }

                if (wrapper == null) {
                    wrapper = new AccessibilityDelegateWrapper();
                }

                ViewTagStore.setAccessibilityDelegate(view, wrapper);
                view.setTag(this.tagKey, value);
                ViewTagStore.notifyAccessibilityChange(view, this.expectedModCount);
            }
        }
    }

    public boolean hasNext() {
        return this.tagKey < ((HashStorage) this.target).length;
    }

    /**
     * Needs a prior slot in lastIndex. After removal, lastIndex becomes -1 so a second remove only
     * logs an error. expectedModCount is resynced so this iterator's own removal does not fail the
     * next comodification check.
     */
    public void remove() {
        final HashStorage data = (HashStorage) this.target;
        this.checkForComodification();
        if (this.lastIndex != -1) {
            data.checkMutable();
            data.removeEntryAt(this.lastIndex);
            this.lastIndex = -1;
            this.expectedModCount = data.modCount;
        } else {
            Logger.error("Call next() before removing element from the iterator.");
        }
    }

    public abstract Object readTag(View arg);

    public abstract void writeTag(View arg, Object obj);

    // Returns true when the stored value has to be replaced by the new one
    public abstract boolean valuesEqual(Object obj, Object obj2);

    public TagIterator(int i) {}
}
