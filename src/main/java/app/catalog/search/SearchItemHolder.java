/*
 * Base RecyclerView holder for catalog search rows: bind fills a row from a SearchItem2 with the
 * fragment handling clicks, and unbind clears it.
 */
package app.catalog.search;

import android.view.View;

import app.search2.SearchItem2;

import androidx.recyclerview.widget.RecyclerView;

import ru.zenvenix.ui.main.search.CatalogSearchFragment;

public abstract class SearchItemHolder extends RecyclerView.ViewHolder {
    public SearchItemHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(SearchItem2 item, CatalogSearchFragment fragment);

    public abstract void unbind();
}
