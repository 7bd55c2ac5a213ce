/*
 * Holds the views of one inflated layout: a NestedScrollView root, a LinearLayout container, a
 * RecyclerView and a DirectToCatalogView. The root is exposed through getRoot as ViewBinding
 * requires.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.custom.DirectToCatalogView;

public final class CatalogListBinding implements ViewBinding {
    // Selects which layout this binding wraps; both variants share a NestedScrollView root.
    public final int layoutType;
    public final DirectToCatalogView catalogButton;
    public final LinearLayout container;
    public final NestedScrollView root;
    public final RecyclerView list;
    @Override
    public final View getRoot() {
        // Both branches return the same root, so layoutType does not change the result here.
        switch (this.layoutType) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
    /**
     * The views are stored as given, with no null checks.
     */
    public CatalogListBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, RecyclerView recyclerView, DirectToCatalogView directToCatalogView, int layoutType) {
        this.layoutType = layoutType;
        this.root = nestedScrollView;
        this.container = linearLayout;
        this.list = recyclerView;
        this.catalogButton = directToCatalogView;
    }
}
