/*
 * Binds a message row to five LiveData fields of the view model. timeData writes countView,
 * detailVisibleData sets timeView's visibility, participantData sets the avatar in iconView,
 * nameData sets titleView's text and avatarVisibleData sets iconView's visibility. onFieldChange()
 * marks bits 0x1 to 0x10 in that order. executeBindings() takes and clears those bits under the
 * lock, re-reads only the marked fields and writes only the views they feed. buttonGroup,
 * messageView and the container in slot 5 receive no bound value, and no click listener is
 * attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.chat.ui.BindingAdapters;
import app.viewmodel.DerivedViewModel;
import com.google.android.material.chip.ChipGroup;
import com.fensanix.sdk.R;
import participant.ChatParticipant;
import text.TextUtils2;

public final class MessageButtonsBinding extends ChipsBaseBinding {

    /**
     * Gives three layout ids the slots 5 to 7, after the root and the four other views in slots 0
     * to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.messageContainer, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.buttons, 7);
    }

    public long mDirtyFlags = -1L;

    public MessageButtonsBinding(View root) {
        // Eight slots: the root at 0, views at 1 to 4, and the three ids from sViewsWithIds at 5
        // to 7.
        this(root, mapBindings(root, 8, sViewsWithIds));
    }

    private MessageButtonsBinding(View root, Object[] bindings) {
        // Slot 2 becomes titleView, 1 iconView, 7 buttonGroup, 3 timeView, 6 messageView and 4
        // countView, following ChipsBaseBinding's parameter order.
        super(root, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1], (ChipGroup) bindings[7],
                (AppCompatTextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4]);
        ConstraintLayout messageContainer = (ConstraintLayout) bindings[5];

        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Only 0x80 is left set, and it is in every mask, so the first pass of executeBindings() rebinds
            // every bound view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Each mask is 0xc0 plus one value bit (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), and 0xdf is their
     * union, so a pass with none of these bits writes no view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is declared as AgentTextViewModel in ChipsBaseBinding and held here as
        // DerivedViewModel. It is read once, so the whole pass uses one instance.
        DerivedViewModel viewModel = this.viewModel;
        ChatParticipant value_participant;
        String value_name;
        Long value_time;
        int value_status;
        int value_subtitle;

        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                // read viewModel.timeData
                MediatorLiveData timeData = viewModel != null ? viewModel.timeData : null;
                updateLiveDataRegistration(0, timeData);
                value_time = timeData != null ? (Long) timeData.getValue() : null;
            } else {
                value_time = null;
            }
            long statusFlags = dirtyFlags & 0xc2L;
            if (statusFlags != 0L) {
                // read viewModel.detailVisibleData
                MediatorLiveData detailVisibleData = viewModel != null ? viewModel.detailVisibleData : null;
                updateLiveDataRegistration(1, detailVisibleData);
                // A null LiveData or value unboxes to false, which makes timeView GONE.
                final boolean flag = safeUnbox(detailVisibleData != null ? (Boolean) detailVisibleData.getValue() : null);
                if (statusFlags != 0L) {
                    dirtyFlags |= flag ? 0x200L : 0x100L;
                }
                value_status = flag ? View.VISIBLE : View.GONE;
            } else {
                value_status = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                // read viewModel.participantData
                MediatorLiveData participantData = viewModel != null ? viewModel.participantData : null;
                // Local ids 0 to 4 used in these registrations are the cases handled by
                // onFieldChange().
                updateLiveDataRegistration(2, participantData);
                value_participant = participantData != null ? (ChatParticipant) participantData.getValue() : null;
            } else {
                value_participant = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                // read viewModel.nameData
                MediatorLiveData nameData = viewModel != null ? viewModel.nameData : null;
                updateLiveDataRegistration(3, nameData);
                value_name = nameData != null ? (String) nameData.getValue() : null;
            } else {
                value_name = null;
            }
            long subtitleFlags = dirtyFlags & 0xd0L;
            if (subtitleFlags != 0L) {
                // read viewModel.avatarVisibleData
                MediatorLiveData avatarVisibleData = viewModel != null ? viewModel.avatarVisibleData : null;
                updateLiveDataRegistration(4, avatarVisibleData);
                // As with detailVisibleData, a missing value counts as false and hides iconView.
                final boolean flag = safeUnbox(avatarVisibleData != null ? (Boolean) avatarVisibleData.getValue() : null);
                if (subtitleFlags != 0L) {
                    dirtyFlags |= flag ? 0x800L : 0x400L;
                }
                value_subtitle = flag ? View.VISIBLE : View.GONE;
            } else {
                value_subtitle = View.VISIBLE;
            }
        } else {
            value_status = View.VISIBLE;
            value_subtitle = View.VISIBLE;
            value_name = null;
            value_participant = null;
            value_time = null;
        }

        // Example: nameData changing to a blank string sets 0x8. Only 0xc8 matches, so titleView
        // shows the deleted-agent label and nothing else is rewritten.
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextView titleView = this.titleView;
            // a missing or blank name falls back to the deleted-agent label
            if (value_name != null && !TextUtils2.isBlank(value_name)) {
                titleView.setText(value_name);
            } else {
                titleView.setText(R.string.Agent_DisplayName_Deleted);
            }
        }

        // iconView is written twice in a full pass: its visibility from 0x10 here and its avatar
        // from 0x4 below.
        if ((dirtyFlags & 0xd0L) != 0L) {
            iconView.setVisibility(value_subtitle);
        }

        if ((dirtyFlags & 0xc4L) != 0L) {
            BindingAdapters.bindAvatarParticipant(iconView, value_participant);
        }

        if ((dirtyFlags & 0xc2L) != 0L) {
            timeView.setVisibility(value_status);
        }

        // The time value goes to countView, not timeView, whose visibility comes from
        // detailVisibleData.
        if ((dirtyFlags & 0xc1L) != 0L) {
            BindingAdapters.bindLongValue(countView, value_time);
        }
    }

    /**
     * True from construction until the first pass, because the constructor leaves 0x80 set.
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
     * Ids 0 to 4 match the five ids reserved by ChipsBaseBinding's super(5, ...). A fieldId other
     * than 0, or any other id, returns false and schedules no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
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
            case 4:
                LiveData e4 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
