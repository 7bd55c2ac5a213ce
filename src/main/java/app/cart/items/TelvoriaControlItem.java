/*
 * Cart entry for a control built from a TelvoriaControlModel, with its view type always
 * TELVORIA_CONTROL. It hands that model to whatever binds it, and it is compared, hashed and
 * printed through the model alone.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import telvoria.TelvoriaControlModel;

public final class TelvoriaControlItem extends CartItem {

    @NonNull
    public final ProductCardType viewType = ProductCardType.TELVORIA_CONTROL;

    @NonNull
    public final TelvoriaControlModel model;

    public TelvoriaControlItem(@NonNull TelvoriaControlModel model) {
        // Stores the reference without copying it. Because equality and hashing read this model,
        // changing the model's state later also changes how this item compares and hashes.
        this.model = model;
    }

    @NonNull
    @Override
    public ProductCardType getType() {
        return viewType;
    }

    /**
     * viewType is always TELVORIA_CONTROL, so equality and hashCode depend solely on model and
     * stay consistent with each other.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof TelvoriaControlItem) {
            TelvoriaControlItem item = (TelvoriaControlItem) other;
            return this.model.equals(item.model);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // Embeds the model's own text form inside a label that matches the class name.
        return "TelvoriaControlItem(model=" + this.model + ")";
    }
}
