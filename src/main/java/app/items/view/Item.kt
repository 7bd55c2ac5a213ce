package app.items.view

/** Base of the rows that report an ItemViewType. */
abstract class Item {
    abstract val viewType: ItemViewType
}
