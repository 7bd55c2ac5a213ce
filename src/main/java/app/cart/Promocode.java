/*
 * Screen effect carrying a PromocodeState. Equality, hash code and text form delegate to that
 * state, so data must be non-null for them to work.
 */
package app.cart;

import cartdialog.PromocodeState;

public final class Promocode extends CartScreenEffect {
    public final PromocodeState data;

    public Promocode(PromocodeState promocodeState) {
        this.data = promocodeState;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Promocode)) {
            return false;
        }
        return this.data.equals(((Promocode) other).data);
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "Promocode(data=" + this.data + ")";
    }
}
