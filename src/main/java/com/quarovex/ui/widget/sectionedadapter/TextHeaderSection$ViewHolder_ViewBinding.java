/*
 * Binding helper for TextHeaderSection$ViewHolder: the constructor looks up the required TextView
 * with id title inside the row view, and unbind throws IllegalStateException.
 */
package com.quarovex.ui.widget.sectionedadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quarovex.gorzdrav.R;

import butterknife.internal.Utils;

public class TextHeaderSection$ViewHolder_ViewBinding implements Unbinder {
    public TextHeaderSection$ViewHolder_ViewBinding(TextHeaderSection$ViewHolder viewHolder, View view) {
        // Fails with a message naming field 'title' if the view is missing or not a TextView.
        TextView title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
