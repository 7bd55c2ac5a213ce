/*
 * Plain RecyclerView holder that keeps only the given item view, with no bindings.
 */
package app.catalog.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
