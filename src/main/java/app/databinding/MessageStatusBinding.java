/*
 * Abstract binding holding the root ConstraintLayout of a message status item and a mutable
 * MessageStatusViewModel field; the constructor stores the layout and passes 1, the view and null
 * to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import messagestatus.MessageStatusViewModel;

abstract public class MessageStatusBinding extends ViewDataBinding {
  public static final int NONE;

  public MessageStatusViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  static {
    NONE = 0;
  }

  public MessageStatusBinding(View view, ConstraintLayout rootLayout) {
    super(1, view, null);
    this.rootLayout = rootLayout;
  }
}
