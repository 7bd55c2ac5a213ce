/*
 * Keeps an agent header layout in step with the LiveData fields of AgentViewModel. onFieldChange()
 * turns a change in one field into one bit of mDirtyFlags. The data binding base later calls
 * executeBindings(), which takes and clears those bits under the lock, re-reads only the marked
 * fields, registers them again for observation and writes the matching views. The constructor
 * captures seven views from mapBindings() and sets 0x400 so that the first pass fills every view.
 * viewModel and handler are plain public fields, so assigning either one marks nothing dirty by
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import agent.AgentHandler;
import agent.AgentViewModel;
import app.chat.MediaState;
import app.chat.ui.BindingAdapters;
import com.google.android.material.datepicker.e0_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.fensanix.sdk.R;
import handlers.ChatActionHandler;
import listeners.ChatClickHandler;
import participant.ChatParticipant;
import text.TextUtils2;

/**
 * Binds the agent header views to eight observed values of AgentViewModel and routes clicks on
 * actionView to the handler. Each observed value owns one bit of mDirtyFlags, and executeBindings() touches only
 * the views whose bits are set.
 */
public final class AgentHeaderBinding extends ViewDataBinding implements ChatClickHandler {

    public static final int NO_ID = 0;

    /**
     * Built once in the constructor with this binding as its last argument, and attached to
     * actionView as its click listener in the first pass, under bit 0x400.
     */
    public final e0_2 mCallback1;

    /**
     * Read once per click in onClick(); while it is null, clicks on actionView do nothing.
     */
    public AgentHandler handler;
    /**
     * Read once at the start of each pass. While it is null, every value reads as null, the three
     * visibility values unbox to false and so become GONE, and all eight registrations are made
     * with null.
     */
    public AgentViewModel viewModel;

    // views
    public final AppCompatTextView actionView;
    public final AppCompatTextView nameView;
    public final AppCompatImageView avatarView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView detailView;
    public final ShapeableImageView photoView;
    public final TextView subtitleView;

    /**
     * Bits 0x1 to 0x80 mark the eight observed values in local field id order: 0x1 timeData, 0x2
     * detailVisibleData, 0x4 mediaData, 0x8 participantData, 0x10 nameVisibleData, 0x20 nameData,
     * 0x40 avatarVisibleData, 0x80 photoData. Each mask in executeBindings() adds 0x400 and 0x200 to one value
     * bit. For example, 0x601 = 0x400 | 0x200 | 0x1.
     */
    public long mDirtyFlags;

