/*
 * Binds the three map control cards (user location, zoom out, zoom in) found under a given root,
 * and reports the missing view's resource name if any card is absent. getRoot returns the same
 * root that was passed to bind.
 */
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
     * Looks the cards up in a fixed order and updates id before each lookup, so when zoom_minus is
     * absent the message names zoom_minus rather than user_location.
     */
    public static MapZoomControlsBinding bind(View view) {
        int id = R.id.user_location;
        CardView userLocationCard = (CardView) ViewFinder.find(view, id);
        if (userLocationCard != null) {
            id = R.id.zoom_minus;
            CardView zoomMinusCard = (CardView) ViewFinder.find(view, id);
            if (zoomMinusCard != null) {
                id = R.id.zoom_plus;
                CardView zoomPlusCard = (CardView) ViewFinder.find(view, id);
                if (zoomPlusCard != null) {
                    return new MapZoomControlsBinding(view, userLocationCard, zoomMinusCard, zoomPlusCard);
                }
            }
        }
        // The return null after this call runs only if throwNullPointer returns.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public MapZoomControlsBinding(View rootView, CardView userLocationCard,
            CardView zoomMinusCard, CardView zoomPlusCard) {
        this.rootView = rootView;
        this.userLocationCard = userLocationCard;
        this.zoomMinusCard = zoomMinusCard;
        this.zoomPlusCard = zoomPlusCard;
    }

}
