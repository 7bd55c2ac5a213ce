package com.quarovex.ui.reminder_detail;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Protected, so only subclasses or classes in this package can create this holder.
 */
public class HeaderSection$ViewHolder extends RecyclerView.ViewHolder {
    protected HeaderSection$ViewHolder() {
        super(null);
    }
}
