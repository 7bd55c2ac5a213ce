/*
 * Holds one category row. The constructor finds the title text view inside the item view and keeps
 * it with the view in a CardLabelBinding, alongside the owning adapter. A missing title stops
 * construction with an exception naming the resource.
 */
package app.categories;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import ru.zenvenix.R;

import ui.binding.CardLabelBinding;

import feedback.ui.ComponentAdapter;

import talnetra.MultiTypeAdapter;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final CardLabelBinding binding;

    public CategoryViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        int titleId = R.id.tv_title;
        AppCompatTextView title = (AppCompatTextView) ViewFinder.findView(view, titleId);
        if (title != null) {
            // The item view itself must be a CardView, or this cast throws ClassCastException.
            this.binding = new CardLabelBinding((CardView) view, title, 1);
        } else {
            // The resource name is looked up from titleId so the message identifies the absent
            // view.
            String missingId = view.getResources().getResourceName(titleId);
            String msg = "Missing required view with ID: ".concat(missingId);
            ComponentAdapter.throwNullPointer(msg);
            throw null;
        }
    }

}
