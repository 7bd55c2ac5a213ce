/*
 * Home action holding an order id, compared, hashed and printed by that id alone.
 */
package app.checkout2;

import engine.support.PipelineUtils;

public final class OpenOrder extends HomeAction {
    public final int orderId;

    public OpenOrder(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenOrder)) {
            return false;
        }
        // Two actions match only when their ids are identical, which keeps equals consistent with
        // hashCode.
        return this.orderId == ((OpenOrder) obj).orderId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.orderId);
    }

    @Override
    public final String toString() {
        return PipelineUtils.concatInt(this.orderId, "OpenOrder(id=", ")");
    }
}
