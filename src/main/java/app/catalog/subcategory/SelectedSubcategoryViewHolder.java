/*
 * Wraps a selected-subcategory row whose root view is itself an AppCompatTextView, passed twice
 * into a DualTextBinding, and keeps the owning MultiTypeAdapter for the click action.
 */
package app.catalog.subcategory;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.DualTextBinding;

public final class SelectedSubcategoryViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final DualTextBinding binding;

    public SelectedSubcategoryViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // A layout whose root is not an AppCompatTextView throws ClassCastException here.
        AppCompatTextView textView = (AppCompatTextView) view;
        this.binding = new DualTextBinding(textView, textView, 0);
    }
}
