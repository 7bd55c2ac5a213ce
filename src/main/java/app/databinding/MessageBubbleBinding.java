/*
 * Binds a media message bubble to a MediaMessageViewModel whose status, timestamp, media state and
 * avatar URL are LiveData observed under local ids 0 to 3. The constructor maps the views, sets
 * only the initial-binding bit and schedules a pass. executeBindings() then registers each
 * LiveData and hands its current value to MessageBindingAdapters. onFieldChange turns each later
 * change into one dirty bit, so the next pass refreshes only the views that depend on that field.
 * The click listener goes on titleView in the first pass, and onClick forwards to the handler's
 * onMediaClick when a handler is set.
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

import com.google.android.material.datepicker.e0_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.fensanix.sdk.R;
import com.fensanix.sdk.model.pojo.message.MessageStatus;

import app.chat.MediaState;
import app.chat.ui.MessageBindingAdapters;
import handlers.MessageHandler;
import listeners.ChatClickHandler;
import media.MediaMessageViewModel;

public final class MessageBubbleBinding extends AvatarBaseBinding implements ChatClickHandler {

  /**
   * Supplies slot 6, the bubble layout, to mapBindings; slots 0 to 5 are the views that the
   * constructor casts.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.bubble, 6);
  }

  // listeners
  public final e0_2 clickListener;

  public MessageBubbleBinding(View root) {
    // Seven slots: the outer LinearLayout at 0, five bound views at 1 to 5 and the bubble at 6.
    this(root, ViewDataBinding.mapBindings(root, 7, viewIdMap));
  }

  private MessageBubbleBinding(View root, Object[] bindings) {
    // The casts fix each slot's type: 1 is a ShapeableImageView, 2 and 3 are AppCompatTextViews, 4
    // is a TextView and 5 is an AppCompatImageView. A layout that puts other view types in those
    // slots fails here with a ClassCastException.
    super(root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[5], (TextView) bindings[4]);
    ConstraintLayout bubble = (ConstraintLayout) bindings[6];
    // Tags on the bound views are cleared once the views are held in fields; setRootTag then ties
    // root to this binding.
    titleView.setTag(null);
    subtitleView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    avatarView.setTag(null);
    iconView.setTag(null);
    statusView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new e0_2(1, 1, this);
    synchronized(this) {
        // This replaces the all-ones field value with just the initial-binding bit 0x40, so the
        // first pass of executeBindings() binds every view and attaches the click listener.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * Because of bit 0x40, this is already true right after construction and stays true until the
   * first pass clears the bit.
   */
  @Override
  public final boolean hasPendingBindings() {
    // True while any change is still waiting for executeBindings().
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Each local id must match the id passed to n in executeBindings(): 0 status, 1 timestamp, 2 media state, 3
    // avatar URL. An unknown id, or a fieldId other than 0, reports no change.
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
        case 3: {
            return onChangeModelAvatarUrl((LiveData) object, fieldId);
        }
    }
    return false;
  }
  /**
   * Bit 0x1 marks status, which drives iconView; returning true reports the change so that a
   * rebind is requested.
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
   * Bit 0x2 marks the timestamp, which is shown through statusView.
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
   * Bit 0x4 marks the media state, which drives both titleView and subtitleView.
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
  /**
   * Bit 0x8 marks the avatar URL, which feeds avatarView.
   */
  private boolean onChangeModelAvatarUrl(LiveData modelAvatarUrl, int fieldId) {
      if (fieldId == 0) {
          synchronized (this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }

    // Listener Callback
    @Override
    public final void onClick(int indices) {
        // The handler field is read at click time; a null handler drops the click.
        MessageHandler handler = this.handler;
        if (handler != null) {
            handler.onMediaClick();
        }
    }

  /**
   * The dirty bits are copied and zeroed under the lock, so a change arriving mid-pass sets a bit
   * for the next pass. Bit 0x20 (model) and bit 0x40 (first pass) are part of every field mask, so
   * either one rereads all four values. Example: an avatar URL change alone gives 0x8; of the
   * field masks only 0x68 matches, so id 3 is re-registered and loadAvatar runs, while the other
   * views keep their content.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    MediaMessageViewModel model = this.model;
    String modelAvatarUrlGetValue = null;
    MediaState modelMediaStateGetValue = null;
    MessageStatus modelStatusGetValue;
    Long modelTimestampGetValue;

    if ((dirtyFlags & 0x6fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {
            MediatorLiveData modelStatus;
            if (model != null) {
                modelStatus = model.status;
            } else {
                modelStatus = null;
            }
            // Registering under id 0 routes later status changes to onChangeModelStatus; with a
            // null model this passes null and drops any earlier observation.
            updateLiveDataRegistration(0, modelStatus);

            if (modelStatus != null) {
                modelStatusGetValue = (MessageStatus) modelStatus.getValue();
            } else {
                modelStatusGetValue = null;
            }
        }
        else {
            modelStatusGetValue = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            MediatorLiveData modelTimestamp;
            if (model != null) {
                modelTimestamp = model.timestamp;
            } else {
                modelTimestamp = null;
            }
            updateLiveDataRegistration(1, modelTimestamp);

            if (modelTimestamp != null) {
                modelTimestampGetValue = (Long) modelTimestamp.getValue();
            } else {
                modelTimestampGetValue = null;
            }
        }
        else {
            modelTimestampGetValue = null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            MediatorLiveData modelMediaState;
            if (model != null) {
                modelMediaState = model.mediaState;
            } else {
                modelMediaState = null;
            }
            updateLiveDataRegistration(2, modelMediaState);

            if (modelMediaState != null) {
                modelMediaStateGetValue = (MediaState) modelMediaState.getValue();
            } else {
                modelMediaStateGetValue = null;
            }
        }
        else {
            modelMediaStateGetValue = null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            MediatorLiveData modelAvatarUrl;
            if (model != null) {
                modelAvatarUrl = model.avatarUrl;
            } else {
                modelAvatarUrl = null;
            }
            // Id 3 is the id that onFieldChange routes to onChangeModelAvatarUrl. A null LiveData
            // leaves the URL at its initial null, which loadAvatar then receives.
            updateLiveDataRegistration(3, modelAvatarUrl);

            if (modelAvatarUrl != null) {
                modelAvatarUrlGetValue = (String) modelAvatarUrl.getValue();
            }
        }
    }
    else {
        modelAvatarUrlGetValue = null;
        modelStatusGetValue = null;
        modelTimestampGetValue = null;
    }
    // Only a pass carrying bit 0x40 attaches the listener; model and field changes leave it in
    // place.
    if ((dirtyFlags & 0x40L) != 0) {
            this.titleView.setOnClickListener(clickListener);
    }
    // One media-state value drives both the title and the subtitle, so both refresh together
    // whenever the 0x64 mask matches.
    if ((dirtyFlags & 0x64L) != 0) {
            MessageBindingAdapters.setMediaTitle(this.titleView, modelMediaStateGetValue);
            MessageBindingAdapters.setMediaSubtitle(this.subtitleView, modelMediaStateGetValue);
    }
    // Each write below runs only when its mask matched above, so the value passed was read in this
    // pass and is null only when the model, its LiveData or the value is null.
    if ((dirtyFlags & 0x68L) != 0) {
            MessageBindingAdapters.loadAvatar(this.avatarView, modelAvatarUrlGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
            MessageBindingAdapters.setStatusIcon(this.iconView, modelStatusGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
            MessageBindingAdapters.setTime(this.statusView, modelTimestampGetValue);
    }
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.status
      flag 1 (0x2L): model.timestamp
      flag 2 (0x4L): model.mediaState
      flag 3 (0x8L): model.avatarUrl
      flag 5 (0x20L): model
      flag 6 (0x40L): initial binding
    flag mapping end*/
}
