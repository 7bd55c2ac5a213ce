/*
 * Wraps one ProductDetailsDomainModel in a final field; a null argument throws
 * NullPointerException at getClass.
 */
package analytics;

import app.domain.ProductDetailsDomainModel;

public final class LocationEvent extends BaseEvent {
    public final ProductDetailsDomainModel location;

    public LocationEvent(ProductDetailsDomainModel location) {
        location.getClass();
        this.location = location;
    }
}
