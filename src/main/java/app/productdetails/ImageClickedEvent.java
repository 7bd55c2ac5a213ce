/*
 * Click event on a product image that carries the current image position; two events are equal
 * exactly when their positions match.
 */
package app.productdetails;

import engine.support.PipelineUtils;

public final class ImageClickedEvent extends ProductDetailsClickEvent {
    public final int currentPosition;

    public ImageClickedEvent(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ImageClickedEvent && this.currentPosition == ((ImageClickedEvent) obj).currentPosition);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.currentPosition);
    }

    @Override
    public String toString() {
        // Places the position between the prefix and the closing parenthesis, for example
        // ImageClicked(currentPosition=3).
        return PipelineUtils.concatInt(this.currentPosition, "ImageClicked(currentPosition=", ")");
    }
}
