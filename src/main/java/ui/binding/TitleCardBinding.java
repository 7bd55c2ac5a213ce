/*
 * Binds a CardView whose one required child is the tv_title text view; getRoot returns the card.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import feedback.ui.ComponentAdapter;
import androidx.viewbinding.ViewBindings;
import ru.zenvenix.R;

public final class TitleCardBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final CardView cardView;
    public final CardView root;
    public final AppCompatTextView tvTitle;

    public TitleCardBinding(CardView root, CardView cardView, AppCompatTextView tvTitle, int variant) {
        this.variant = variant;
        this.root = root;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
    }

    /**
     * The root view is cast to CardView first and stored as both root and cardView, with variant
     * 0. If tv_title is absent, its resource name goes into the message passed to
     * ComponentAdapter.throwNullPointer.
     */
    public static TitleCardBinding bind(View view) {
        CardView cardView = (CardView) view;
        int id = R.id.tv_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            return new TitleCardBinding(cardView, cardView, appCompatTextView, 0);
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Both branches return root, whatever the variant.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
