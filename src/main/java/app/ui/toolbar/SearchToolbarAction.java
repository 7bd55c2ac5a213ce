/*
 * Callback bound by index to one listener of a SearchToolbarState, so a single class can serve
 * several toolbar click handlers.
 */
package app.ui.toolbar;

import kotlin.Unit;

import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarSearchView;

import functions.Callback;

public final class SearchToolbarAction implements Callback {

    public final int index;
    public final SearchToolbarState state;

    public SearchToolbarAction(SearchToolbarState searchToolbarState, int i) {
        this.index = i;
        this.state = searchToolbarState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        SearchToolbarState searchToolbarState = this.state;

        // Index 0 runs the scan listener, indexes 1 and 2 both run the search listener, and any
        // other index runs the mic listener.
        switch (i) {
            case 0:
                int i2 = ToolbarSearchView.defaultValue;
                searchToolbarState.scanIconClickListener.invoke();
                return unit;
            case 1:
                int i3 = ToolbarSearchView.defaultValue;
                searchToolbarState.searchClickListener.invoke();
                return unit;
            case 2:
                int i4 = ToolbarSearchView.defaultValue;
                searchToolbarState.searchClickListener.invoke();
                return unit;
            default:
                int i5 = ToolbarSearchView.defaultValue;
                searchToolbarState.micClickListener.invoke();
                return unit;
        }
    }
}
