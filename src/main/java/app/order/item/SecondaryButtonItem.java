/*
 * Describes the cancel-order button. Only eventListener is stored, and the button type is always
 * OrderButtonType.CANCEL_ORDER, both for ButtonViewHolder's label and for the click event.
 */
package app.order.item;

import app.actions.OrderButtonType;
import app.dispatch.SwitchDispatcher;

public final class SecondaryButtonItem extends ViewItem {

    public final SwitchDispatcher eventListener;
    public final ItemType type;

    public SecondaryButtonItem(SwitchDispatcher eventListener) {
        this.eventListener = eventListener;
        this.type = ItemType.SECONDARY_BUTTON;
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

        if (!(obj instanceof SecondaryButtonItem)) {
            return false;
        }

        SecondaryButtonItem other = (SecondaryButtonItem) obj;
        return eventListener.equals(other.eventListener);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based shape as PrimaryButtonItem with CANCEL_ORDER fixed, so within a
        // run the hash varies only with the listener, as equals does.
        return OrderButtonType.CANCEL_ORDER.hashCode() * 31 + eventListener.hashCode();
    }

    @Override
    public final String toString() {
        return "SecondaryButtonViewItem(buttonType=" + OrderButtonType.CANCEL_ORDER + ", eventListener=" + eventListener + ")";
    }

}
