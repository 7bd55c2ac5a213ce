/*
 * Cart entry for the privacy policy row, with its view type always PRIVACY_POLICY. It holds the
 * click handler that ClickAction calls for any index other than 0.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyItem extends CartItem {

    @NonNull
    public final ProductCardType viewType = ProductCardType.PRIVACY_POLICY;

    @NonNull
    public final Function0 onClick;

    public PrivacyPolicyItem(@NonNull Function0 onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ProductCardType getType() {
        return viewType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PrivacyPolicyItem) {
            PrivacyPolicyItem item = (PrivacyPolicyItem) other;
            // Equality rests on the handler object's own equals. A function object that does not
            // override equals matches only itself, so two items built with separate handlers are
            // never equal.
            return this.onClick.equals(item.onClick);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.onClick.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "PrivacyPolicyItem(onClick=" + this.onClick + ")";
    }
}
