package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenvenix.R;

/**
 * The view binding of fragment_root_categories (RootCategoriesFragment): the search row, the pull-to-refresh layout
 * and the list of root categories.
 */
public final class CategoriesBinding implements ViewBinding {

    /** The search row: the non-editable search field and the scan card. */
    public static final class LayoutSearch {
        public final View root;
        public final View etSearch;
        public final View cardSearch;

        LayoutSearch(View root, View etSearch, View cardSearch) {
            this.root = root;
            this.etSearch = etSearch;
            this.cardSearch = cardSearch;
        }
    }

    public final View root;
    public final LayoutSearch layoutSearch;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvRootCategories;

    private CategoriesBinding(View root, LayoutSearch layoutSearch, SwipeRefreshLayout refreshLayout, RecyclerView rvRootCategories) {
        this.root = root;
        this.layoutSearch = layoutSearch;
        this.refreshLayout = refreshLayout;
        this.rvRootCategories = rvRootCategories;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CategoriesBinding bind(View view) {
        View search = required(view, R.id.layout_search);
        return new CategoriesBinding(view,
                new LayoutSearch(search, required(search, R.id.et_search), required(search, R.id.card_search)),
                required(view, R.id.refresh_layout), required(view, R.id.rv_root_categories));
    }

    private static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
