/*
 * Holds one suggested-subcategory row whose root is an AppCompatTextView, wrapped in a
 * DualTextBinding, and keeps the owning adapter so binding can read its indentLevel and build the
 * click action.
 */
package app.catalog.subcategory;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.DualTextBinding;

public final class SuggestedSubcategoryViewHolder extends RecyclerView.ViewHolder {
    public final SuggestedSubcategoriesAdapter adapter;
    public final DualTextBinding binding;

    public SuggestedSubcategoryViewHolder(SuggestedSubcategoriesAdapter suggestedSubcategoriesAdapter, View view) {
        super(view);
        this.adapter = suggestedSubcategoriesAdapter;
        AppCompatTextView textView = (AppCompatTextView) view;
        this.binding = new DualTextBinding(textView, textView, 1);
    }
}
