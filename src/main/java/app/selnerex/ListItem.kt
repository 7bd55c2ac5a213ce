package app.selnerex

/** A row of the reminder form lists (DoubleRow, ProductFromCatalog). */
abstract class ListItem
