/*
 * Catalog item contract; it adds no members to AuthCallback.
 */
package app.catalog.item;

import app.navigation.AuthCallback;

public interface CatalogItem extends AuthCallback {
}
