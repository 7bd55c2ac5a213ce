package app.catalog.subcategory;

import android.content.Context;

import ui.binding.MultiLayoutBinding;

import app.catalog.CatalogEventHandler;

import shipping.ui.DefaultProviderFactory;

/**
 * dialog and binding are mutable, and DismissListener kind 0 sets both to null when the dialog
 * closes.
 */
public final class SubcategoryAdapters {
    public m9.e_2 dialog;
    public MultiLayoutBinding binding;
    public final Context context;
    public final CatalogEventHandler categories;
    public final MultiTypeAdapter selectedAdapter;
    public final SuggestedSubcategoriesAdapter suggestedAdapter;

    /**
     * Both adapters get catalogListener; categories is stored apart from them.
     */
    public SubcategoryAdapters(Context context, CatalogEventHandler catalogListener, CatalogEventHandler categories, DefaultProviderFactory providerFactory) {
        this.context = context;
        this.categories = categories;
        this.suggestedAdapter = new SuggestedSubcategoriesAdapter(catalogListener);
        this.selectedAdapter = new MultiTypeAdapter(catalogListener);
    }
}
