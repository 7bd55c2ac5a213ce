/*
 * The item view itself must be a TextView; it is passed as both views of the TextPairBinding.
 */
package app.selnerex;

import android.view.View;
import android.widget.TextView;

import ui.binding.TextPairBinding;

public final class TextViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public TextViewHolder2(View viewItem) {
        super(viewItem);
        TextView nothingFoundTv = (TextView) viewItem;
        this.binding = new TextPairBinding(nothingFoundTv, nothingFoundTv, 1);
    }
}
