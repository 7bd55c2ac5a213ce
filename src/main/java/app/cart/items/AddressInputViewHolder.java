/*
 * Binds an address-input cart row. The base holder first applies margins, padding and background.
 * Then the row view sitting as the first child of the FrameLayout item view receives the item's
 * data.
 */
package app.cart.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import feedback.ui.ComponentAdapter;

import ru.zenvenix.ui.utils.design_components.rows.AddressInputRowView;

public final class AddressInputViewHolder extends BaseCartViewHolder {
    public AddressInputViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public final void bind(@NonNull CartItem item) {
        super.bind(item);
        View view = this.itemView;
        ViewGroup viewGroup = (FrameLayout) view;

        // An empty container ends in throwNoSuchElement with "Sequence is empty.". In a non-empty
        // one the first child must be an AddressInputRowView and the item an AddressInputRowItem,
        // or a cast throws ClassCastException.
        boolean hasChildViews = viewGroup.getChildCount() > 0;
        if (hasChildViews) {
            View child = viewGroup.getChildAt(0);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }

            AddressInputRowView addressInputRowView = (AddressInputRowView) child;
            AddressInputRowItem addressItem = (AddressInputRowItem) item;
            addressInputRowView.setup(addressItem.getData());
        } else {
            ComponentAdapter.throwNoSuchElement("Sequence is empty.");
        }
    }
}
