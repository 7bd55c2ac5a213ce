package ru.zenvenix.ui.main.medical_reminder

// Kept out: the rest of SelneRexTimeTableFragment.handleEffect, the branches whose classes are out of the build or
// written nowhere (OpenAction.Empty, reminderstate.OpenIntake = the VM's OpenScheduleDetails and the intake sheet's
// TimeTableIntakeArgs; SelneRexNavigatorImpl = reminder.SelneRexNavigator). The medicine menu (OpenOptionMenuEvent) is
// in SelneRexTimeTableFragment.kt (menu.MenuAdapter = app.cards.CardsAdapter mode 3, remindermenu.ProductMenuItem/
// ProductMenuAction = app.ui.handlers.MenuItem2/MedicineAction). The same file's first-commit imports are in SelneRexTimeTableFragment.kt's history.

class SelneRexTimeTableFragmentEffects {
    override fun handleEffect(effect: OpenAction) {
        when (effect) {
            OpenAction.Empty -> {
                (navigator as AppNavigator).onCancel()
            }
            is OpenIntake -> {
                // timeSlot goes through TimeTableIntakeArgs into a Bundle under the key
                // "timeSlot". The intake sheet reads it back as args.timeSlot, so the key must
                // stay the same on both sides.
                val navigatorImpl = navigator as SelneRexNavigatorImpl
                val arguments = HashMap<String, Any>()
                arguments["timeSlot"] = effect.timeSlot
                val intakeArgs = TimeTableIntakeArgs(arguments)
                val bundle = Bundle()
                val intakeArguments = intakeArgs.arguments
                if (intakeArguments.containsKey("timeSlot")) {
                    // The cast requires effect.timeSlot to be a Long. The key is always present
                    // here, because the map was filled just above.
                    bundle.putLong("timeSlot", intakeArguments["timeSlot"] as Long)
                }
                UiUtils.navigate(navigatorImpl.navController,
                    R.id.action_nav_medical_reminder_reception_fragment_to_medical_reminder_time_table_intake_bottom_sheet, bundle)
            }
            is OpenProductDetails -> {
                (navigator as AppNavigator).onSuccess(effect.productId, null, effect.isBundle)
            }
            is OpenDosageFormEvent -> {
                val navigatorImpl = navigator as SelneRexNavigatorImpl
                val bundle = BundleUtils.bundleOf("reminderId" to effect.reminderId)
                UiUtils.navigate(navigatorImpl.navController, R.id.toDosageFormBottomSheet, bundle)
            }
            is OpenSchedule -> {
                val navigatorImpl = navigator as SelneRexNavigatorImpl
                val bundle = BundleUtils.bundleOf("reminderId" to effect.reminderId)
                UiUtils.navigate(navigatorImpl.navController, R.id.toScheduleBottomSheet, bundle)
            }
            is ChangeMedicineScheduleDialogEvent -> {
                val context = requireContext()
                val onContinue = TimeTableRowAction(this, effect, 0)
                val builder = ConfirmDialogBuilder(context, 0)
                builder.setMessage(R.string.medical_reminder_alert_change_schedule_message)
                // Dialog buttons exist only once the dialog is shown, so their colours are set
                // after show().
                builder.setPositiveButton(R.string.medical_reminder_continue_label, DialogClickAdapter(onContinue, 4))
                builder.setNegativeButton(R.string.medical_reminder_cansel_button_label, DismissClickListener())
                val dialog = builder.show()
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextColors.getColor(dialog.context, R.color.grey_1200))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextColors.getColor(dialog.context, R.color.system_error))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
