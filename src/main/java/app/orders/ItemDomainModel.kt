package app.orders

/** Base of the rows of an order (products and bundles). */
abstract class ItemDomainModel
