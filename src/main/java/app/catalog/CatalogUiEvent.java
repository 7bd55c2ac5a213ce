/*
 * Abstract base that puts catalog UI events under ViewEffect. It declares no members.
 */
package app.catalog;

import app.sheet.ViewEffect;

public abstract class CatalogUiEvent extends ViewEffect {

}
