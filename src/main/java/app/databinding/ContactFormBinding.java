/*
 * Binds a contact form (name, email and message fields with their layouts, a status text and a
 * submit button) to a ContactFormViewModel. Nine live data values are observed in slots 0 to 8,
 * and each onChange helper sets one bit in dirtyFlags. executeBindings() takes and clears those
 * bits, recomputes only the values whose masks match and pushes them to the views. The first pass,
 * marked by bit 0x800, also attaches the submit click listener and the three text watchers, while
 * handleClick() reads the three text values and hands a ContactForm to the view model's view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.e0_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fensanix.sdk.R;
import com.fensanix.sdk.model.repository.contacts.ContactForm;

import adapters.BindingAdapters;
import app.contactform.ContactFormView;
import contacts.ContactFormViewModel;
import listeners.ChatClickHandler;
import logging.Logger;

public final class ContactFormBinding extends AbstractFormBinding implements ChatClickHandler {
    /**
     * Pairs the contactFormPlaceholder id with index 9, the entry of the 10-element bindings array
     * that the constructor passes first to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The three watchers are created once with ids 0, 1 and 2 and attached only on the initial
     * pass; the message watcher goes to firstInput, name to secondInput and email to thirdInput.
     */
    public final FieldTextListener messageChangedObserver = new FieldTextListener(this, 0);

    public final FieldTextListener nameChangedObserver = new FieldTextListener(this, 1);

    public final FieldTextListener emailChangedObserver = new FieldTextListener(this, 2);

    /**
     * Bits 0x1 to 0x100 mark a change in slots 0 to 8, 0x800 marks the initial binding, and 0x1000
     * to 0x8000 are set only inside executeBindings() on its local copy. The field starts at -1L,
     * but the constructor body overwrites it with 0x800.
     */
    public long dirtyFlags = -1L;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout messageLayout;

    public final AppCompatTextView statusText;

    /**
     * Set as the submit button's click listener on the initial pass.
     */
    public final e0_2 mboundView5;

    static {
        VIEW_IDS.put(R.id.contactFormPlaceholder, 9);
    }

    public ContactFormBinding(View view) {
        // The bindings array has 10 entries, indices 0 to 9, which the private constructor below
        // casts to views.
        this(view, ViewDataBinding.f(view, 10, VIEW_IDS));
    }

    /**
     * Index 0 is the root LinearLayoutCompat, which only has its tag cleared and is not kept in a
     * field; indices 1, 3 and 5 are the field layouts and index 8 is the status text.
     */
    private ContactFormBinding(View view, Object[] bindings) {
        super(view,
                (AppCompatTextView) bindings[9],
                (MaterialButton) bindings[7],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[4]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.nameLayout = (TextInputLayout) bindings[1];
        this.nameLayout.setTag(null);
        this.emailLayout = (TextInputLayout) bindings[3];
        this.emailLayout.setTag(null);
        this.messageLayout = (TextInputLayout) bindings[5];
        this.messageLayout.setTag(null);
        this.statusText = (AppCompatTextView) bindings[8];
        this.statusText.setTag(null);
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(view);
        // Created after the views are assigned and before the first rebind request, so it exists
        // when the initial pass installs it as the click listener.
        this.mboundView5 = new e0_2(1, 1, this);
        // 0x800 is part of every binding mask, so the first pass binds everything
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        // Schedules the initial pass; until that pass runs, hasPendingBindings() reports true.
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
        // Snapshot-and-clear under the lock: changes that arrive while the views are being updated
        // set new bits and lead to another pass rather than being dropped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactFormViewModel vm = this.mViewModel;
        boolean submitEnabled;
        boolean nameClearVisible;
        boolean messageClearVisible;
        boolean emailClearVisible;
        String vmMessageData;
        boolean submitting;
        boolean inputsEnabled;
        String vmEmailData;
        String vmNameData;

        // 0xdff covers bits 0x1 to 0x100 plus 0x400 and 0x800, so this block runs on the initial
        // pass or on any slot change; otherwise every value takes its default of false or null.
        if ((dirtyFlags & 0xdffL) != 0L) {
            // Each value's mask is its own bit plus 0x400 and 0x800. For example, a name change
            // sets 0x80, so only the 0xc80 branch reads nameData, and the other values keep
            // defaults that are not applied below.
            if ((dirtyFlags & 0xc01L) != 0L) {
                MediatorLiveData vmSubmitEnabled = vm != null ? vm.submitEnabled : null;
                // Slot numbers must match the localFieldId cases in onFieldChange(). A null view model
                // unregisters the slot, and the value falls back to false or null.
                updateLiveDataRegistration(0, vmSubmitEnabled);
                submitEnabled = ViewDataBinding.safeUnbox(vmSubmitEnabled != null ? (Boolean) vmSubmitEnabled.getValue() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                MediatorLiveData vmNameClearVisible = vm != null ? vm.nameClearVisible : null;
                updateLiveDataRegistration(1, vmNameClearVisible);
                nameClearVisible = ViewDataBinding.safeUnbox(vmNameClearVisible != null ? (Boolean) vmNameClearVisible.getValue() : null);
            } else {
                nameClearVisible = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                MediatorLiveData vmMessageClearVisible = vm != null ? vm.messageClearVisible : null;
                updateLiveDataRegistration(2, vmMessageClearVisible);
                messageClearVisible = ViewDataBinding.safeUnbox(vmMessageClearVisible != null ? (Boolean) vmMessageClearVisible.getValue() : null);
            } else {
                messageClearVisible = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                MediatorLiveData vmEmailClearVisible = vm != null ? vm.emailClearVisible : null;
                updateLiveDataRegistration(3, vmEmailClearVisible);
                emailClearVisible = ViewDataBinding.safeUnbox(vmEmailClearVisible != null ? (Boolean) vmEmailClearVisible.getValue() : null);
            } else {
                emailClearVisible = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                MediatorLiveData vmMessage = vm != null ? vm.messageData : null;
                updateLiveDataRegistration(4, vmMessage);
                vmMessageData = vmMessage != null ? (String) vmMessage.getValue() : null;
            } else {
                vmMessageData = null;
            }
            // 0xd20 adds the statusHidden bit 0x100 to submitting's mask, so a statusHidden change
            // also re-reads submitting, which the status text visibility needs.
            long submittingFlags = dirtyFlags & 0xd20L;
            if (submittingFlags != 0L) {
                MediatorLiveData vmSubmitting = vm != null ? vm.submitting : null;
                updateLiveDataRegistration(5, vmSubmitting);
                submitting = ViewDataBinding.safeUnbox(vmSubmitting != null ? (Boolean) vmSubmitting.getValue() : null);
                // 0x2000 / 0x1000 remember whether submitting is true or false
                if (submittingFlags != 0L) {
                    if (submitting) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The input layouts are disabled while submitting. On a pass triggered only by
                // 0x100, inputsEnabled stays false, but the layouts are not touched because their
                // 0xc20 check fails.
                if ((dirtyFlags & 0xc20L) != 0L) {
                    inputsEnabled = !submitting;
                } else {
                    inputsEnabled = false;
                }
            } else {
                inputsEnabled = false;
                submitting = false;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                MediatorLiveData vmEmail = vm != null ? vm.emailData : null;
                updateLiveDataRegistration(6, vmEmail);
                vmEmailData = vmEmail != null ? (String) vmEmail.getValue() : null;
            } else {
                vmEmailData = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                MediatorLiveData vmName = vm != null ? vm.nameData : null;
                updateLiveDataRegistration(7, vmName);
                vmNameData = vmName != null ? (String) vmName.getValue() : null;
            } else {
                vmNameData = null;
            }
        } else {
            nameClearVisible = false;
            messageClearVisible = false;
            submitEnabled = false;
            emailClearVisible = false;
            vmMessageData = null;
            inputsEnabled = false;
            submitting = false;
            vmEmailData = null;
            vmNameData = null;
        }

        // This bit is set only when submitting was read as true on this pass, so statusHidden is
        // read and slot 8 registered only then; while submitting is false, statusHidden is not
        // re-read on that pass.
        long statusHiddenFlags = dirtyFlags & 0x2000L;
        int statusTextVisibility;
        if (statusHiddenFlags != 0L) {
            MediatorLiveData vmStatusHidden = vm != null ? vm.statusHidden : null;
            updateLiveDataRegistration(8, vmStatusHidden);
            boolean statusHidden = ViewDataBinding.safeUnbox(vmStatusHidden != null ? (Boolean) vmStatusHidden.getValue() : null);
            if (statusHiddenFlags != 0L) {
                if (statusHidden) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if (statusHidden) {
                statusTextVisibility = View.GONE;
            } else {
                statusTextVisibility = View.VISIBLE;
            }
        } else {
            statusTextVisibility = View.VISIBLE;
        }
        // The resulting visibility when the text is updated: submitting false gives GONE, and
        // submitting true gives GONE if statusHidden is true and VISIBLE otherwise. For example,
        // with submitting true and statusHidden false, 0x2000 is set, the block above picks
        // VISIBLE and this check leaves it.
        long visibilityFlags = 0xd20L & dirtyFlags;
        if (visibilityFlags != 0L) {
            if (!submitting) {
                statusTextVisibility = View.GONE;
            }
        } else {
            statusTextVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xc20L) != 0L) {
            this.nameLayout.setEnabled(inputsEnabled);
            this.emailLayout.setEnabled(inputsEnabled);
            this.messageLayout.setEnabled(inputsEnabled);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.nameLayout.setEndIconVisible(nameClearVisible);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.emailLayout.setEndIconVisible(emailClearVisible);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.messageLayout.setEndIconVisible(messageClearVisible);
        }
        // The status text is updated only when submitting or statusHidden changed, or on the
        // initial pass.
        if (visibilityFlags != 0L) {
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The listener and watchers are attached once, on the pass that carries the initial bit.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.submitButton.setOnClickListener(this.mboundView5);
            BindingAdapters.bindTextWatcher(this.firstInput, this.messageChangedObserver);
            BindingAdapters.bindTextWatcher(this.secondInput, this.nameChangedObserver);
            BindingAdapters.bindTextWatcher(this.thirdInput, this.emailChangedObserver);
        }
        // Each text is written only when its own live data changed or on the initial pass, so a
        // change to one value does not rewrite the other inputs.
        if ((dirtyFlags & 0xc10L) != 0L) {
            BindingAdapters.bindText(this.firstInput, vmMessageData);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            BindingAdapters.bindText(this.secondInput, vmNameData);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            BindingAdapters.bindText(this.thirdInput, vmEmailData);
        }
    }

    /**
     * Does nothing without a view model. Values are checked in the order name, email, message; the
     * first null one is logged by its live data's class name and nothing is saved, so a null name
     * hides whether email or message were also null. When all three are set, a ContactForm built
     * from them is passed to the view's saveForm().
     */
    @Override
    public final void handleClick(int callbackArg) {
        final ContactFormViewModel vm = this.mViewModel;
        if (vm != null) {
            ContactFormView view = vm.view;
            LiveData nameData = vm.nameData;
            Object currentName = nameData.getValue();
            if (currentName != null) {
                String name = (String) currentName;
                LiveData emailData = vm.emailData;
                Object currentEmail = emailData.getValue();
                if (currentEmail != null) {
                    String email = (String) currentEmail;
                    LiveData messageData = vm.messageData;
                    Object currentMessage = messageData.getValue();
                    if (currentMessage != null) {
                        String message = (String) currentMessage;
                        ContactForm form = new ContactForm(name, email, message, 0L, 8, null);
                        view.saveForm(form);
                    } else {
                        Logger.log("Value is null for " + messageData.getClass().getSimpleName());
                    }
                } else {
                    Logger.log("Value is null for " + emailData.getClass().getSimpleName());
                }
            } else {
                Logger.log("Value is null for " + nameData.getClass().getSimpleName());
            }
        }
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls in executeBindings(): 0
     * submitEnabled, 1 to 3 the clear-icon flags, 4 message, 5 submitting, 6 email, 7 name, 8
     * statusHidden. Returning true asks the runtime for a rebind; unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeVm$submitEnabled((LiveData) object, fieldId);
            case 1:
                return onChangeVm$nameClearVisible((LiveData) object, fieldId);
            case 2:
                return onChangeVm$messageClearVisible((LiveData) object, fieldId);
            case 3:
                return onChangeVm$emailClearVisible((LiveData) object, fieldId);
            case 4:
                return onChangeVm$messageData((MediatorLiveData) object, fieldId);
            case 5:
                return onChangeVm$submitting((LiveData) object, fieldId);
            case 6:
                return onChangeVm$emailData((MediatorLiveData) object, fieldId);
            case 7:
                return onChangeVm$nameData((MediatorLiveData) object, fieldId);
            case 8:
                return onChangeVm$statusHidden((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper follows the same pattern: fieldId 0 ORs the slot's bit (slot n sets 1
     * << n, here 0x1) under the lock and returns true; any other fieldId is ignored.
     */
    private boolean onChangeVm$submitEnabled(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$nameClearVisible(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$messageClearVisible(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$emailClearVisible(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$messageData(MediatorLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$submitting(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$emailData(MediatorLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm$nameData(MediatorLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100, which falls in the 0xd20 mask, so a change here re-reads submitting and updates
     * the status text but not the input layouts.
     */
    private boolean onChangeVm$statusHidden(LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
}
