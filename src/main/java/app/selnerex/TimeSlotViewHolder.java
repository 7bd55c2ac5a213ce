/*
 * Row holder for one time slot in ReceptionScheduleAdapter. The constructor looks up the
 * delete_time_slot_icon, period_number and time_tv children and wraps them, with the root
 * ConstraintLayout, in an EmptyStateBinding. The first missing one stops construction with a
 * message carrying its resource name, taken from i, which always holds the id looked up last.
 */
package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ui.binding.EmptyStateBinding;

public final class TimeSlotViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ReceptionScheduleAdapter owner;
    public final EmptyStateBinding binding;

    public TimeSlotViewHolder(ReceptionScheduleAdapter receptionScheduleAdapter, View view) {
        super(view);
        owner = receptionScheduleAdapter;

        int i = R.id.delete_time_slot_icon;
        ImageView deleteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (deleteIcon != null) {
            i = R.id.period_number;
            TextView periodNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (periodNumber != null) {
                i = R.id.time_tv;
                TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (timeText != null) {
                    this.binding = new EmptyStateBinding((ConstraintLayout) view, deleteIcon, periodNumber, timeText, 22);
                    return;
                }
            }
        }

        // throw null ensures the constructor cannot finish normally even if the call before it
        // returns.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }
}
