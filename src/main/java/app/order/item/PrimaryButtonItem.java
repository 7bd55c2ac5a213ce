/*
 * Describes a primary order button. When ButtonViewHolder kind 0 binds it, buttonType supplies
 * both the label resource and the OrderButtonClick that is sent to eventListener on a tap.
 */
package app.order.item;

import app.actions.OrderButtonType;
import app.dispatch.SwitchDispatcher;

public final class PrimaryButtonItem extends ViewItem {

    public final OrderButtonType buttonType;
    public final SwitchDispatcher eventListener;
    public final ItemType type;

    public PrimaryButtonItem(OrderButtonType buttonType, SwitchDispatcher eventListener) {
        this.buttonType = buttonType;
        this.eventListener = eventListener;
        this.type = ItemType.PRIMARY_BUTTON;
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

        if (!(obj instanceof PrimaryButtonItem)) {
            return false;
        }

        PrimaryButtonItem other = (PrimaryButtonItem) obj;
        // buttonType is compared with == and the listener with equals.
        return buttonType == other.buttonType && eventListener.equals(other.eventListener);
    }

    @Override
    public final int hashCode() {
        // The hash is buttonType's hash times 31 plus the listener's hash, covering the same two
        // fields that equals checks.
        return buttonType.hashCode() * 31 + eventListener.hashCode();
    }

    @Override
    public final String toString() {
        return "PrimaryButtonViewItem(buttonType=" + buttonType + ", eventListener=" + eventListener + ")";
    }

}
