/*
 * Toolbar item showing a resource text and running a callback when clicked. Equality and hashing
 * are based on both values.
 */
package app.ui.toolbar;

import app.state4.ResourceText;

import functions.Callback;

public final class ButtonItem extends ToolbarItem {
    public final ResourceText text;
    public final Callback onClick;

    public ButtonItem(ResourceText text, Callback onClick) {
        this.text = text;
        this.onClick = onClick;
    }

    /**
     * Two items are equal only when both their texts and their click callbacks are equal; the same
     * instance short-circuits to true.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ButtonItem) {
                ButtonItem that = (ButtonItem) obj;
                if (this.text.equals(that.text)) {
                    if (this.onClick.equals(that.onClick)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the text through its resource id rather than the text's own hashCode: resId 7
        // with onClick hash 10 gives 7 * 31 + 10 = 227.
        return this.onClick.hashCode() + (this.text.getResId() * 31);
    }

    public final String toString() {
        return "Button(" + "text=" + this.text + ", onClick=" + this.onClick + ')';
    }
}
