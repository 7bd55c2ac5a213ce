/*
 * Minimal RecyclerView view holder for a header row that keeps only the item view handed to the
 * RecyclerView.ViewHolder constructor.
 */
package com.quarovex.ui.reminder_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderSection$ViewHolder extends RecyclerView.ViewHolder {
    protected HeaderSection$ViewHolder(View itemView) {
        super(itemView);
    }
}
