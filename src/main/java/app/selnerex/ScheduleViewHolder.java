/*
 * Binds a schedule row by finding its required children and wrapping the root ConstraintLayout in
 * a ProductCardHorizontalBinding, and fails at once when the layout lacks any of them.
 */
package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.zenvenix.R;
import ui.binding.ProductCardHorizontalBinding;

public final class ScheduleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ProductCardHorizontalBinding binding;
    public final ReceptionScheduleAdapter adapter;

    public ScheduleViewHolder(ReceptionScheduleAdapter receptionScheduleAdapter, View view) {
        super(view);
        this.adapter = receptionScheduleAdapter;
        // missingId always names the lookup about to run, so the error message reports the first
        // child not found; the text view is only checked, not kept.
        int missingId = R.id.add_time_slot_icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.add_time_slot_icon);
        if (imageView != null) {
            missingId = R.id.time_tv;
            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.time_tv)) != null) {
                this.binding = new ProductCardHorizontalBinding(11, (ConstraintLayout) view, imageView);
                return;
            }
        }
        // The throw after this call makes the failure path end abruptly, which lets the final
        // binding field stay unassigned on it.
        feedback.ui.ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
}
