/*
 * Holds the views of a message row with an avatar for data binding: the constructor stores the
 * title, avatar, loading indicator, icon, body and time views it is given in final fields, and
 * mViewModel carries the MessageItemViewModel to bind. The class is abstract and runs no binding
 * logic itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.chat.model.MessageItemViewModel;

abstract public class AvatarMessageBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Public and not final; stays null until a caller assigns it.
   */
  public MessageItemViewModel mViewModel;

  public final AppCompatTextView titleView;

  public final ShapeableImageView avatarView;

  public final ProgressBar loadingIndicator;

  public final AppCompatImageView iconView;

  public final TextView bodyText;

  public final AppCompatTextView timeText;

  static {
    NONE = 0;
  }

  public AvatarMessageBinding(View view,
      AppCompatTextView titleView, ShapeableImageView avatarView, ProgressBar loadingIndicator,
      AppCompatImageView iconView, TextView bodyText, AppCompatTextView timeText) {
    super(4, view, null);
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.loadingIndicator = loadingIndicator;
    this.iconView = iconView;
    this.bodyText = bodyText;
    this.timeText = timeText;
  }
}
