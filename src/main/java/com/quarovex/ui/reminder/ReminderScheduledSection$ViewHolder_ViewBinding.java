/*
 * Fills the three TextView fields of a ReminderScheduledSection.ViewHolder from the item view by
 * id, and unbind nulls them again. No click listeners are set here, because the holder attaches
 * its own.
 */
package com.quarovex.ui.reminder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarovex.gorzdrav.R;

public class ReminderScheduledSection$ViewHolder_ViewBinding implements Unbinder {
  private ReminderScheduledSection.ViewHolder target;

  public ReminderScheduledSection$ViewHolder_ViewBinding(ReminderScheduledSection.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if name, food_type or status is missing from the item layout or
    // is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvFoodType = Utils.findRequiredViewAsType(source, R.id.food_type, "field 'tvFoodType'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderScheduledSection.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvFoodType = null;
    target.status = null;
  }
}
