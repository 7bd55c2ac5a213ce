/*
 * Card list entry with a single background image and the fixed card type DEFAULT. equals and
 * hashCode use only the image, so two entries with equal images are equal.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ImageValue;

public final class DefaultImageItem extends ItemFactory {

    public final ImageValue imageBackground;

    public final CardType type = CardType.DEFAULT;

    public DefaultImageItem(final ImageValue imageBackground) {
        super();
        this.imageBackground = imageBackground;
    }

    /**
     * Despite its name, this returns the card type rather than a holder, and it is DEFAULT for
     * every instance.
     */
    @Override
    public final CardType createViewHolder() {
        return this.type;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Default(imageBackground=" + this.imageBackground + ")";
    }

    @Override
    public final int hashCode() {
        return this.imageBackground.hashCode();
    }

    /**
     * The same instance is equal at once. Otherwise only a DefaultImageItem whose
     * imageBackground.equals the other's is equal.
     */
    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof DefaultImageItem)) {
                return false;
            } else {
                DefaultImageItem item = (DefaultImageItem) object;
                if (!this.imageBackground.equals(item.imageBackground)) {
                    return false;
                }
            }
        }
        return true;
    }
}
