/*
 * Holds a row whose root view is itself a TextView and passes it twice to TextPairBinding; any
 * other root fails the cast with ClassCastException.
 */
package app.selnerex;

import android.view.View;
import android.widget.TextView;

import ui.binding.TextPairBinding;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public TextViewHolder(View view) {
        super(view);
        TextView textView = (TextView) view;
        this.binding = new TextPairBinding(textView, textView, 1);
    }
}
