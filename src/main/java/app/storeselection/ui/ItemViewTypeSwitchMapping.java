/*
 * Builds, once at class load, a table from each ItemViewType ordinal to a distinct int from 1 to
 * 8.
 */
package app.storeselection.ui;

import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;

public abstract class ItemViewTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the loaded enum, so the slot of any constant not assigned below
        // stays 0.
        int[] mapping = new int[ItemViewType.values().length];
        // Each assignment has its own try: if a named constant is absent from the loaded enum, the
        // NoSuchFieldError is caught, that slot stays 0 and the remaining constants are still
        // mapped.
        try {
            mapping[ItemViewType.HORIZONTAL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ItemViewType.VERTICAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ItemViewType.SHOW_ALL.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ItemViewType.HORIZONTAL_2.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ItemViewType.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ItemViewType.SMALL_STORE_SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ItemViewType.HORIZONTAL_BUNDLE_PRODUCT.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ItemViewType.VERTICAL_BUNDLE_PRODUCT.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
