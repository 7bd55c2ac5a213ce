/*
 * Kinds of recommendation block, kept in declaration order.
 */
package app.items.view;

public enum RecommendationBlock {
    ALSO_BOUGHT,
    RECENTLY_WATCHED,
    PROFITABLE,
    PROMO_BANNER,
    BUNDLES,
}
