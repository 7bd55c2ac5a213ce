/*
 * Holds the item view for a text header row in the sectioned adapter.
 */
package com.quarovex.ui.widget.sectionedadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TextHeaderSection$ViewHolder extends RecyclerView.ViewHolder {
    protected TextHeaderSection$ViewHolder(View itemView) {
        super(itemView);
    }
}
