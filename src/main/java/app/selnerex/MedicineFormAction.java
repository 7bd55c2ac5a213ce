/*
 * Click callback for the medicine form bottom sheet, with one class serving two actions chosen by
 * kind. Kind 0 reads the current FormListState from the sheet's view model, takes the first
 * FormSelection whose flag is set, stores that form in the shared view model and then sends
 * ConfirmClicked. Any other kind asks the sheet's navigator to cancel, and both paths return Unit.
 */
package app.selnerex;

import java.util.Iterator;

import app.calendar.state.ConfirmClicked;
import app.calendar.state.FormListState;
import app.selnerex.enums.DosageForm;
import ru.zenvenix.ui.main.medical_reminder.SelneRexMedicineFormBottomSheet;

public final class MedicineFormAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public final SelneRexMedicineFormBottomSheet owner;

    public MedicineFormAction(SelneRexMedicineFormBottomSheet medicineFormBottomSheet, int kind) {
        this.kind = kind;
        this.owner = medicineFormBottomSheet;
    }

    @Override
    public Object invoke() {
        DosageForm dosageForm;
        switch (kind) {
            case 0:
                SelneRexViewModel selneRexViewModel = owner.getViewModel();
                FormListState viewState = selneRexViewModel.viewStateLiveData.getValue();
                // With no state published yet, or no selected entry, dosageForm stays null and the
                // confirm step is skipped, so nothing is stored or sent.
                if (viewState != null) {
                    Iterator<FormSelection> it = (Iterator<FormSelection>) viewState.formsNameList.iterator();
                    while (true) {
                        // Scanning stops at the first selected entry; SelneRexViewModel sets the
                        // flag on the clicked form only.
                        if (!it.hasNext()) {
                            dosageForm = null;
                            break;
                        }

                        FormSelection formSelection = it.next();

                        if (formSelection.selected) {
                            dosageForm = formSelection.dosageForm;
                            break;
                        }
                    }
                } else {
                    dosageForm = null;
                }

                // The form is stored in the shared view model before ConfirmClicked is sent. That
                // event makes SelneRexViewModel send CloseEffect, so the order matters.
                if (dosageForm != null) {
                    owner.getSharedViewModel().setSlot(dosageForm);

                    selneRexViewModel.handleEvent(ConfirmClicked.INSTANCE);
                }
                break;
            default:
                owner.getNavigator().onCancel();
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
