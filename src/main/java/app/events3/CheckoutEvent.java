/*
 * Navigation result carrying one-click checkout params, compared, hashed and printed by those
 * params alone.
 */
package app.events3;

import ru.zenvenix.ui.main.checkout.CheckoutParams;

public final class CheckoutEvent extends NavigationResult {
    public final CheckoutParams.BuyOneClick params;

    public CheckoutEvent(CheckoutParams.BuyOneClick params) {

        super();

        this.params = params;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CheckoutEvent) {
                CheckoutEvent checkoutEvent = (CheckoutEvent) object;
                // params is dereferenced with no check, so it must be non-null for equals and
                // hashCode to work.
                if (params.equals(checkoutEvent.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return params.hashCode();
    }

    public String toString() {
        return "Checkout(params=" + params + ')';
    }
}
