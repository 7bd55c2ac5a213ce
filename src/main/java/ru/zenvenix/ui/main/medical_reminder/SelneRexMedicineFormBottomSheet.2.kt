// Kept out: the rest of SelneRexMedicineFormBottomSheet, the parts of another version of its view model,
// whose next button opens the dosage sheet and keeps this one open: the effect FormItemEvent.OpenDosageForm
// (written nowhere; the dosage sheet SelneRexMedicineDosageFormBottomSheet is out), and the reset of the
// form on any dismissal. The view model in the build (SelneRexViewModel with MedicineFormAction) stores
// the form on next and answers with CloseEffect, which dismisses the sheet: that reset would wipe the
// stored choice; a swipe or back stores nothing there.
package ru.zenvenix.ui.main.medical_reminder

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Any dismissal, including swipe or back, clears the form choice in the shared
        // TimeTableViewModel.
        sharedViewModel.updateForm(null)
    }

            is FormItemEvent.OpenDosageForm -> {
                navigator.navController.navigateSafe(
                    R.id.action_nav_medical_reminder_medicine_form_bottom_sheet_to_medical_reminder_medicine_dosage_form_bottom_sheet,
                )
            }
