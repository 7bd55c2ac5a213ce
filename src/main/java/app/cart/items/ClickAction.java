/*
 * Runs the click handler of the cart item it was built for, picking the item type by index, and
 * always returns Unit.
 */
package app.cart.items;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {

    @NonNull
    public final CartItem owner;
    public final int index;

    public ClickAction(@NonNull CartItem owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner must match the index: 0 needs an EmptyStateBlockItem and any other value a
        // PrivacyPolicyItem. A mismatch fails the cast with ClassCastException.
        switch (index) {
            case 0:
                ((EmptyStateBlockItem) owner).getOnClick().invoke();
                break;
            default:
                ((PrivacyPolicyItem) owner).onClick.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
