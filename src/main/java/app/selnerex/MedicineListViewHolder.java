/*
 * Row holder for a MultiTypeAdapter list whose row itself holds a nested RecyclerView. The
 * constructor finds four required children (divider, insert_medicine_tv, medicine_list,
 * reception_time_tv) and wraps them, with the root ConstraintLayout, in an EmptyStateBinding. It
 * then attaches a fresh ItemAdapter to the nested list. If any child is missing, construction
 * fails with a message naming its resource.
 */
package app.selnerex;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import talnetra.MultiTypeAdapter;
import app.dispatch3.ItemAdapter;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ui.binding.EmptyStateBinding;

public final class MedicineListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final MultiTypeAdapter parent;

    public final ItemAdapter adapter;
    public final EmptyStateBinding binding;

    public MedicineListViewHolder(MultiTypeAdapter parent, View view) {
        super(view);
        this.parent = parent;

        // i tracks the id being looked up, so the failure message names the first child that was
        // not found.
        int i = R.id.divider;
        View views = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (views != null) {
            i = R.id.insert_medicine_tv;
            TextView insertMedicineText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (insertMedicineText != null) {
                i = R.id.medicine_list;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.reception_time_tv;
                    TextView receptionTimeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (receptionTimeText != null) {
                        this.binding = new EmptyStateBinding((ConstraintLayout) view, views, insertMedicineText, recyclerView, receptionTimeText);
                        this.adapter = new ItemAdapter();
                        recyclerView.setAdapter(this.adapter);
                        // The nested list tells RecyclerView that its size is unaffected by
                        // adapter content changes. With no item animator, updates appear without
                        // change animations.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemAnimator(null);

                        return;
                    }
                }
            }
        }

        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }
}
