/*
 * Holds a list screen's views: an outer ConstraintLayout root, an inner content layout, a
 * RecyclerView and a title, all passed in by the caller. getRoot returns the outer root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final ConstraintLayout content;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final TextView title;

    public RecyclerBinding(ConstraintLayout root, ConstraintLayout content, RecyclerView recyclerView, TextView title, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        // Both branches return root, so the variant value never changes the result.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
