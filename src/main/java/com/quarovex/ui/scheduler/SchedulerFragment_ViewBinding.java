/*
 * Binds SchedulerFragment's tab layout, the TextView current and the list, and routes taps on the
 * left and right views to onLeftClick and onRightClick through DebouncingClickListener. The left
 * and right views are kept in fields so unbind can detach their listeners after it nulls the
 * fragment reference and its three bound fields. A second unbind throws IllegalStateException.
 */
package com.quarovex.ui.scheduler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import binding.DebouncingClickListener;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quarovex.gorzdrav.R;

public class SchedulerFragment_ViewBinding implements Unbinder {
  private SchedulerFragment fragment;

  private View leftView;

  private View rightView;

  public SchedulerFragment_ViewBinding(SchedulerFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    fragment.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left, "method 'onLeftClick'");
    leftView = view;
    // doClick calls the constructor's fragment parameter directly, so the listener keeps the
    // fragment reachable until unbind removes it from the view.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onRightClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    SchedulerFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tabLayout = null;
    fragment.current = null;
    fragment.recyclerView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
