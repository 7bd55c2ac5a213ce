package ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import feedback.ui.ComponentAdapter;
import views.ViewFinder;
import ru.zenvenix.R;

public final class MapZoomControlsBinding implements ViewBinding {

    public final View rootView;
    public final CardView userLocationCard;
    public final CardView zoomMinusCard;
    public final CardView zoomPlusCard;

    /**
     * Binds an already inflated view; the root is the passed view itself, of whatever class it is.
     * Lookups run in the order user_location, zoom_minus, zoom_plus, and id keeps the one that
     * failed for the error message.
     */
    public static MapZoomControlsBinding bind(View view) {
        int id = R.id.user_location;
        CardView cardView = (CardView) ViewFinder.find(view, id);
        if (cardView != null) {
            id = R.id.zoom_minus;
            CardView cardView2 = (CardView) ViewFinder.find(view, id);
            if (cardView2 != null) {
                id = R.id.zoom_plus;
                CardView cardView3 = (CardView) ViewFinder.find(view, id);
                if (cardView3 != null) {
                    return new MapZoomControlsBinding(view, cardView, cardView2, cardView3);
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if throwNullPointer returns; the caller then receives null.
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public MapZoomControlsBinding(View view, CardView cardView,
            CardView cardView2, CardView cardView3) {
        this.rootView = view;
        this.userLocationCard = cardView;
        this.zoomMinusCard = cardView2;
        this.zoomPlusCard = cardView3;
    }

}
