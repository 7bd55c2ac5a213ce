/*
 * Holds one date row of the FilterAdapter list. The constructor looks up the date_label and
 * day_label text views in the row and wraps them, with the row cast to a LinearLayout, in an
 * ItemCardBinding. If either child is absent, construction fails with a message naming that view's
 * resource.
 */
package app.selnerex;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.filter.FilterAdapter;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ui.binding.ItemCardBinding;

public final class DateViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final FilterAdapter parent;
    public final ItemCardBinding binding;

    public final View root;

    public DateViewHolder(FilterAdapter parent, View view) {
    	super(view);
        this.parent = parent;

        this.root = view;

        // i is reassigned before each lookup, so when date_label exists but day_label does not,
        // the failure message names day_label.
        int i = R.id.date_label;
        AppCompatTextView dateLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(this.root, i);
        if (dateLabel != null) {
            i = R.id.day_label;
            AppCompatTextView dayLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(this.root, i);
            if (dayLabel != null) {
                this.binding = new ItemCardBinding((LinearLayout) view, dateLabel, dayLabel, 15);
                return;
            }
        }

        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(this.root.getResources().getResourceName(i)));
        throw null;
    }
}
