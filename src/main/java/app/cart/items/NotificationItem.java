/*
 * Cart entry that carries a NotificationPresentationModel, with its view type always NOTIFICATION.
 * Two entries are equal, and hash alike, exactly when their models are equal, which keeps equals
 * and hashCode consistent.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notification.NotificationPresentationModel;

public final class NotificationItem extends CartItem {

    @NonNull
    public final ProductCardType viewType = ProductCardType.NOTIFICATION;

    @NonNull
    public final NotificationPresentationModel model;

    public NotificationItem(@NonNull NotificationPresentationModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public ProductCardType getType() {
        return viewType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof NotificationItem) {
            NotificationItem item = (NotificationItem) other;
            // Skipping viewType here is correct because it is the same constant on every instance.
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
        // The text form is labelled NotificationViewItem, not the class name, so search logs by
        // that label.
        return "NotificationViewItem(model=" + this.model + ")";
    }
}
