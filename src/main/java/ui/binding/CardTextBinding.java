/*
 * Holds a card with an icon, title and subtitle, built by either of two constructors that differ
 * only in the order of the icon and title parameters. That order is recorded as kind 0 or kind 1.
 * The stored fields and the result of getRoot() are the same for both.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
    public final int kind;
    public final CardView card;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    public CardTextBinding(CardView rootView,
                           AppCompatImageView icon,
                           AppCompatTextView title,
                           AppCompatTextView subtitle) {
        this.kind = 0;
        this.card = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Passing the title before the icon selects this overload. The same views passed through the
     * other constructor fill the same fields but give kind 0.
     */
    public CardTextBinding(CardView rootView,
                           AppCompatTextView title,
                           AppCompatImageView icon,
                           AppCompatTextView subtitle) {
        this.kind = 1;
        this.card = rootView;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return card;
            default:
                return card;
        }
    }
}
