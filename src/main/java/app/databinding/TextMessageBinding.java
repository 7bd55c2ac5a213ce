/*
 * Binds a text message row to an AgentTextViewModel whose text, status and timestamp are LiveData
 * observed under local ids 0 to 2. The constructor maps the views, sets the initial-binding bit
 * 0x10 and schedules a pass. executeBindings() then registers each LiveData and writes its value
 * to messageText, iconView and timeText. Later changes come back through onFieldChange as one
 * dirty bit each, so a pass refreshes only the affected view. No click handling is wired here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.fensanix.sdk.R;
import com.fensanix.sdk.model.pojo.message.MessageStatus;

import app.chat.ui.MessageBindingAdapters;
import app.ui.chat.AgentTextViewModel;
import util.BindingAdapters;

public final class TextMessageBinding extends AbstractTextBinding {

  /**
   * Adds the bubble layout as slot 4; slots 0 to 3 are the views that the constructor casts.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.bubble, 4);
  }

  public TextMessageBinding(View root) {
    // Five slots in order: the outer LinearLayout, the message text, the time text, the status
    // icon, then the bubble.
    this(root, ViewDataBinding.mapBindings(root, 5, viewIdMap));
  }

  private TextMessageBinding(View root, Object[] bindings) {
    // Following AbstractTextBinding's parameter order, slot 1 becomes messageText, slot 3 iconView
    // and slot 2 timeText.
    super(root, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[2]);
    ConstraintLayout bubble = (ConstraintLayout) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    this.messageText.setTag(null);
    this.iconView.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Only the initial-binding bit 0x10 is set, so the first executeBindings() pass binds all three views.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * True from construction until the first pass, because bit 0x10 is set, and again after any
   * field change until the next pass.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Local ids 0 to 2 must match those passed to n in executeBindings(): 0 text, 1 status, 2 timestamp.
    switch (localFieldId) {
        case 0: {
            return onChangeTextModelText((LiveData) object, fieldId);
        }
        case 1: {
            return onChangeTextModelStatus((LiveData) object, fieldId);
        }
        case 2: {
            return onChangeTextModelTimestamp((LiveData) object, fieldId);
        }
    }
    return false;
  }
  /**
   * Bit 0x1 marks the text, which is written to messageText.
   */
  private boolean onChangeTextModelText(LiveData textModelText, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  /**
   * Bit 0x2 marks status, which feeds iconView.
   */
  private boolean onChangeTextModelStatus(LiveData textModelStatus, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  /**
   * Bit 0x4 marks the timestamp, which feeds timeText.
   */
  private boolean onChangeTextModelTimestamp(LiveData textModelTimestamp, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  /**
   * Copies and zeroes the dirty bits under the lock, so a change made during the pass is kept for
   * the next one. Bit 0x8 (new textModel) and bit 0x10 (first pass) sit in all three masks, so
   * either one rereads every value. Example: a timestamp change alone gives 0x4; only the 0x1c
   * test passes, so id 2 is re-registered and setTime runs, while messageText and iconView keep
   * their content.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    AgentTextViewModel textModel = this.textModel;
    Long textModelTimestampGetValue = null;
    String textModelTextGetValue = null;
    MessageStatus textModelStatusGetValue;

    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {
            MediatorLiveData textModelText;
            if (textModel != null) {
                // read textModel.text
                textModelText = textModel.text;
            } else {
                textModelText = null;
            }
            // Id 0 routes later text changes to onChangeTextModelText; with no model this passes
            // null and drops any earlier observation.
            updateLiveDataRegistration(0, textModelText);

            if (textModelText != null) {
                // read textModel.text.getValue()
                textModelTextGetValue = (String) textModelText.getValue();
            } else {
                textModelTextGetValue = null;
            }
        }
        else {
            textModelTextGetValue = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MediatorLiveData textModelStatus;
            if (textModel != null) {
                // read textModel.status
                textModelStatus = (MediatorLiveData) textModel.status;
            } else {
                textModelStatus = null;
            }
            // Id 1 routes later status changes to onChangeTextModelStatus.
            updateLiveDataRegistration(1, textModelStatus);

            if (textModelStatus != null) {
                // read textModel.status.getValue()
                textModelStatusGetValue = (MessageStatus) textModelStatus.getValue();
            } else {
                textModelStatusGetValue = null;
            }
        }
        else {
            textModelStatusGetValue = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            MediatorLiveData textModelTimestamp;
            if (textModel != null) {
                // read textModel.timestamp
                textModelTimestamp = textModel.timestamp;
            } else {
                textModelTimestamp = null;
            }
            updateLiveDataRegistration(2, textModelTimestamp);

            // A null timestamp LiveData leaves the value at its initial null, and setTime then
            // receives that null.
            if (textModelTimestamp != null) {
                // read textModel.timestamp.getValue()
                textModelTimestampGetValue = (Long) textModelTimestamp.getValue();
            }
        }
    }
    else {
        textModelTimestampGetValue = null;
        textModelStatusGetValue = null;
    }
    // Each write runs only when its mask matched above, so the value passed was read in this pass
    // and is null only when the model, its LiveData or the value is null.
    if ((dirtyFlags & 0x19L) != 0) {
                BindingAdapters.setText(this.messageText, textModelTextGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            MessageBindingAdapters.setStatusIcon(this.iconView, textModelStatusGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            MessageBindingAdapters.setTime(this.timeText, textModelTimestampGetValue);
    }
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): textModel.text
      flag 1 (0x2L): textModel.status
      flag 2 (0x4L): textModel.timestamp
      flag 3 (0x8L): textModel
      flag 4 (0x10L): initial binding
    flag mapping end*/
}
