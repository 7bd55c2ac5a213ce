package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarSearchView;

/**
 * View binding of layout toolbar_search_view (written by hand: the build generates no bindings).
 * ToolbarSearchView inflates the layout into itself and looks up the views, so it is the root.
 */
public final class ToolbarSearchViewBinding implements ViewBinding {
    public final ToolbarSearchView root;
    public final AppCompatImageView cardScan;
    public final AppCompatEditText editTextSearch;
    public final AppCompatImageView icBack;
    public final AppCompatImageView icMicrophone;
    public final AppCompatImageView icSearch;
    public final LinearLayout searchBlock;
    public final View searchScanOverlay;

    public ToolbarSearchViewBinding(ToolbarSearchView root, AppCompatImageView cardScan,
            AppCompatEditText editTextSearch, AppCompatImageView icBack, AppCompatImageView icMicrophone,
            AppCompatImageView icSearch, LinearLayout searchBlock, View searchScanOverlay) {
        this.root = root;
        this.cardScan = cardScan;
        this.editTextSearch = editTextSearch;
        this.icBack = icBack;
        this.icMicrophone = icMicrophone;
        this.icSearch = icSearch;
        this.searchBlock = searchBlock;
        this.searchScanOverlay = searchScanOverlay;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
