/*
 * ButterKnife-style binding for HeaderSection$ViewHolder whose constructor resolves the required
 * TextView with id title from the source view; Utils.findRequiredViewAsType throws if that view is
 * absent or of another type.
 */
package com.quarovex.ui.reminder_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quarovex.gorzdrav.R;

public class HeaderSection$ViewHolder_ViewBinding implements Unbinder {
  public HeaderSection$ViewHolder_ViewBinding(HeaderSection$ViewHolder target, View source) {
    TextView title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
