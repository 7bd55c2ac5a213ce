/*
 * Holds the views of one store row, looked up once when the holder is created so that each bind
 * reuses them. The constructor checks four children in order: map button, select button, status
 * and store info. The first one that is absent ends construction with a failure naming its
 * resource. When all four are found, they are kept with the card root in a MultiLayoutBinding that
 * the adapter reads back on bind.
 */
package storeselection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import feedback.ui.ComponentAdapter;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.status.StatusView;
import ru.zenvenix.ui.utils.design_components.store_info.StoreInfoView;

import ui.binding.MultiLayoutBinding;

import views.ViewFinder;

public final class StoreItemViewHolder extends RecyclerView.ViewHolder {

    public final StoreSelectionAdapter adapter;
    public final MultiLayoutBinding binding;

    public StoreItemViewHolder(StoreSelectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The id is reassigned before each lookup, so on failure it holds the first missing view,
        // and that is the one the message names.
        int id = R.id.map_button;
        ButtonView mapButton = (ButtonView) ViewFinder.findChildView(itemView, id);
        if (mapButton != null) {
            id = R.id.select_button;
            ButtonView selectButton = (ButtonView) ViewFinder.findChildView(itemView, id);
            if (selectButton != null) {
                id = R.id.status;
                StatusView status = (StatusView) ViewFinder.findChildView(itemView, id);
                if (status != null) {
                    id = R.id.store_info;
                    StoreInfoView storeInfo = (StoreInfoView) ViewFinder.findChildView(itemView, id);
                    if (storeInfo != null) {
                        // The root must be a MaterialCardView, or the cast throws. The adapter
                        // expects the binding's description, title, icon and divider to hold the
                        // store info, select button, map button and status views.
                        this.binding = new MultiLayoutBinding((ViewGroup) (MaterialCardView) itemView, (View) mapButton,
                                (View) selectButton, (Object) status, (Object) storeInfo, 21);
                        return;
                    }
                }
            }
        }
        ComponentAdapter.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        // If fail returns, throwing null raises a NullPointerException, so the constructor never
        // finishes without a binding.
        throw null;
    }
}
