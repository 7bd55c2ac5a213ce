/*
 * Scroll listener that asks for the next page of favorites. After each scroll it compares the last
 * visible position with the item count. Near the end it sends LoadNextPage to the fragment's view
 * model, throttled by lastLoadTime.
 */
package app.favorites.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import ru.zenvenix.feature.favorites.ui.FavoritesFragment;

public final class FavoritesScrollListener extends RecyclerView.OnScrollListener {
    public long lastLoadTime;
    public final FavoritesFragment fragment;

    public FavoritesScrollListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // getClass acts as a null check, so a RecyclerView without a layout manager throws
        // NullPointerException here; the next cast also requires a LinearLayoutManager.
        layoutManager.getClass();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int total = linearLayoutManager.getItemCount();
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        long currentTimeMillis = System.currentTimeMillis();
        // Ask for more items once the end is within three positions, at most every 50 ms.
        if (total <= lastVisible + 3 && currentTimeMillis - this.lastLoadTime > 50) {
            // The time is stored before dispatch, so scroll events in the next 50 ms are dropped
            // whatever the view model does.
            this.lastLoadTime = currentTimeMillis;
            this.fragment.getViewModel().handleAction(LoadNextPage.INSTANCE);
        }
    }
}
