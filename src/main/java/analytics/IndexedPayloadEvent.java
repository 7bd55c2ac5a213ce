/*
 * Event carrying an unchecked int position and a required ProductShortInfo; a null payload throws
 * NullPointerException at getClass.
 */
package analytics;

import app.domain.checkout.ProductShortInfo;

public final class IndexedPayloadEvent extends BaseEvent {
    public final int position;
    public final ProductShortInfo payload;

    public IndexedPayloadEvent(int position, ProductShortInfo payload) {
        payload.getClass();
        this.position = position;
        this.payload = payload;
    }
}
