/*
 * Abstract data-binding holder for the chat screen layout. The constructor takes every view of the
 * screen (toolbar, message list, input card with its text field and send button, status and
 * counter texts, retry button and more) and keeps each in a final field. mFragment and mViewModel
 * are left for a caller to assign before binding. Nothing here reads or writes the views; the
 * class only gathers references so other code can reach them by name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

import chat.ChatViewModel;

abstract public class ChatFragmentBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Public, mutable and null until set; together with mViewModel it is one of the two variables
   * this binding exposes besides the view fields.
   */
  public JivoChatFragment mFragment;

  public ChatViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleView;

  public final AppCompatImageButton backButton;

  public final CircularProgressIndicator progressIndicator;

  public final TextView emptyStateText;

  public final CardView inputCard;

  public final TextView sendStatusText;

  public final ConstraintLayout bottomBar;

  public final LinearLayoutCompat actionsLayout;

  public final TextView subtitleView;

  public final TextView counterText;

  public final AppCompatImageView attachmentIcon;

  public final TextInputEditText messageInput;

  public final AppCompatImageButton sendButton;

  public final RecyclerView messagesList;

  public final MaterialButton retryButton;

  public final MaterialToolbar toolbar;

  static {
    NONE = 0;
  }

  /**
   * Views are stored exactly as passed, with no null checks, so a caller that passes null gets a
   * null field.
   */
  public ChatFragmentBinding(View view,
      ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatImageButton backButton,
      CircularProgressIndicator progressIndicator, TextView emptyStateText, CardView inputCard,
      TextView sendStatusText, ConstraintLayout bottomBar, LinearLayoutCompat actionsLayout,
      TextView subtitleView, TextView counterText, AppCompatImageView attachmentIcon,
      TextInputEditText messageInput, AppCompatImageButton sendButton, RecyclerView messagesList,
      MaterialButton retryButton, MaterialToolbar toolbar) {
    // The superclass receives 7, the root view and null; the field assignments that follow need no
    // particular order among themselves.
    super(7, view, null);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.backButton = backButton;
    this.progressIndicator = progressIndicator;
    this.emptyStateText = emptyStateText;
    this.inputCard = inputCard;
    this.sendStatusText = sendStatusText;
    this.bottomBar = bottomBar;
    this.actionsLayout = actionsLayout;
    this.subtitleView = subtitleView;
    this.counterText = counterText;
    this.attachmentIcon = attachmentIcon;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.messagesList = messagesList;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
  }
}
