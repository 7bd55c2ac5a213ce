package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_text_row (merged into TextRowView): a label and its text.
 */
public final class TextRowBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final TextView label;
    public final TextView text;

    public TextRowBinding(LinearLayoutCompat root, TextView label, TextView text) {
        this.root = root;
        this.label = label;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
