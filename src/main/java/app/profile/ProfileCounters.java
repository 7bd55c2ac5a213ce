/*
 * Immutable pair of counts, favourite products and active orders, with value equality over both.
 */
package app.profile;

import engine.support.PipelineUtils;

public final class ProfileCounters {
    public final int activeOrdersCount;
    public final int favoriteProductsCount;

    /**
     * Favourites come first and active orders second; two ints passed in swapped order would still
     * compile.
     */
    public ProfileCounters(int favoriteProductsCount, int activeOrdersCount) {
        this.favoriteProductsCount = favoriteProductsCount;
        this.activeOrdersCount = activeOrdersCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileCounters)) {
            return false;
        }
        ProfileCounters profileCounters = (ProfileCounters) obj;
        if (this.favoriteProductsCount != profileCounters.favoriteProductsCount) {
            return false;
        }
        return this.activeOrdersCount == profileCounters.activeOrdersCount;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times favourites plus active orders, e.g. 3 favourites and 2 orders give
        // 95.
        return Integer.hashCode(this.activeOrdersCount) + (Integer.hashCode(this.favoriteProductsCount) * 31);
    }

    @Override
    public final String toString() {
        // The label passed in is ProfileCountersDomainModel, not this class's own name.
        return PipelineUtils.concatIntPair("ProfileCountersDomainModel(favoriteProductsCount=", this.favoriteProductsCount, ", activeOrdersCount=", this.activeOrdersCount, ")");
    }
}
