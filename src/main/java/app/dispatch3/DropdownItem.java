/*
 * List entry wrapping a dropdown model, with the view type always DROPDOWN_ITEM.
 * TelvoriaControlViewHolder casts items to this class to read the model. Equality and hashing
 * follow the model alone.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

public final class DropdownItem extends ListItem {

    public final DropdownModel model;

    @NonNull
    public final ViewType type = ViewType.DROPDOWN_ITEM;

    public DropdownItem(final DropdownModel model) {
        this.model = model;
    }

    /**
     * Returns the view type, not a holder, and the value is the same for every instance.
     */
    @Override
    public final ViewType createViewHolder() {
        return this.type;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof DropdownItem)) {
                return false;
            } else {
                DropdownItem item = (DropdownItem) object;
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
        return "DropdownItem(model=" + this.model + ")";
    }
}
