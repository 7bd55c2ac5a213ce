/*
 * One callable object serves several actions of the dosage form sheet, chosen by the actionId
 * given at creation. Id 0 wraps an array holding the reminder id taken from the sheet's arguments,
 * and id 1 calls onCancel through the sheet's navigator. Any other id confirms the chosen dosage.
 * Only id 0 returns something other than Unit.
 */
package app.selnerex;

import java.util.List;

import app.model.DosageUnit;
import app.navigation.NavTab;
import app.state.DosageConfirmed;
import app.calendar.state.DosageState;
import ru.zenvenix.ui.main.medical_reminder.SelneRexMedicineDosageFormBottomSheet;

public final class SelneRexDosageFormAction implements ck.a_2 {
    public final int actionId;
    public final SelneRexMedicineDosageFormBottomSheet sheet;

    public SelneRexDosageFormAction(SelneRexMedicineDosageFormBottomSheet selneRexMedicineDosageFormBottomSheet, int i) {
        this.actionId = i;
        this.sheet = selneRexMedicineDosageFormBottomSheet;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SelneRexMedicineDosageFormBottomSheet selneRexMedicineDosageFormBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Object[] parameters = {((DosageFormBottomSheetArgs) selneRexMedicineDosageFormBottomSheet.viewModelDelegate.getValue()).getReminderId()};
                return new ur.a_2(rj.m_2.f1(parameters));
            case 1:
                int i2 = SelneRexMedicineDosageFormBottomSheet.DEFAULT_STYLE;
                ((NavTab) selneRexMedicineDosageFormBottomSheet.navigatorLazy.getValue()).onCancel();
                break;
            default:
                int i3 = SelneRexMedicineDosageFormBottomSheet.DEFAULT_STYLE;
                androidx.lifecycle.k1_2 sharedViewModel = selneRexMedicineDosageFormBottomSheet.sharedViewModel;
                // Confirm path: the selected unit and the entered dosage value go to the time
                // table view model first. Only then is DosageConfirmed sent to the shared view
                // model, so setError has already run when the confirmation is handled.
                androidx.lifecycle.i0_2 viewStateLiveData = ((ReceptionScheduleViewModel2) sharedViewModel.getValue()).viewStateLiveData;
                DosageState dosageState = (DosageState) viewStateLiveData.e();
                DosageUnit selectedUnit = null;
                // With no state or no dosage list, selectedUnit stays null. If the second and
                // third items are both selected, the second one's unit is used, because the loop
                // stops at the first match.
                if (dosageState != null) {
                    List dosages = dosageState.dosages;
                    if (dosages != null) {
                        // The first dosage marked as selected
                        for (Object dosage : dosages) {
                            DosageItem dosageItem = (DosageItem) dosage;
                            if (dosageItem.isSelected) {
                                selectedUnit = dosageItem.dosageUnit;
                                break;
                            }
                        }
                    }
                }
                TimeTableViewModel timeTableViewModel = (TimeTableViewModel) ((kotlin.Lazy) selneRexMedicineDosageFormBottomSheet.presenterLazy).getValue();
                // The state is read a second time rather than reused; a null state sends a null
                // dosage value.
                DosageState dosageState2 = (DosageState) viewStateLiveData.e();
                timeTableViewModel.setError(selectedUnit, dosageState2 != null ? dosageState2.dosageValue : null);
                ((ReceptionScheduleViewModel2) sharedViewModel.getValue()).handleAction(DosageConfirmed.INSTANCE);
                break;
        }
        return unit;
    }
}
