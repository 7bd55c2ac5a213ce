/*
 * Binds a ReminderFragment's empty view, tab layout and RecyclerView to its fields, and sends
 * add_reminder clicks to onAddReminderClick. unbind clears these once and throws if it is called
 * again.
 */
package com.quarovex.ui.reminder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quarovex.gorzdrav.R;

public class ReminderFragment_ViewBinding implements Unbinder {
  private ReminderFragment target;

  private View addReminderView;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView without a class returns a plain View, so emptyView gets no type check.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // add_reminder has no fragment field, so addReminderView is the only reference unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.add_reminder, "method 'onAddReminderClick'");
    addReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReminderClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReminderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.tabLayout = null;
    target.recyclerView = null;

    addReminderView.setOnClickListener(null);
    addReminderView = null;
  }
}
