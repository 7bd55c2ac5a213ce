/*
 * Row holder for a MultiTypeAdapter list whose binding comes from ItemCardBinding.bindCheckbox on
 * the row view.
 */
package app.selnerex;

import android.view.View;

import talnetra.MultiTypeAdapter;
import ui.binding.ItemCardBinding;

public final class ScheduleViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MultiTypeAdapter parent;
    public final ItemCardBinding binding;

    public ScheduleViewHolder2(MultiTypeAdapter parent, View view) {
        super(view);
        this.parent = parent;
        binding = ItemCardBinding.bindCheckbox(view);
    }
}
