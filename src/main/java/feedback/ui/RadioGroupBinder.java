/*
 * Builds a radio group from a field's options and reports which options are checked. The
 * constructor registers a first-change listener on the group, then inflates one radio frame per
 * option. It wraps each frame in a RadioButtonHolder with the theme and callback, and adds the
 * frame both to radioViews and to the group. getSelectedIds reads the checked flags back from
 * those holders.
 */
package feedback.ui;

import android.view.LayoutInflater;
import android.view.View;

import feedback.shared.sdk.api.network.entities.Field;
import feedback.shared.sdk.api.network.entities.Option;
import feedback.shared.sdk.utils.exradiolayout.RadioFrameLayout;

import java.util.ArrayList;

import app.di5.DescriptorRenderer;

import ru.ixrenia.sdk.R;

public final class RadioGroupBinder {
   public final RadioLayoutBinding binding;
   public final ThemeProvider state;
   public final ActionCallback listener;
   public final ArrayList<RadioButtonHolder> radioViews;

   /**
    * Returns ids in option order, or an empty array when nothing is checked or the field had no
    * options.
    */
   public final String[] getSelectedIds() {
      ArrayList selectedIds = new ArrayList();
      for (RadioButtonHolder holder : this.radioViews) {
         if (holder.radioFrame.checked) {
            selectedIds.add(holder.option.getId());
         }
      }
      return (String[]) selectedIds.toArray(new String[0]);
   }

   public RadioGroupBinder(RadioLayoutBinding binding, ThemeProvider state, ActionCallback listener, Field field) {
      this.binding = binding;
      this.state = state;
      this.listener = listener;
      this.radioViews = new ArrayList<>();
      binding.radioGroup.setOnFirstChangeListener(new DescriptorRenderer(this, 19));
      Iterable options = field.getOptions();
      // A field without options leaves both the group and radioViews empty.
      if (options != null) {
         for (Option option : (Iterable<Option>) options) {
            // Inflated with the group as parent for its layout parameters but not attached, so the
            // addView below attaches each frame exactly once.
            View view = LayoutInflater.from(this.binding.radioGroup.getContext()).inflate(R.layout.feedback_form_radio_button, this.binding.radioGroup, false);
            RadioFrameLayout radioLayout = (RadioFrameLayout) view;
            this.radioViews.add(new RadioButtonHolder(radioLayout, option, this.state, this.listener));
            this.binding.radioGroup.addView(radioLayout);
         }
      }

   }
}
