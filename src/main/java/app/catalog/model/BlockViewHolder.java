/*
 * Binds a home block row: the constructor looks up the show-all icon, the content list and the
 * block name inside the root view. It wraps them with the root in a MultiLayoutBinding and gives
 * the inner list a 12 dp offset decoration. A missing view stops construction with an error that
 * names that view.
 */
package app.catalog.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardsAdapter;
import app.list.decoration.OffsetDecoration;
import app.state4.UiUtils;

import errors.ErrorUtils;


import ru.zenvenix.R;

import ui.binding.MultiLayoutBinding;

import views.ViewFinder;

public final class BlockViewHolder extends RecyclerView.ViewHolder {

    public final CardsAdapter host;
    public final View rootView;
    public final MultiLayoutBinding binding;

    public BlockViewHolder(CardsAdapter adapter, View view) {
        super(view);
        host = adapter;
        rootView = view;
        // id1 holds the ID of the lookup in progress, so the error below names the first missing
        // view. For example, if the icon is found but rv_home_content is absent, it reports
        // rv_home_content.
        int id1 = R.id.iv_show_all;
        ImageView ivShowAll = (ImageView) ViewFinder.findView(view, id1);

        if(ivShowAll != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            id1 = R.id.rv_home_content;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, id1);

            if(recyclerView != null) {
                id1 = R.id.tv_block_name;
                TextView tvBlockName = (TextView) ViewFinder.findView(view, id1);

                if(tvBlockName != null) {
                    binding = new MultiLayoutBinding(layout, ivShowAll, layout, recyclerView, tvBlockName, 22);

                    // The decoration is added once per holder, in the constructor, so later binds
                    // of this holder do not stack offsets.
                    recyclerView.addItemDecoration(new OffsetDecoration(UiUtils.dpToPx(12), false, true));
                    return;
                }
            }
        }

        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id1)));
        // If throwNullPointer returns, throw null still raises a NullPointerException, so binding
        // is never left unassigned.
        throw null;
    }
}
