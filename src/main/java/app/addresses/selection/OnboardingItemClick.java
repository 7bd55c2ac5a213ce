/*
 * Event for tapping a store item during onboarding; it extends ViewEvent directly, not
 * AddressEvent.
 */
package app.addresses.selection;

import app.store.StoreShortDomainModel;

public final class OnboardingItemClick extends ViewEvent {
    public final StoreShortDomainModel item;

    public OnboardingItemClick(StoreShortDomainModel storeShortDomainModel) {
        this.item = storeShortDomainModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality and the hash come only from the wrapped store, so a null item makes equals and
        // hashCode throw NullPointerException.
        return (o instanceof OnboardingItemClick) && this.item.equals(((OnboardingItemClick) o).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        // Shares the OnItemClick prefix with ItemClick.
        return "OnItemClick(item=" + this.item + ")";
    }
}
