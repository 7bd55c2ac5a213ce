/*
 * Holds the shared fields of a chip row binding: its view model and six views passed in by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.chat.AgentTextViewModel;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipsBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public AgentTextViewModel viewModel;

    // views
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final ChipGroup buttonGroup;

    public final AppCompatTextView timeView;
    public final TextView messageView;
    public final TextView countView;

    public ChipsBaseBinding(View root, AppCompatTextView title, AppCompatImageView icon, ChipGroup changes, AppCompatTextView time, TextView message, TextView note) {
        // Reserves five local field ids, matching ids 0 to 4 in MessageButtonsBinding. The
        // parameter changes becomes buttonGroup and note becomes countView.
        super(5, root, null);
        this.titleView = title;
        this.iconView = icon;
        this.buttonGroup = changes;
        this.timeView = time;
        this.messageView = message;
        this.countView = note;
    }
}
