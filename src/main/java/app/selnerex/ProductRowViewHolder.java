/*
 * Binds a product row whose root must be a LinearLayout. It requires an image view and a name view
 * before it builds an IconRowBinding.
 */
package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.IconRowBinding;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;

public final class ProductRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final IconRowBinding binding;

    public ProductRowViewHolder(View viewItem) {
        super(viewItem);
        // This cast runs before any lookup, so a row with another root type fails with a
        // ClassCastException rather than the missing-view error.
        LinearLayout layout = (LinearLayout) viewItem;
        // i holds the ID being looked up, so a failure names that view; for example, the message
        // names product_name when the image exists but the name does not.
        int i = R.id.product_image;
        ImageView productImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
        if (productImage != null) {
            i = R.id.product_name;
            TextView productName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
            if (productName != null) {
                this.binding = new IconRowBinding(layout, productImage, productName, 1);
                return;
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewItem.getResources().getResourceName(i)));
        throw null;
    }
}
