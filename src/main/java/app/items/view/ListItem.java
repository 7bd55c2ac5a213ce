package app.items.view;

/**
 * Base of every list row; each subclass reports its view type.
 */
public abstract class ListItem {
    public abstract ItemViewType2 getViewType();
}
