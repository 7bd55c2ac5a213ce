/*
 * List entry wrapping a header button model, with the view type always WRAPPER_HEADER_VIEW. equals
 * and hashCode use only the model, so two entries with equal models are equal.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import header.ButtonModel;

public final class WrapperHeaderItem extends ListItem {

    public final ButtonModel model;
    @NonNull
    public final ViewType type;

    public WrapperHeaderItem(final ButtonModel model) {
        this.model = model;
        this.type = ViewType.WRAPPER_HEADER_VIEW;
    }

    /**
     * Returns the fixed view type, not a holder.
     */
    @Override
    public final ViewType createViewHolder() {
        return this.type;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof WrapperHeaderItem)) {
                return false;
            } else {
                WrapperHeaderItem item = (WrapperHeaderItem) object;
                if (!this.model.equals(item.model)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "WrapperHeaderViewItem(model=" + this.model + ")";
    }
}
