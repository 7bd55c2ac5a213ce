/*
 * Shared ViewAction supertype for promotion details actions such as SearchPromotion and
 * ProductCountChange.
 */
package app.catalog.events;

import app.sheet.ViewAction;

public abstract class PromotionDetailsAction extends ViewAction {
}
