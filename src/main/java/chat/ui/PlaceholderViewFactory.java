/*
 * Builds list view holders for the single view type given at construction. Type 0 fills the
 * offline TextView with the offline placeholder text, and type 1 fills the welcome TextView with
 * the welcome text, each wrapped in a PlaceholderViewHolder. Any other type returns a
 * SearchHostHolder and leaves the view unchanged.
 */
package chat.ui;

import android.view.View;
import android.widget.TextView;
import app.sdk.SearchHostHolder;
import com.fensanix.sdk.R;

public final class PlaceholderViewFactory extends adapter.ViewHolderFactory {
    private final int viewType;

    /**
     * n and n2 go straight to the ViewHolderFactory constructor, and viewType only steers
     * createViewHolder.
     */
    public PlaceholderViewFactory(final int n, final int n2, final int viewType) {
        super(n, n2);
        this.viewType = viewType;
    }

    @Override
    public final adapter.BaseViewHolder createViewHolder(final View view) {
        switch (this.viewType) {
            case 0: {
                // The holder is created first because its context supplies the string. The view
                // must contain the offline TextView, or findViewById returns null and setText
                // throws.
                final adapter.BaseViewHolder holder = new PlaceholderViewHolder(view);
                ((TextView) view.findViewById(R.id.offline)).setText(holder.getContext().getString(R.string.offline_message_placeholder));
                return holder;
            }
            case 1: {
                final adapter.BaseViewHolder holder = new PlaceholderViewHolder(view);
                ((TextView) view.findViewById(R.id.welcome)).setText(holder.getContext().getString(R.string.welcome_message_placeholder));
                return holder;
            }
            default: {
                return new SearchHostHolder(view);
            }
        }
    }
}
