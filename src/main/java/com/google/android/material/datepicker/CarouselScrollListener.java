// The project's own scroll listener (BonusItemHolder creates it); not a class of the material library.
package com.google.android.material.datepicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.ListItem;
import app.dispatch3.PromoCardsListItem;

/**
 * Scroll listener; kind picks the list. 1 = the bonus card carousel: when a scroll comes to rest,
 * the card now in front is handed to the PromoCardsListItem's callback.
 */
public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
	public final int kind;
	public final LinearLayoutManager layoutManager;
	public final ListItem item;

	public CarouselScrollListener(int kind, LinearLayoutManager layoutManager, ListItem item) {
		this.kind = kind;
		this.layoutManager = layoutManager;
		this.item = item;
	}

	@Override
	public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
		if (kind != 1 || newState != RecyclerView.SCROLL_STATE_IDLE) {
			return;
		}
		int position = layoutManager.findFirstCompletelyVisibleItemPosition();
		if (position == RecyclerView.NO_POSITION) {
			position = layoutManager.findFirstVisibleItemPosition();
		}
		if (position != RecyclerView.NO_POSITION) {
			((PromoCardsListItem) item).callback.invoke(position);
		}
	}
}
