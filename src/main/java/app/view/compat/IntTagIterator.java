/*
 * TagIterator variant that stores its value in a view tag under tagKey.
 */
package app.view.compat;

import android.view.View;

import java.util.Objects;

public final class IntTagIterator extends TagIterator {

    @Override
    public Object readTag(View view) {
        return view.getTag(this.tagKey);
    }

    @Override
    public void writeTag(View view, Object value) {
        view.setTag(this.tagKey, value);
    }

    /**
     * Returns true when the values differ, meaning the stored tag must be replaced.
     */
    @Override
    public boolean valuesEqual(Object oldValue, Object newValue) {
        return !Objects.equals(oldValue, newValue);
    }
}
