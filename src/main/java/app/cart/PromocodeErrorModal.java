package app.cart;

import app.state4.ResourceText;

/**
 * Screen effect carrying a title and a description as resource texts. equals compares both texts
 * in full, while hashCode uses only their resource ids.
 */
public final class PromocodeErrorModal extends CartScreenEffect {
    public final ResourceText title;
    public final ResourceText description;

    public PromocodeErrorModal(ResourceText resourceText, ResourceText resourceText2) {
        this.title = resourceText;
        this.description = resourceText2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromocodeErrorModal)) {
            return false;
        }
        PromocodeErrorModal promocodeErrorModal = (PromocodeErrorModal) other;
        return this.title.equals(promocodeErrorModal.title) && this.description.equals(promocodeErrorModal.description);
    }

    public int hashCode() {
        // The hash is description id + 31 × title id, using int arithmetic that wraps on overflow.
        // For example, title id 3 and description id 5 give 5 + 93 = 98.
        return Integer.hashCode(this.description.getResId()) + (Integer.hashCode(this.title.getResId()) * 31);
    }

    public String toString() {
        return "PromocodeErrorModal(title=" + this.title + ", description=" + this.description + ")";
    }
}
