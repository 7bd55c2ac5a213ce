/*
 * RecyclerView holder that stores a ButtonRowBinding2 and uses its root as the item view.
 */
package app.dispatch3;

import androidx.recyclerview.widget.RecyclerView;
import ui.binding.ButtonRowBinding2;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final ButtonRowBinding2 binding;

    public TextItemHolder(ButtonRowBinding2 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
