/*
 * Binds a home block row by looking up the header container, show-all icon, rv_home_content list
 * and block name, in that order. The root, header container, list and name go into a
 * RecyclerBinding with the argument 1.
 */
package app.catalog.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardsAdapter;

import errors.ErrorUtils;


import ru.zenvenix.R;

import ui.binding.RecyclerBinding;

import views.ViewFinder;

/** Home block with a header, a show-all icon and a content list. */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final CardsAdapter host;
    public final RecyclerBinding binding;

    public HeaderViewHolder(CardsAdapter adapter, View view) {
        super(view);
        host = adapter;

        int id1 = R.id.header_container;

        ConstraintLayout headerContainer = (ConstraintLayout) ViewFinder.findView(view, id1);
        if(headerContainer != null) {
            id1 = R.id.iv_show_all;
            // The show-all icon only has to exist; it is not passed to the binding.
            ImageView ivShowAll = (ImageView) ViewFinder.findView(view, id1);

            if(ivShowAll != null) {
                id1 = R.id.rv_home_content;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, id1);

                if(recyclerView != null) {
                    id1 = R.id.tv_block_name;
                    TextView blockName = (TextView) ViewFinder.findView(view, id1);

                    if(blockName != null) {
                        binding = new RecyclerBinding((ConstraintLayout) view, headerContainer, recyclerView, blockName, 1);
                        return;
                    }
                }
            }
        }

        // id1 names the first lookup that failed, for example R.id.tv_block_name when only the
        // name is missing. throw null ends the path if the call returns.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id1)));
        throw null;
    }
}
