/*
 * Binds an image message row to an ImageMessageViewModel whose status, timestamp and media state
 * are LiveData. The constructor maps the views, sets only the initial-binding bit and schedules a
 * pass. executeBindings() then registers each LiveData under local ids 0 to 2 and passes its
 * current value to MessageBindingAdapters. Later changes come back through onFieldChange as one
 * dirty bit each, so the next pass rebinds only the view that depends on that field. All of this
 * shares dirtyFlags, which is always read and written under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.e0_2;
import com.fensanix.sdk.R;
import com.fensanix.sdk.model.pojo.message.MessageStatus;

import app.chat.MediaState;
import app.chat.ui.MessageBindingAdapters;
import handlers.MessageHandler;
import image.ImageMessageViewModel;
import listeners.ChatClickHandler;

/**
 * Message with image body
 */
public final class ImageMessageBinding extends AbstractBubbleBinding implements ChatClickHandler {

  /**
   * Maps view ids to slots 5 to 9 of the array from mapBindings. Slots 0 to 4 hold the views whose
   * types the constructor casts and whose tags it clears.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cardView, 5);
    viewIdMap.put(R.id.placeholder, 6);
    viewIdMap.put(R.id.progress, 7);
    viewIdMap.put(R.id.error, 8);
    viewIdMap.put(R.id.statusContainer, 9);
  }

  // views
  public final TextView timeText;
  public final AppCompatImageView imageView;
  // listeners
  public final e0_2 clickListener;

  public ImageMessageBinding(View root) {
    // Asks for 10 slots: the five views at 0 to 4 plus the five entries of viewIdMap.
    this(root, ViewDataBinding.mapBindings(root, 10, viewIdMap));
  }

  private ImageMessageBinding(View root, Object[] bindings) {
    // Slot 2 becomes actionIcon and slot 1 becomes rootLayout in the base class; slot 0 is the
    // outer layout.
    super(root, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1]);
    MaterialCardView cardView = (MaterialCardView) bindings[5];
    TextView error = (TextView) bindings[8];
    AppCompatImageView placeholder = (AppCompatImageView) bindings[6];
    ProgressBar progress = (ProgressBar) bindings[7];
    LinearLayout statusContainer = (LinearLayout) bindings[9];
    // Tags on the bound views are cleared once the views are held in fields, and setRootTag then
    // ties root to this binding.
    actionIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.timeText = (TextView) bindings[3];
    timeText.setTag(null);
    this.imageView = (AppCompatImageView) bindings[4];
    imageView.setTag(null);
    rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new e0_2(1, 1, this);
    synchronized(this) {
        // Only the initial-binding bit 0x20 is set, so the first executeBindings() pass binds all views and
        // attaches the click listener.
        dirtyFlags = 0x20L;
    }
    // Schedules the first executeBindings() pass rather than binding inline.
    requestRebind();
  }

  /**
   * Any set bit counts as pending, including the initial one. The read uses the same lock that
   * executeBindings() uses to clear the bits.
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
    // Local ids 0 to 2 must match the ids passed to n in executeBindings(). Only fieldId 0 marks a value dirty.
    switch (localFieldId) {
        case 0: {
            return onChangeModelStatus((LiveData) object, fieldId);
        }
        case 1: {
            return onChangeModelTimestamp((LiveData) object, fieldId);
        }
        case 2: {
            return onChangeModelMediaState((LiveData) object, fieldId);
        }
    }
    return false;
  }
  /**
   * Sets bit 0x1 so the next pass reads status again and refreshes the status icon in imageView;
   * returning true reports that a rebind is needed.
   */
  private boolean onChangeModelStatus(LiveData modelStatus, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  /**
   * Bit 0x2 marks the timestamp, which feeds timeText.
   */
  private boolean onChangeModelTimestamp(LiveData modelTimestamp, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  /**
   * Bit 0x4 marks the media state, which feeds rootLayout.
   */
  private boolean onChangeModelMediaState(LiveData modelMediaState, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

    // Listener Callback
    @Override
    public final void onClick(int indices) {
        // senderModel is read at click time, so a handler assigned after binding still gets the
        // tap; when none is set, the click is dropped.
        MessageHandler handler = this.senderModel;
        if (handler != null) {
            handler.onImageClick();
        }
    }

  /**
   * Copies and zeroes the dirty bits under the lock, so a change that lands during the pass sets a
   * bit for the next pass instead of being lost. Each group below runs when its own bit, bit 0x10
   * (model) or bit 0x20 (first pass) is set. For example, a status change alone gives 0x1: the
   * 0x31 test passes and status is read again, while 0x32 and 0x34 fail, so timeText and
   * rootLayout are left as they are.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    ImageMessageViewModel model = this.messageModel;
    MediaState modelMediaStateGetValue = null;
    Long modelTimestampGetValue = null;
    MessageStatus modelStatusGetValue;

    // 0x37 is the union of the three field bits with 0x10 and 0x20; when none of them is set, no
    // value is read.
    if ((dirtyFlags & 0x37L) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {
            MediatorLiveData modelStatus;
            if (model != null) {
                // read model.status
                modelStatus = model.status;
            } else {
                modelStatus = null;
            }
            // Re-registering id 0 on each such pass keeps observation on the current model's
            // status; with a null model this passes null and drops any earlier observation.
            updateLiveDataRegistration(0, modelStatus);

            if (modelStatus != null) {
                // read model.status.getValue()
                modelStatusGetValue = (MessageStatus) modelStatus.getValue();
            } else {
                modelStatusGetValue = null;
            }
        }
        else {
            modelStatusGetValue = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            MediatorLiveData modelTimestamp;
            if (model != null) {
                // read model.timestamp
                modelTimestamp = model.timestamp;
            } else {
                modelTimestamp = null;
            }
            updateLiveDataRegistration(1, modelTimestamp);

            if (modelTimestamp != null) {
                // read model.timestamp.getValue()
                modelTimestampGetValue = (Long) modelTimestamp.getValue();
            } else {
                modelTimestampGetValue = null;
            }
        }
        else {
            modelTimestampGetValue = null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            MediatorLiveData modelMediaState;
            if (model != null) {
                // read model.mediaState
                modelMediaState = model.mediaState;
            } else {
                modelMediaState = null;
            }
            // With no model or no media-state LiveData, the value stays at its initial null, and
            // setMediaState receives that null.
            updateLiveDataRegistration(2, modelMediaState);

            if (modelMediaState != null) {
                // read model.mediaState.getValue()
                modelMediaStateGetValue = (MediaState) modelMediaState.getValue();
            }
        }
    }
    else {
        modelMediaStateGetValue = null;
        modelStatusGetValue = null;
    }
    // The listener is attached only on a pass that carries bit 0x20, which the constructor sets;
    // later field changes leave it in place.
    if ((dirtyFlags & 0x20L) != 0) {
            this.actionIcon.setOnClickListener(clickListener);
    }
    // Each view is written only when its own mask matched above, so the value passed was read in
    // this pass and is null only when the model, its LiveData or the value is null.
    if ((dirtyFlags & 0x32L) != 0) {
            MessageBindingAdapters.setTime(this.timeText, modelTimestampGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            MessageBindingAdapters.setStatusIcon(this.imageView, modelStatusGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
            MessageBindingAdapters.setMediaState(this.rootLayout, modelMediaStateGetValue);
    }
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.status
      flag 1 (0x2L): model.timestamp
      flag 2 (0x4L): model.mediaState
      flag 4 (0x10L): model
      flag 5 (0x20L): initial binding
    flag mapping end*/
}
