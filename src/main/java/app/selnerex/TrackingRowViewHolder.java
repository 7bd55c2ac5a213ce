/*
 * Binds a row that shows a start date and a duration separated by a divider. It looks up three
 * required children under the LinearLayout root and fails with a message naming the first one
 * missing.
 */
package app.selnerex;

import android.view.View;
import android.widget.LinearLayout;

import ru.zenvenix.R;
import ui.binding.EmptyStateBinding;

public final class TrackingRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;
    public final ReceptionScheduleAdapter adapter;

    public TrackingRowViewHolder(ReceptionScheduleAdapter receptionScheduleAdapter, View view) {
        super(view);
        this.adapter = receptionScheduleAdapter;
        int missingId = R.id.divider;
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.duration_of_tacking_row;
            View durationRow = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.duration_of_tacking_row);
            if (durationRow != null) {
                // The duration row is bound before the start-date row is looked up, so
                // bindChangeText runs on it even when the later lookup fails.
                EmptyStateBinding bind = EmptyStateBinding.bindChangeText(durationRow);
                missingId = R.id.start_date_of_tacking_row;
                View startDateRow = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.start_date_of_tacking_row);
                if (startDateRow != null) {
                    this.binding = new EmptyStateBinding((LinearLayout) view, divider, bind, EmptyStateBinding.bindChangeText(startDateRow), 20);
                    return;
                }
            }
        }
        // missingId was set just before the lookup that failed, and the throw after this call lets
        // the final binding stay unassigned on this path.
        feedback.ui.ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
}
