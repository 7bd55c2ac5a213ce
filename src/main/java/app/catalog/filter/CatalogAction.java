/*
 * Empty abstract base for catalog filter actions, on top of ViewAction.
 */
package app.catalog.filter;

import app.sheet.ViewAction;

public abstract class CatalogAction extends ViewAction {
}
