/*
 * Abstract base that groups search UI events under CatalogUiEvent. It adds no members.
 */
package app.catalog;

public abstract class SearchUiEvent extends CatalogUiEvent {

}
