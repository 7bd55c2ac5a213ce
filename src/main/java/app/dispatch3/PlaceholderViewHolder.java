package app.dispatch3;

import android.view.View;

import androidx.annotation.NonNull;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(final View view) {
        super(view);
    }

    @Override
    public final void bind(@NonNull ListItem item) {
        // The placeholder shows nothing of the item: only the base bind runs.
        super.bind(item);
    }
}
