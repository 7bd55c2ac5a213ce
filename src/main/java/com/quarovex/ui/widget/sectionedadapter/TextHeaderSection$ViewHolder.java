package com.quarovex.ui.widget.sectionedadapter;

import androidx.recyclerview.widget.RecyclerView;

public class TextHeaderSection$ViewHolder extends RecyclerView.ViewHolder {
    protected TextHeaderSection$ViewHolder() {
        super(null);
    }
}
