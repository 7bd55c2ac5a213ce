/*
 * Menu item type for a row with an action button: it holds the button's resource text and a
 * replaceable click callback, and compares by the text alone.
 */
package app.ui.models;

import app.paging.DefaultCallback;

import app.state4.ResourceText;

import menu.MenuItemType;

import kotlin.jvm.functions.Function0;

/**
 *
 *操作按钮
 */
public final class ButtonItem extends MenuItemType {

    public final ResourceText text;

    /**
     * Not final, so it can be replaced after construction; it starts as a DefaultCallback.
     */
    public Function0<?> onClick;

    public ButtonItem(ResourceText text) {
        this.text = text;
        this.onClick = new DefaultCallback(25);
    }

    /**
     * Only text takes part in equality, so items that differ only in onClick compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ButtonItem) || !this.text.equals(((ButtonItem) other).text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the text's resource id and leaves onClick out, just as equals does.
        return Integer.hashCode(this.text.getResId());
    }

    @Override
    public String toString() {
        return "Button(text=" + this.text + ")";
    }
}