    /**
     * Each view write is guarded by the same mask as the read of the value it uses, so the null or
     * VISIBLE defaults given to skipped values never reach a view. Example: a change of nameData
     * alone gives dirtyFlags 0x20, which passes only 0x6ff and 0x620, so only nameView's text is
     * rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a bit set by onFieldChange() after
        // this point stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AgentViewModel viewModel = this.viewModel;

        ChatParticipant value_participant;
        String value_name;
        Long value_time;
        MediaState value_media;
        int value_detailVisible_VISIBILITY;
        int value_nameVisible;
        String value_photo;
        int value_avatarVisible;

        // Every mask used below lies inside 0x6ff, so when this test fails no view is touched and
        // the else defaults only satisfy definite assignment.
        if ((dirtyFlags & 0x6ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // read viewModel.timeData
                MediatorLiveData timeData = viewModel != null ? viewModel.timeData : null;
                // The 0 here matches case 0 in onFieldChange(), which sets bit 0x1. Keep the id, the case and
                // the bit in step for every observed value.
                updateLiveDataRegistration(0, timeData);
                value_time = timeData != null ? (Long) timeData.getValue() : null;
            } else {
                value_time = null;
            }

            long detailFlags = dirtyFlags & 0x602L;
            if (detailFlags != 0L) {
                // read viewModel.detailVisibleData
                MediatorLiveData detailVisibleData = viewModel != null ? viewModel.detailVisibleData : null;
                updateLiveDataRegistration(1, detailVisibleData);
                // safeUnbox turns a null LiveData or a null value into false, which hides
                // detailView; only an explicit true shows it.
                boolean value_detailVisible = safeUnbox(detailVisibleData != null ? (Boolean) detailVisibleData.getValue() : null);
                if (detailFlags != 0L) {
                    dirtyFlags |= value_detailVisible ? 0x4000L : 0x2000L;
                }
                value_detailVisible_VISIBILITY = value_detailVisible ? View.VISIBLE : View.GONE;
            } else {
                // This VISIBLE is never applied, because detailView's write at the 0x602 test runs
                // only when this branch was not taken.
                value_detailVisible_VISIBILITY = View.VISIBLE;
            }

            if ((dirtyFlags & 0x604L) != 0L) {
                // read viewModel.mediaData
                MediatorLiveData mediaData = viewModel != null ? viewModel.mediaData : null;
                // The one MediaState read here feeds both actionView and statusView below. A null
                // viewModel or LiveData gives null, which is still passed to both adapters.
                updateLiveDataRegistration(2, mediaData);
                value_media = mediaData != null ? (MediaState) mediaData.getValue() : null;
            } else {
                value_media = null;
            }

            if ((dirtyFlags & 0x608L) != 0L) {
                // read viewModel.participantData
                MediatorLiveData participantData = viewModel != null ? viewModel.participantData : null;
                updateLiveDataRegistration(3, participantData);
                value_participant = participantData != null ? (ChatParticipant) participantData.getValue() : null;
            } else {
                value_participant = null;
            }

            long nameVisibleFlags = dirtyFlags & 0x610L;
            if (nameVisibleFlags != 0L) {
                // read viewModel.nameVisibleData
                MediatorLiveData nameVisibleData = viewModel != null ? viewModel.nameVisibleData : null;
                updateLiveDataRegistration(4, nameVisibleData);
                // As with detailVisibleData, a missing value counts as false and hides nameView.
                boolean nameVisible = safeUnbox(nameVisibleData != null ? (Boolean) nameVisibleData.getValue() : null);
                if (nameVisibleFlags != 0L) {
                    dirtyFlags |= nameVisible ? 0x1000L : 0x800L;
                }
                value_nameVisible = nameVisible ? View.VISIBLE : View.GONE;
            } else {
                value_nameVisible = View.VISIBLE;
            }

            if ((dirtyFlags & 0x620L) != 0L) {
                // read viewModel.nameData
                MediatorLiveData nameData = viewModel != null ? viewModel.nameData : null;
                updateLiveDataRegistration(5, nameData);
                value_name = nameData != null ? (String) nameData.getValue() : null;
            } else {
                value_name = null;
            }

            long avatarVisibleFlags = dirtyFlags & 0x640L;
            if (avatarVisibleFlags != 0L) {
                // read viewModel.avatarVisibleData
                MediatorLiveData avatarVisibleData = viewModel != null ? viewModel.avatarVisibleData : null;
                updateLiveDataRegistration(6, avatarVisibleData);
                boolean avatarVisible = safeUnbox(avatarVisibleData != null ? (Boolean) avatarVisibleData.getValue() : null);
                if (avatarVisibleFlags != 0L) {
                    dirtyFlags |= avatarVisible ? 0x10000L : 0x8000L;
                }
                value_avatarVisible = avatarVisible ? View.VISIBLE : View.GONE;
            } else {
                value_avatarVisible = View.VISIBLE;
            }

            if ((dirtyFlags & 0x680L) != 0L) {
                // read viewModel.photoData
                MediatorLiveData photoData = viewModel != null ? viewModel.photoData : null;
                updateLiveDataRegistration(7, photoData);
                value_photo = photoData != null ? (String) photoData.getValue() : null;
            } else {
                value_photo = null;
            }
        } else {
            value_avatarVisible = View.VISIBLE;
            value_nameVisible = View.VISIBLE;
            value_detailVisible_VISIBILITY = View.VISIBLE;
            value_media = null;
            value_participant = null;
            value_photo = null;
            value_name = null;
            value_time = null;
        }

        // settings action
        if ((dirtyFlags & 0x400L) != 0L) {
            // Bit 0x400 is set only in the constructor, so the listener is attached once, in the
            // first pass, and then left in place.
            actionView.setOnClickListener(mCallback1);
        }

        // Example: a mediaData change sets 0x4, and the 0x604 mask then rebinds actionView and
        // statusView from the same MediaState.
        if ((dirtyFlags & 0x604L) != 0L) {
            BindingAdapters.bindActionMedia(actionView, value_media);
            BindingAdapters.bindStatusMedia(statusView, value_media);
        }

        if ((dirtyFlags & 0x620L) != 0L) {
            TextView nameView = this.nameView;
            // a missing or blank name falls back to the deleted-agent label
            if (value_name != null && !TextUtils2.isBlank(value_name)) {
                nameView.setText(value_name);
            } else {
                nameView.setText(R.string.Agent_DisplayName_Deleted);
            }
        }

        // nameView's text (bit 0x20) and visibility (bit 0x10) are driven by separate bits, so
        // either one can change without the other being applied again.
        if ((dirtyFlags & 0x610L) != 0L) {
            nameView.setVisibility(value_nameVisible);
        }

        if ((dirtyFlags & 0x640L) != 0L) {
            avatarView.setVisibility(value_avatarVisible);
        }

        // avatarView takes its visibility from avatarVisibleData (0x40) and its content from
        // participantData (0x8), in separate writes.
        if ((dirtyFlags & 0x608L) != 0L) {
            BindingAdapters.bindAvatarParticipant(avatarView, value_participant);
        }

        if ((dirtyFlags & 0x602L) != 0L) {
            detailView.setVisibility(value_detailVisible_VISIBILITY);
        }

        if ((dirtyFlags & 0x680L) != 0L) {
            BindingAdapters.bindPhotoUrl(photoView, value_photo);
        }

        if ((dirtyFlags & 0x601L) != 0L) {
            // The timeData value goes to subtitleView. A null Long is passed through when
            // viewModel or timeData is null.
            BindingAdapters.bindLongValue(subtitleView, value_time);
        }
    }

    /**
     * Reports true from construction until the first pass, and again whenever onFieldChange() has
     * set a bit since the last pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration() in executeBindings(). Returning
     * true makes the base schedule a rebind; unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimeData((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelDetailVisibleData((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelMediaData((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelParticipantData((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelNameVisibleData((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelNameData((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelAvatarVisibleData((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelPhotoData((LiveData) object, fieldId);
            default:
                break;
        }
        return false;
    }

    /**
     * Each onChange method below marks one bit when fieldId is 0 and returns true. Here photoData
     * sets 0x80, which the 0x680 mask in executeBindings() picks up for photoView.
     */
    private boolean onChangeViewModelPhotoData(LiveData photoData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * As with photoData, only fieldId 0 marks a bit; any other fieldId leaves mDirtyFlags
     * unchanged and reports the change as not handled.
     */
    private boolean onChangeViewModelAvatarVisibleData(LiveData avatarVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameData(LiveData nameData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameVisibleData(LiveData nameVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelParticipantData(LiveData participantData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMediaData(LiveData mediaData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailVisibleData(LiveData detailVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeData(LiveData timeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        ChatActionHandler handler = this.handler;
        // handler is read into a local once, so the null check and the call use the same
        // reference. sourceId is not read, so every click reaches onActionClick().
        if (handler != null) {
            handler.onActionClick();
        }
    }

    /**
     * mapBindings() fills eight slots: slot 0 is cast to the root FrameLayout, and slots 1 to 7
     * hold the views cast in the private constructor.
     */
    public AgentHeaderBinding(View root) {
        this(root, mapBindings(root, 8, null));
    }

    private AgentHeaderBinding(View root, Object[] bindings) {
        // The same count as the local field ids 0 to 7 handled in onFieldChange().
        super(8, root, null);
        // Slot order is not view order: actionView comes from slot 6 and avatarView from slot 1.
        // These indices must match the slots that mapBindings() fills.
        this.actionView = (AppCompatTextView) bindings[6];
        this.nameView = (AppCompatTextView) bindings[2];
        this.avatarView = (AppCompatImageView) bindings[1];
        this.statusView = (AppCompatTextView) bindings[5];
        this.detailView = (AppCompatTextView) bindings[3];
        this.photoView = (ShapeableImageView) bindings[4];
        this.subtitleView = (TextView) bindings[7];
        this.mDirtyFlags = -1L;

        this.actionView.setTag(null);
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        this.statusView.setTag(null);
        this.detailView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.photoView.setTag(null);
        this.subtitleView.setTag(null);
        // After the captured views' tags are cleared, setRootTag() tags root with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new e0_2(1, 1, this);
        synchronized (this) {
            // 0x400 is in every mask in executeBindings(), so the first pass binds all views and also attaches
            // the click listener.
            mDirtyFlags = 0x400L;
        }
        // requestRebind() schedules the first executeBindings() pass instead of running it here,
        // so viewModel and handler can be set before it runs.
        requestRebind();
    }
}
