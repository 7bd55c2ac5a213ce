/*
 * List entry for an image with a corner radius, with the view type always WRAPPER_IMAGE_VIEW.
 * Equality needs both the image and the radius to match, and the hash folds both.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ImageValue;

public final class ImageItem extends ListItem {

    public final ImageValue image;

    public final int cornerRadius;

    public final ViewType type = ViewType.WRAPPER_IMAGE_VIEW;

    public ImageItem(final ImageValue image, final int cornerRadius) {
        super();
        this.image = image;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final ViewType createViewHolder() {
        return this.type;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Item(image=" + this.image + ", cornerRadius=" + this.cornerRadius + ")";
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself. So an image hash of 100 and a cornerRadius of 8
        // give 100 * 31 + 8 = 3108.
        return this.image.hashCode() * 31 + Integer.hashCode(this.cornerRadius);
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof ImageItem)) {
                return false;
            } else {
                ImageItem item = (ImageItem) object;
                if (!this.image.equals(item.image)) {
                    return false;
                } else if (this.cornerRadius != item.cornerRadius) {
                    return false;
                }
            }
        }
        return true;
    }
}
