/*
 * Shows a one-line text row in catalog search, either a category or a search query, using the same
 * arrow-right row binding. bind checks that the item has the type its variant expects, then sets
 * the text, icon and margins. It also attaches a delayed click that passes the item to
 * CatalogSearchAction, with code 0 for categories and 3 for queries. unbind releases nothing.
 */
package app.catalog.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.search2.CategoryItem;
import app.search2.SearchItem;
import app.search2.SearchItem2;

import app.state4.UiUtils;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.search.CatalogSearchFragment;

import ui.binding.IconRowBinding;

public final class TextItemHolder extends SearchItemHolder {

    // 0 shows a category row, any other value a search query row
    public final int variant;
    public final IconRowBinding binding;

    public TextItemHolder(View itemView, int variant) {
        super(itemView);
        this.variant = variant;
        binding = IconRowBinding.bindArrowRight(itemView);
    }

    private void resetTitle() {
    }

    private void resetIcon() {
    }

    @Override
    public void bind(SearchItem2 item, CatalogSearchFragment fragment) {
        int margin;
        switch (variant) {
            case 0:
                if (item instanceof CategoryItem) {
                    IconRowBinding binding = this.binding;
                    TextView title = binding.text;
                    LinearLayout root = binding.root;

                    CategoryItem category = (CategoryItem) item;
                    title.setText(category.getCategoryName());
                    
                    // Categories hide the icon and are indented 16 dp on the left; queries show
                    // the search icon with no margins.
                    binding.icon.setVisibility(View.GONE);
                    
                    UiUtils.setMargins(root, UiUtils.dpToPx(16), UiUtils.dpToPx(0), UiUtils.dpToPx(0), UiUtils.dpToPx(0));
                    UiUtils.setClickListenerWithDelay(root, 300, new CatalogSearchAction(fragment, item, 0));
                }
                break;
            case 1:
            default:
                if (item instanceof SearchItem) {
                    IconRowBinding binding = this.binding;
                    TextView title = binding.text;
                    LinearLayout root = binding.root;
                    ImageView icon = binding.icon;

                    SearchItem searchItem = (SearchItem) item;
                    title.setText(searchItem.getQuery());
                    
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageResource(R.drawable.ic_search);
                    
                    // dpToPx(0) is 0 at any density, so this clears all four margins.
                    margin = UiUtils.dpToPx(0);
                    UiUtils.setMargins(root, margin, margin, margin, margin);
                    
                    UiUtils.setClickListenerWithDelay(root, 300, new CatalogSearchAction(fragment, item, 3));
                }
                break;
        }
    }

    @Override
    public void unbind() {
        // Neither variant holds anything to release.
        switch (variant) {
            case 0:
            default:
                break;
        }
    }
}
