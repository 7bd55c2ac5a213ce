package app.catalog.model

/** Base of the blocks of the catalog home list: home content items (ItemProfitable, CheckoutState.content). */
abstract class CatalogItem : ItemProfitable()
