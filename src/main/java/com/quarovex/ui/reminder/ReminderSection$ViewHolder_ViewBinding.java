/*
 * Fills the name, food type and medication time TextViews of a ReminderSection.ViewHolder by id
 * from the item view. unbind nulls them and rejects a second call with IllegalStateException.
 */
package com.quarovex.ui.reminder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarovex.gorzdrav.R;

public class ReminderSection$ViewHolder_ViewBinding implements Unbinder {
  private ReminderSection.ViewHolder target;

  public ReminderSection$ViewHolder_ViewBinding(ReminderSection.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent from the item layout or the
    // view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvFoodType = Utils.findRequiredViewAsType(source, R.id.food_type, "field 'tvFoodType'", TextView.class);
    target.tvMedicationTime = Utils.findRequiredViewAsType(source, R.id.medication_time, "field 'tvMedicationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderSection.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvFoodType = null;
    target.tvMedicationTime = null;
  }
}
