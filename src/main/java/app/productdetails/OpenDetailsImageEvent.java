/*
 * Screen event carrying the model for a detail-image screen; equal events hold equal models.
 */
package app.productdetails;

import ru.zenvenix.ui.models.DetailImageScreenPresentationModel;

public final class OpenDetailsImageEvent extends ProductDetailsEvent {
    public final DetailImageScreenPresentationModel data;

    public OpenDetailsImageEvent(DetailImageScreenPresentationModel data) {
        this.data = data;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        // data must be non-null, since equals and hashCode both call methods on it.
        return this == other || (other instanceof OpenDetailsImageEvent && this.data.equals(((OpenDetailsImageEvent) other).data));
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return "OpenDetailsImage(data=" + this.data + ")";
    }
}
