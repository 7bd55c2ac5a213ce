/*
 * Wraps a ViewGroup root whose concrete type depends on kind: 0 means a RecyclerView, and any
 * other value means a MaterialCardView.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardListBinding implements androidx.viewbinding.ViewBinding {
    public final int kind;
    public final ViewGroup root;

    public CardListBinding(ViewGroup rootView, int mode) {
        this.kind = mode;
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        // The cast throws ClassCastException when mode and root disagree, for example a
        // RecyclerView root passed with mode 1.
        switch (kind) {
            case 0:
                return (RecyclerView) root;
            default:
                return (MaterialCardView) root;
        }
    }
}
