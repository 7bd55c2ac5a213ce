package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ui.binding.EmptyStateBinding;

/**
 * Row holder for one time slot. Construction fails at once if the layout lacks any of its three
 * views.
 */
public final class TimeSlotViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ReceptionScheduleAdapter owner;
    public final EmptyStateBinding binding;

    public TimeSlotViewHolder(ReceptionScheduleAdapter receptionScheduleAdapter, View view) {
        super(view);
        owner = receptionScheduleAdapter;

        // i always holds the id being looked up, so the error message names the first missing
        // view.
        int i = R.id.delete_time_slot_icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.period_number;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.time_tv;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    this.binding = new EmptyStateBinding((ConstraintLayout) view, imageView, textView, textView2, 22);
                    return;
                }
            }
        }

        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Ensures the constructor never returns with binding unset, even if the call above returns
        // normally.
        throw null;
    }
}
