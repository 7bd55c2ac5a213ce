/*
 * Wraps a calendar row view, checks that its required children exist and keeps them in an
 * EmptyStateBinding. The lookups run in a fixed order and stop at the first missing view. Because
 * i always holds the ID of the view looked up last, the error message names exactly the child that
 * was absent.
 */
package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.EmptyStateBinding;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ru.zenvenix.ui.main.medical_reminder.view.SelneRexSchedulerStatusView;

public final class CalendarItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;

    public CalendarItemViewHolder(View viewItem) {
        super(viewItem);
        int i = R.id.calendar_container;
        // The container only has to be present; it is not stored in the binding.
        if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i)) != null) {
            i = R.id.medicine_name;
            TextView medicineName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
            if (medicineName != null) {
                i = R.id.product_image;
                ImageView productImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
                if (productImage != null) {
                    i = R.id.status_view;
                    SelneRexSchedulerStatusView statusView = (SelneRexSchedulerStatusView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
                    if (statusView != null) {
                        // The cast requires the row's root to be a ConstraintLayout; a root of any
                        // other type fails here with a ClassCastException.
                        this.binding = new EmptyStateBinding((ConstraintLayout) viewItem, medicineName, productImage, statusView, 19);
                        return;
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewItem.getResources().getResourceName(i)));
        // Should the call above return normally, throw null raises a NullPointerException, so the
        // constructor never finishes with binding unset.
        throw null;
    }
}
