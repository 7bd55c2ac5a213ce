/*
 * Binds the description text of an unsupported-message row. Slot 0 observes the view model's
 * descriptionData, a change sets bit 0x1 through onFieldChange, and executeBindings() formats the
 * value into the unsupported_message_description string and sets it on descriptionView. The
 * constructor marks the initial pass with 0x8 and requests a rebind, and dirtyFlags is read and
 * written only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.fensanix.sdk.R;
import com.fensanix.sdk.ui.views.ExpandableTextView;

import adapters.BindingAdapters;
import unsupported.UnsupportedMessageViewModel;

public final class UnsupportedMessageBinding extends ExpandableMessageBinding  {

    /**
     * Pairs the error id with index 2 and the title id with index 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.error, 2);
        VIEW_IDS.put(R.id.title, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UnsupportedMessageViewModel vm = this.mViewModel;
        // 0xd covers the change bit 0x1, the initial bit 0x8 and 0x4; for example, after a
        // description change the flags are 0x1, which gives 0x1 and a rebuilt text.
        long textFlags = dirtyFlags & 0xdL;
        String description = null;

        if (textFlags != 0L) {
            MediatorLiveData vmDescriptionData;
            if (vm != null) {
                vmDescriptionData = vm.descriptionData;
            } else {
                vmDescriptionData = null;
            }
            updateLiveDataRegistration(0, vmDescriptionData);
            if (vmDescriptionData != null) {
                description = (String) vmDescriptionData.getValue();
            }
            // A null view model or value is still formatted into the string, so the text is
            // replaced on every pass that reaches this point.
            description = descriptionView.getResources().getString(R.string.unsupported_message_description, description);
        }
        if (textFlags != 0L) {
            BindingAdapters.bindText(this.descriptionView, description);
        }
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeVm$descriptionData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm$descriptionData(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The views come from the caller. Only the initial-binding bit 0x8 is set, so the first
     * executeBindings() pass binds the description.
     */
    public UnsupportedMessageBinding(View view, ExpandableTextView textView, ConstraintLayout layout) {
        super(view, textView, layout);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
