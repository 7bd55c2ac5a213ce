/*
 * Recycler view holder for one check-list row that binds a checkbox, a separator and a title
 * inside the row's ConstraintLayout. The listener is stored for use with the row, and the binding
 * is built once in the constructor.
 */
package app.filter.checklist;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.catalog.subcategory.MultiTypeAdapter;

import ru.zenvenix.R;

import feedback.ui.ComponentAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ui.binding.MultiLayoutBinding;

public final class CheckListViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter listener;
    public final MultiLayoutBinding binding;

    public CheckListViewHolder(MultiTypeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        // i always holds the id being looked up, so when a view is missing the error names the
        // first id not found.
        int i = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, i);
        if (checkBox != null) {
            // The row's root view is used both as the binding root and as the layout field.
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
            i = R.id.separator;
            View separator = ViewBindings.findChildViewById(itemView, i);
            if (separator != null) {
                i = R.id.tv_title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, i);
                if (appCompatTextView != null) {
                    this.binding = new MultiLayoutBinding(constraintLayout, checkBox, constraintLayout, separator, appCompatTextView);
                    return;
                }
            }
        }
        // Reached only when one of the three child views is missing; throwNullPointer raises the
        // error with the resource name.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
        throw null;
    }
}
