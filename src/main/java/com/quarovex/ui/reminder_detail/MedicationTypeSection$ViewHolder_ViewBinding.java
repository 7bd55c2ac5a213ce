/*
 * Connects the views of MedicationTypeSection.ViewHolder to its item layout and later releases
 * them. The constructor looks up the layout, image and name views by id and stores them straight
 * into the holder's package-private fields. unbind clears the stored holder first and then those
 * three fields, so only the first unbind succeeds and a second call throws IllegalStateException.
 */
package com.quarovex.ui.reminder_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quarovex.gorzdrav.R;

public class MedicationTypeSection$ViewHolder_ViewBinding implements Unbinder {
  private MedicationTypeSection.ViewHolder holder;

  public MedicationTypeSection$ViewHolder_ViewBinding(MedicationTypeSection.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicationTypeSection.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.layout = null;
    holder.image = null;
    holder.name = null;
  }
}
