/*
 * Holds the two support actions for a row of type SUPPORT. ItemViewHolder kind 7 wires
 * binding.first to onCallClicked and binding.second to the other action through ItemClickListener
 * kinds 3 and 4.
 */
package app.order.item;

import app.catalog.subcategory.Action;
import app.checkout.CheckoutActionLambda;

public final class SupportItem extends ViewItem {

    public final Action onCallClicked;
    public final CheckoutActionLambda onWriteJivoChat;
    public final ItemType type;

    public SupportItem(Action onCallClicked, CheckoutActionLambda onWriteJivoChat) {
        this.onCallClicked = onCallClicked;
        this.onWriteJivoChat = onWriteJivoChat;
        this.type = ItemType.SUPPORT;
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

        if (!(obj instanceof SupportItem)) {
            return false;
        }

        SupportItem other = (SupportItem) obj;
        // Both actions take part in equality, and the hash mixes them as the first action's hash
        // times 31 plus the second's.
        return onCallClicked.equals(other.onCallClicked) && onWriteJivoChat.equals(other.onWriteJivoChat);
    }

    @Override
    public final int hashCode() {
        return onCallClicked.hashCode() * 31 + onWriteJivoChat.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(onCallClicked=" + onCallClicked + ", onWriteJivoChat=" + onWriteJivoChat + ")";
    }

}
