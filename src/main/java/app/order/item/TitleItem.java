/*
 * Wraps a ResourceText as a row of type TITLE, which TextViewHolder shows for any non-zero kind.
 */
package app.order.item;

import app.state4.ResourceText;

public final class TitleItem extends ViewItem {

    public final ResourceText text;
    public final ItemType type;

    public TitleItem(ResourceText text) {
        this.text = text;
        this.type = ItemType.TITLE;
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

        if (!(obj instanceof TitleItem)) {
            return false;
        }

        TitleItem other = (TitleItem) obj;
        return text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        // The hash is the text's resource id, so two titles that equals treats as equal must share
        // that id.
        return Integer.hashCode(text.getResId());
    }

    @Override
    public final String toString() {
        return "TitleItem(text=" + text + ")";
    }

}
