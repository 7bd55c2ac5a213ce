/*
 * Abstract base that groups catalog events under CatalogIntent. It adds no members.
 */
package app.catalog;

public abstract class CatalogEvent extends CatalogIntent {

}
