package app.catalog.model

/** Base of the blocks of the catalog home list. */
abstract class CatalogItem
