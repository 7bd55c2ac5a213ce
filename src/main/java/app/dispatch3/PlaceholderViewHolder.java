package app.dispatch3;

import android.view.View;

import androidx.annotation.NonNull;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(final View view) {
        super(view);
    }

    @Override
    public final void bind(@NonNull ListItem item) {
        super.bind(item);
        // Every bind ends in ClassCastException, after the base bind has run.
        throw new ClassCastException();
    }
}
