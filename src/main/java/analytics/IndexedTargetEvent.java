/*
 * Pairs any int position with a ProductShortInfo target; getClass rejects a null target with
 * NullPointerException before fields are set.
 */
package analytics;

import app.domain.checkout.ProductShortInfo;

public final class IndexedTargetEvent extends BaseEvent {
    public final int position;
    public final ProductShortInfo target;

    public IndexedTargetEvent(int position, ProductShortInfo target) {
        target.getClass();
        this.position = position;
        this.target = target;
    }
}
