package app.di5;

import ru.ixrenia.pub.sdk.UxFbFont;
import ui.widget.CheckableFrameLayout;
import ui.widget.OnCheckedChangeListener;
import ui.widget.Reloadable;

/**
 * Two uses under one name: with one argument it wraps a feedback theme value (a UxFbColor,
 * UxFbFont or UxFbDimen) in {@link #value}; with (owner, kind) it is the change listener the
 * feedback form widgets register, and {@link #kind} says which owner it serves. No file holds
 * the listener branches and their owners are out of the build, so the listeners do nothing yet.
 */
public final class DescriptorRenderer implements OnCheckedChangeListener, Reloadable {
    /** The kind of a plain value wrapper. */
    public static final int VALUE = -1;

    public final Object value;
    public final int kind;

    public DescriptorRenderer(Object value) {
        this(value, VALUE);
    }

    public DescriptorRenderer(Object owner, int kind) {
        this.value = owner;
        this.kind = kind;
    }

    /** For a wrapped font: its size, wrapped in turn. */
    public final DescriptorRenderer getSize() {
        return new DescriptorRenderer(((UxFbFont) value).getSize());
    }

    public final DescriptorRenderer size() {
        return getSize();
    }

    public final DescriptorRenderer copy() {
        return getSize();
    }

    @Override
    public void onCheckedChanged(CheckableFrameLayout checkable, boolean isChecked) {
        // No kind whose owner is in the build listens for check changes yet.
    }

    @Override
    public void reload() {
        // No kind whose owner is in the build listens for a first change yet.
    }
}
