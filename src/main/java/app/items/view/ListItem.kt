package app.items.view

/**
 * Base of every list row; each subclass reports its view type.
 */
abstract class ListItem {
    abstract val viewType: ItemViewType2
}
