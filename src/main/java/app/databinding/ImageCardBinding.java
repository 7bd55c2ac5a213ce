/*
 * Binds an attachment card to four LiveData fields of AttachmentViewModel and routes clicks on
 * deleteButton to handler.onDeleteClick(). In mDirtyFlags, 0x1 is timeData for label, 0x2
 * mediaData for container, 0x4 participantData for iconView's avatar and 0x8 avatarVisibleData for
 * iconView's visibility. The masks 0x61, 0x62, 0x64 and 0x68 each add 0x60 to one value bit, and
 * 0x40 alone guards the listener. onFieldChange() sets a value bit, and executeBindings() takes
 * and clears the flags, re-reads the marked values and writes only the views they feed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import attachment.AttachmentViewModel;
import app.chat.MediaState;
import app.chat.ui.BindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.e0_2;
import com.fensanix.sdk.R;
import handlers.ChatActionHandler;
import listeners.ChatClickHandler;
import participant.ChatParticipant;

public final class ImageCardBinding extends AttachmentBaseBinding implements ChatClickHandler {

    /**
     * Gives four layout ids the fixed slots 5 to 8 in the array filled by mapBindings(), after
     * slots 0 to 4 for the root and the views passed to the base.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.placeholder, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.error, 8);
    }

    /**
     * Attached to deleteButton in the first pass, when 0x40 is set.
     */
    public final e0_2 mCallback1;

    public long mDirtyFlags = -1L;

    public ImageCardBinding(View root) {
        this(root, mapBindings(root, 9, sViewsWithIds));
    }

    private ImageCardBinding(View root, Object[] bindings) {
        // Slot 1 becomes iconView, slot 3 deleteButton, slot 2 container and slot 4 label, in the
        // base constructor's parameter order.
        super(root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[2], (TextView) bindings[4]);
        MaterialCardView cardView = (MaterialCardView) bindings[5];
        TextView error = (TextView) bindings[8];
        AppCompatImageView placeholder = (AppCompatImageView) bindings[6];
        ProgressBar progress = (ProgressBar) bindings[7];

        this.iconView.setTag(null);
        this.deleteButton.setTag(null);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new e0_2(1, 1, this);
        synchronized (this) {
            // 0x40 lies in every mask of executeBindings(), so the first pass binds all four
            // values and attaches the delete listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Values are re-read only for set bits. A skipped value keeps its default, and its view write
     * is guarded by the same mask, so the default is never applied.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AttachmentViewModel viewModel = this.viewModel;
        // Starts as VISIBLE and becomes GONE only when avatarVisibleData reads false; a null value
        // also counts as false through safeUnbox.
        int value_visible = View.VISIBLE;
        Long value_time;
        MediaState value_media;
        ChatParticipant value_participant;

        if ((dirtyFlags & 0x6fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.timeData
                MediatorLiveData timeData = viewModel != null ? viewModel.timeData : null;
                // Local ids 0 to 3 here match the cases of onFieldChange() and the four ids
                // reserved by AttachmentBaseBinding's super(4, ...).
                updateLiveDataRegistration(0, timeData);
                value_time = timeData != null ? (Long) timeData.getValue() : null;
            } else {
                value_time = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // read viewModel.mediaData
                MediatorLiveData mediaData = viewModel != null ? viewModel.mediaData : null;
                updateLiveDataRegistration(1, mediaData);
                value_media = mediaData != null ? (MediaState) mediaData.getValue() : null;
            } else {
                value_media = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.participantData
                MediatorLiveData participantData = viewModel != null ? viewModel.participantData : null;
                updateLiveDataRegistration(2, participantData);
                value_participant = participantData != null ? (ChatParticipant) participantData.getValue() : null;
            } else {
                value_participant = null;
            }
            long visibleFlags = dirtyFlags & 0x68L;
            if (visibleFlags != 0L) {
                // read viewModel.avatarVisibleData
                MediatorLiveData avatarVisibleData = viewModel != null ? viewModel.avatarVisibleData : null;
                updateLiveDataRegistration(3, avatarVisibleData);
                final boolean flag = safeUnbox(avatarVisibleData != null ? (Boolean) avatarVisibleData.getValue() : null);
                if (visibleFlags != 0L) {
                    dirtyFlags |= flag ? 0x100L : 0x80L;
                }
                if (!flag) {
                    value_visible = View.GONE;
                }
            }
        } else {
            value_media = null;
            value_participant = null;
            value_time = null;
        }

        // Example: avatarVisibleData set to false sets 0x8, so 0x6f and 0x68 match and iconView
        // becomes GONE. Its avatar is left alone because 0x64 does not match.
        if ((dirtyFlags & 0x68L) != 0L) {
            iconView.setVisibility(value_visible);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.bindAvatarParticipant(iconView, value_participant);
        }
        // settings action
        if ((dirtyFlags & 0x40L) != 0L) {
            deleteButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // container receives the MediaState, or null when viewModel or mediaData is null.
            BindingAdapters.bindMedia(container, value_media);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapters.bindLongValue(label, value_time);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Each case marks only its bit; a fieldId other than 0 falls through to false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                LiveData e0 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                LiveData e1 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2:
                LiveData e2 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3:
                LiveData e3 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        ChatActionHandler localHandler = this.handler;
        // handler from AttachmentBaseBinding is read into a local once. sourceId is not read, and
        // with no handler set the click is dropped.
        if (localHandler != null) {
            localHandler.onDeleteClick();
        }
    }
}
