/*
 * List entry wrapping a header button model, with the view type always HEADER_VIEW.
 * HeaderViewHolder casts items to this class to set up its view. Equality and hashing use only the
 * model.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import header.ButtonModel;

public final class HeaderItem extends ListItem {

    public final ButtonModel model;

    public final ViewType type = ViewType.HEADER_VIEW;

    public HeaderItem(final ButtonModel model) {
        this.model = model;
    }

    /**
     * Returns the view type, not a holder.
     */
    @Override
    public final ViewType createViewHolder() {
        return this.type;
    }

    @NonNull
    @Override
    public final String toString() {
        return "HeaderViewItem(model=" + this.model + ")";
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof HeaderItem)) {
                return false;
            } else {
                HeaderItem item = (HeaderItem) object;
                if (!this.model.equals(item.model)) {
                    return false;
                }
            }
        }
        return true;
    }
}
