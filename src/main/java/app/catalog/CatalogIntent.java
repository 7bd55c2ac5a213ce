package app.catalog;

import app.sheet.ViewAction;

/**
 * Marker base type for catalog intents, routed as ViewActions.
 */
public abstract class CatalogIntent extends ViewAction {

}
