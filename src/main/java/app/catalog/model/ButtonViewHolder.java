/*
 * Binds an empty-state style row holding a button, an image and a description text. Each view is
 * looked up in the root in that order, then the three of them and the root, cast to
 * ConstraintLayout, are wrapped in an EmptyStateBinding.
 */
package app.catalog.model;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cards.CardsAdapter;

import errors.ErrorUtils;

import androidx.recyclerview.widget.RecyclerView;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

import ui.binding.EmptyStateBinding;

import views.ViewFinder;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    public final CardsAdapter host;
    public final EmptyStateBinding binding;

    public ButtonViewHolder(CardsAdapter adapter, View view) {
        super(view);
        host = adapter;
        int id1 = R.id.button;
        ButtonView bt_fast_report_back = (ButtonView) ViewFinder.findView(view, id1);

        if (bt_fast_report_back != null) {
            int id2 = R.id.image;
            AppCompatImageView iv_empty_state = (AppCompatImageView) ViewFinder.findView(view, id2);

            if (iv_empty_state != null) {
                int id3 = R.id.tv_description;
                AppCompatTextView bt_empty_state = (AppCompatTextView) ViewFinder.findView(view, id3);

                if (bt_empty_state != null) {
                    binding = new EmptyStateBinding((View) (ConstraintLayout) view, (View) bt_fast_report_back, iv_empty_state, bt_empty_state, 26);
                    return;
                }

                // Before the shared error call, id1 is set to the ID that was not found: id3 here
                // and id2 below. When the button itself is missing, id1 keeps R.id.button.
                id1 = id3;
            }
            else {
                id1 = id2;
            }
        }

        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id1)));
        // throw null ends this path even if throwNullPointer returns.
        throw null;
    }
}
