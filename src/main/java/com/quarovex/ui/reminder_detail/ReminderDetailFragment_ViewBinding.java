/*
 * Wires the reminder detail screen's views into ReminderDetailFragment fields and releases them
 * again. The constructor resolves fourteen required views from the source view by id and casts
 * each one to the declared type. They are the list, the name and dosage edit fields, label and
 * value pairs for food type, start date, duration and frequency, the medication-time container and
 * the add button. unbind nulls the same fourteen fields and the stored fragment. Because the
 * fragment reference is cleared first, only the first unbind succeeds and later calls throw
 * IllegalStateException.
 */
package com.quarovex.ui.reminder_detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quarovex.gorzdrav.R;

public class ReminderDetailFragment_ViewBinding implements Unbinder {
  private ReminderDetailFragment fragment;

  public ReminderDetailFragment_ViewBinding(ReminderDetailFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvName and tvDosage hold EditText views despite the tv prefix, and the lookup fails if the
    // layout's name or dosage view is not an EditText.
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", EditText.class);
    fragment.tvDosageLabel = Utils.findRequiredViewAsType(source, R.id.dosageLabel, "field 'tvDosageLabel'", TextView.class);
    fragment.tvDosage = Utils.findRequiredViewAsType(source, R.id.dosage, "field 'tvDosage'", EditText.class);
    fragment.tvFoodTypeLabel = Utils.findRequiredViewAsType(source, R.id.foodTypeLabel, "field 'tvFoodTypeLabel'", TextView.class);
    // The value views use snake_case ids such as food_type and date_start while their labels use
    // camelCase ids, so both spellings must exist in the layout.
    fragment.tvFoodType = Utils.findRequiredViewAsType(source, R.id.food_type, "field 'tvFoodType'", TextView.class);
    fragment.tvDateStartLabel = Utils.findRequiredViewAsType(source, R.id.dateStartLabel, "field 'tvDateStartLabel'", TextView.class);
    fragment.tvDateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'tvDateStart'", TextView.class);
    fragment.tvDurationLabel = Utils.findRequiredViewAsType(source, R.id.durationLabel, "field 'tvDurationLabel'", TextView.class);
    fragment.tvDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'tvDuration'", TextView.class);
    fragment.tvFrequencyLabel = Utils.findRequiredViewAsType(source, R.id.frequencyLabel, "field 'tvFrequencyLabel'", TextView.class);
    fragment.tvFrequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'tvFrequency'", TextView.class);
    fragment.medicationTimeLayout = Utils.findRequiredViewAsType(source, R.id.medication_time_layout, "field 'medicationTimeLayout'", LinearLayout.class);
    fragment.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", Button.class);
  }

  @Override
  public void unbind() {
    ReminderDetailFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.tvName = null;
    fragment.tvDosageLabel = null;
    fragment.tvDosage = null;
    fragment.tvFoodTypeLabel = null;
    fragment.tvFoodType = null;
    fragment.tvDateStartLabel = null;
    fragment.tvDateStart = null;
    fragment.tvDurationLabel = null;
    fragment.tvDuration = null;
    fragment.tvFrequencyLabel = null;
    fragment.tvFrequency = null;
    fragment.medicationTimeLayout = null;
    fragment.addButton = null;
  }
}
