// Kept out: the rest of SelneRexMedicineFormBottomSheet.handleEffect, the branch of another version of
// its view model (an effect FormItemEvent.OpenDosageForm that opens the dosage sheet). The view model in
// the build (SelneRexViewModel) answers the next button only with CloseEffect; the dosage sheet
// (SelneRexMedicineDosageFormBottomSheet) is out.
package ru.zenvenix.ui.main.medical_reminder

            is FormItemEvent.OpenDosageForm -> {
                navigator.navController.navigateSafe(
                    R.id.action_nav_medical_reminder_medicine_form_bottom_sheet_to_medical_reminder_medicine_dosage_form_bottom_sheet,
                )
            }
