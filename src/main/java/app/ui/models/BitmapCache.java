package app.ui.models;

import menu.MenuItemType;

/**
 * The menu row type that shows only the arrow at the row's end (RowView compares MenuItemModel.type with INSTANCE).
 */
public final class BitmapCache extends MenuItemType {
    public static final BitmapCache INSTANCE = new BitmapCache();

    private BitmapCache() {
    }
}
