/*
 * Handles clicks in the search fragment, where kind picks the action: 0 defers a
 * SearchFragmentAction by 300 ms, and any other value empties the query text field.
 */
package app.search;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.state4.UiUtils;
import ru.zenvenix.ui.main.search.CatalogSearchFragment;
import ui.binding.CardItemBinding;
import ui.binding.ItemCardBinding;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final CatalogSearchFragment fragment;

    public SearchClickListener(CatalogSearchFragment catalogSearchFragment, int i) {
        this.kind = i;
        this.fragment = catalogSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CatalogSearchFragment catalogSearchFragment = this.fragment;
                ItemCardBinding itemCardBinding = catalogSearchFragment.binding;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((CardItemBinding) itemCardBinding.second).priceView;
                // The SearchFragmentAction with kind 1 is scheduled against priceView through
                // UiUtils.runAfterDelay with a 300 ms delay rather than run during the click.
                UiUtils.runAfterDelay(appCompatImageView, 300L, new SearchFragmentAction(catalogSearchFragment, 1));
                return;
            default:
                ItemCardBinding itemCardBinding2 = this.fragment.binding;
                // counterButton in the second binding is cast to an edit text; getText may be
                // null, in which case the click does nothing.
                Editable text = ((AppCompatEditText) ((CardItemBinding) itemCardBinding2.second).counterButton).getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
        }
    }
}
