/*
 * Abstract CatalogAction subtype grouping catalog events; it adds no members.
 */
package app.catalog.events;

public abstract class CatalogEvent extends CatalogAction {
}
