package app.catalog.subcategory;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.binding.MultiLayoutBinding;

import catalog.CategoryDto;

import kotlin.jvm.functions.Function1;

/**
 * dialog and binding are mutable, and DismissListener kind 0 sets both to null when the dialog
 * closes.
 */
public final class SubcategoryAdapters {
    public BottomSheetDialog dialog;
    public MultiLayoutBinding binding;
    public final Context context;
    public final Function1 categories;
    public final MultiTypeAdapter selectedAdapter;
    public final SuggestedSubcategoriesAdapter suggestedAdapter;

    /**
     * Both adapters get catalogListener; categories is stored apart from them: the show button's
     * callback.
     */
    public SubcategoryAdapters(Context context, Function1 catalogListener, Function1 categories) {
        this.context = context;
        this.categories = categories;
        this.suggestedAdapter = new SuggestedSubcategoriesAdapter(catalogListener);
        this.selectedAdapter = new MultiTypeAdapter(catalogListener);
    }

    /** The show button: the category goes to categories, then the sheet closes. */
    public final void onShowClick(CategoryDto category) {
        this.categories.invoke(category);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
