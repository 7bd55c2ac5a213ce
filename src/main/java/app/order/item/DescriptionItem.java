/*
 * Wraps a TextValue2 as a row of type DESCRIPTION, which TextViewHolder kind 0 resolves against
 * the view's Context and shows.
 */
package app.order.item;

import app.state4.TextValue2;

public final class DescriptionItem extends ViewItem {

    public final TextValue2 text;
    public final ItemType type;

    public DescriptionItem(TextValue2 text) {
        this.text = text;
        this.type = ItemType.DESCRIPTION;
    }

    @Override
    public final ItemType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DescriptionItem)) {
            return false;
        }

        DescriptionItem other = (DescriptionItem) obj;
        // Only the text decides equality and hash, because type is fixed at DESCRIPTION for every
        // instance.
        return text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "DescriptionItem(text=" + text + ")";
    }

}
