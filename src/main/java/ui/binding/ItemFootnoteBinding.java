/*
 * Inflates item_footnote and binds its text view and index view under a LinearLayoutCompat root. A
 * missing child is reported by resource name through ComponentAdapter.throwNullPointer.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import feedback.ui.ComponentAdapter;
import androidx.viewbinding.ViewBindings;
import ru.zenvenix.R;

public final class ItemFootnoteBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final AppCompatTextView textView;
    public final AppCompatTextView tvIndex;
    public final LinearLayoutCompat root;

    public ItemFootnoteBinding(LinearLayoutCompat root, AppCompatTextView textView, AppCompatTextView tvIndex, int variant) {
        this.variant = variant;
        this.root = root;
        this.textView = textView;
        this.tvIndex = tvIndex;
    }

    /**
     * Inflates without attaching to viewGroup, so the caller adds the returned root. Lookups run
     * text_view, then tv_index, and id tracks the current one so the failure message names
     * whichever is absent. The result gets variant 2, which getRoot handles in its default branch.
     */
    public static ItemFootnoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_footnote, viewGroup, false);
        int id = R.id.text_view;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
        if (textView != null) {
            id = R.id.tv_index;
            AppCompatTextView tvIndex = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
            if (tvIndex != null) {
                return new ItemFootnoteBinding((LinearLayoutCompat) inflate, textView, tvIndex, 2);
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Every branch returns root unchanged.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
