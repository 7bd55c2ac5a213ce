/*
 * Binds the calendarView field of CalendarSection.ViewHolder to the MaterialCalendarView with id
 * calendarView, and the lookup throws if that view is missing or of another type. unbind clears
 * that field and the stored holder, so a repeated unbind throws IllegalStateException.
 */
package com.quarovex.ui.scheduler;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quarovex.gorzdrav.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarSection$ViewHolder_ViewBinding implements Unbinder {
  private CalendarSection.ViewHolder holder;

  public CalendarSection$ViewHolder_ViewBinding(CalendarSection.ViewHolder holder, View source) {
    this.holder = holder;

    holder.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    CalendarSection.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.calendarView = null;
  }
}
