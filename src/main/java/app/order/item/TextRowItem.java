/*
 * Wraps a LabelModel as a row of type TEXT_ROW, which TextRowViewHolder passes to
 * TextRowView.setup.
 */
package app.order.item;

import app.ui.models.LabelModel;

public final class TextRowItem extends ViewItem {

    public final LabelModel model;
    public final ItemType type;

    public TextRowItem(LabelModel model) {
        this.model = model;
        this.type = ItemType.TEXT_ROW;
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

        if (!(obj instanceof TextRowItem)) {
            return false;
        }

        TextRowItem other = (TextRowItem) obj;
        // Equality and hash come from the label model only, because type is constant.
        return model.equals(other.model);
    }

    @Override
    public final int hashCode() {
        return model.hashCode();
    }

    @Override
    public final String toString() {
        return "TextRowItem(model=" + model + ")";
    }

}
