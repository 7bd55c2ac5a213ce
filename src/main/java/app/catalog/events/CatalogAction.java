/*
 * Abstract ViewEffect base for catalog effects such as OpenAdsDialog and ShowModalSort.
 */
package app.catalog.events;

import app.sheet.ViewEffect;

public abstract class CatalogAction extends ViewEffect {
}
