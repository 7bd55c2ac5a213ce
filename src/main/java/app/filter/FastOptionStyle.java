/*
 * Chooses the unselected background color resource for filter chips; FilterAdapter reads
 * backgroundRes only for unselected Filter items.
 */
package app.filter;

import ru.zenvenix.R;

public enum FastOptionStyle {
    CATALOG(R.color.item_fast_option_unselected_bg),
    STORE_SELECTION(R.color.item_fast_option_store_selection_unselected_bg);
    
    public final int backgroundRes;

    private FastOptionStyle(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
