/*
 * Binds a single status text to a ChatStatusViewModel. The view model's reasonData and
 * attemptsData are observed in slots 0 and 1, and a change in either sets its dirty bit through
 * onFieldChange. The next executeBindings() pass reads both values, formats them into the
 * chat_system_disconnected string and sets it on statusText. dirtyFlags is shared by these methods
 * and only touched under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import adapters.BindingAdapters;
import app.sdk.ChatStatusViewModel;
import com.fensanix.sdk.R;

public final class ChatStatusBinding extends ViewDataBinding {
    public static final int NONE;

    public ChatStatusViewModel mViewModel;

    /**
     * Bits: 0x1 reason changed, 0x2 attempts changed, 0x10 initial binding; zero means nothing is
     * waiting to be bound.
     */
    public long dirtyFlags;

    public final AppCompatTextView statusText;

    static {
        NONE = 0;
    }

    public ChatStatusBinding(View view, AppCompatTextView statusText) {
        super(2, view, null);
        this.statusText = statusText;
        synchronized (this) {
            // Only the initial-binding bit 0x10 is set, so the first executeBindings() pass
            // registers both slots and binds the status text.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while binding sets
        // a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatStatusViewModel vm = this.mViewModel;
        // 0x1b covers both data bits and the initial bit, so the text is rebuilt when either value
        // changes; for example, flags of 0x2 give 0x2, which is non-zero.
        long textFlags = dirtyFlags & 0x1bL;
        String disconnectedText = null;
        Integer attempts = null;

        if (textFlags != 0L) {
            MediatorLiveData vmReasonData;
            MediatorLiveData vmAttemptsData;
            if (vm != null) {
                vmReasonData = vm.reasonData;
                vmAttemptsData = vm.attemptsData;
            } else {
                vmReasonData = null;
                vmAttemptsData = null;
            }
            updateLiveDataRegistration(0, vmReasonData);
            updateLiveDataRegistration(1, vmAttemptsData);
            String reason = vmReasonData != null ? (String) vmReasonData.getValue() : null;
            if (vmAttemptsData != null) {
                attempts = (Integer) vmAttemptsData.getValue();
            }
            // With no view model both arguments are null, and the string is still formatted with
            // them rather than skipped.
            disconnectedText = statusText.getResources().getString(R.string.chat_system_disconnected, attempts, reason);
        }
        if (textFlags != 0L) {
            BindingAdapters.bindText(this.statusText, disconnectedText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot ids match the registrations in executeBindings(); returning true tells the
        // data-binding runtime a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeVm$reasonData((LiveData) object, fieldId);
            case 1:
                return onChangeVm$attemptsData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm$reasonData(LiveData ViewModel, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$attemptsData(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
