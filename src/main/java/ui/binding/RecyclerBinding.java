package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns root for all variants. content is a second ConstraintLayout held alongside it,
 * not the root.
 */
public final class RecyclerBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final ConstraintLayout content;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final TextView title;

    public RecyclerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.content = constraintLayout2;
        this.recyclerView = recyclerView;
        this.title = textView;
    }

    @Override
    public final View getRoot() {
        // Both branches return root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
