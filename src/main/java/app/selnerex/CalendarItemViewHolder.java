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

/**
 * Binds a calendar row; all four IDs must exist, and i names the one that is missing.
 */
public final class CalendarItemViewHolder extends h5.o1_2 {
    public final EmptyStateBinding binding;

    public CalendarItemViewHolder(View viewItem) {
        super(viewItem);
        int i = R.id.calendar_container;
        // calendar_container must be present but is not passed to the binding.
        if (((LinearLayout) jk.b0_2.K(viewItem, i)) != null) {
            i = R.id.medicine_name;
            TextView medicineName = (TextView) jk.b0_2.K(viewItem, i);
            if (medicineName != null) {
                i = R.id.product_image;
                ImageView productImage = (ImageView) jk.b0_2.K(viewItem, i);
                if (productImage != null) {
                    i = R.id.status_view;
                    SelneRexSchedulerStatusView statusView = (SelneRexSchedulerStatusView) jk.b0_2.K(viewItem, i);
                    if (statusView != null) {
                        // The root must be a ConstraintLayout.
                        this.binding = new EmptyStateBinding((ConstraintLayout) viewItem, medicineName, productImage, statusView, 19);
                        return;
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewItem.getResources().getResourceName(i)));
        throw null;
    }
}
