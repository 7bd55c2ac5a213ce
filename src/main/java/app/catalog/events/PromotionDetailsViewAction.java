/*
 * PromotionDetailsAction subtype that adds no members of its own.
 */
package app.catalog.events;

public abstract class PromotionDetailsViewAction extends PromotionDetailsAction {
}
