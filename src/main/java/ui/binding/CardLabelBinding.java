/*
 * Holds a CardView root and its text label with a caller-supplied kind, and getRoot() returns the
 * card whatever the kind.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class CardLabelBinding implements androidx.viewbinding.ViewBinding {
    public final CardView root;
    public final AppCompatTextView label;
    public final int kind;

    /**
     * kind is stored as given and never validated.
     */
    public CardLabelBinding(CardView rootView, AppCompatTextView text, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.label = text;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
