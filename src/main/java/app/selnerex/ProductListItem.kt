package app.selnerex

/** A row of the reminder's product search results (ProductItem). */
abstract class ProductListItem
