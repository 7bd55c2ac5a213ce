/*
 * Abstract BaseEvent subtype that OpenCatalog extends, adding no members.
 */
package app.catalog.actions;

public abstract class CatalogEvent extends BaseEvent {
}
