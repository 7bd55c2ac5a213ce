/*
 * A bottom sheet in the reminder flow where the user picks a unit of measurement from a list and
 * types a dosage. bindViews sends list actions, text edits and the Next tap to
 * ReceptionScheduleViewModel2. handleState redraws the list, the input and the button state. On
 * the Submit effect, the chosen unit and value are copied into the shared SelneRexSharedViewModel
 * and the schedule sheet is opened. Dismissing the sheet clears the shared state through
 * onCancelled(null, null).
 */
package ru.zenvenix.ui.main.medical_reminder

import talnetra.MultiTypeAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.list.decoration.DrawableDividerDecoration
import app.selnerex.DosageFormBottomSheetArgs
import selnerex.SelneRexSharedViewModel
import app.navigation.AppNavigator
import app.selnerex.ReceptionScheduleViewModel2
import app.calendar.state.FormAction
import app.calendar.state.FormEffect
import app.calendar.state.OnDosageChanged
import app.calendar.state.OnFormSubmitted
import app.calendar.state.Submit
import logging.Logger
import org.koin.android.ext.android.get
import reminder.SelneRexNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.databinding.BottomSheetMedicationReminderMedicineDosageBinding
import app.calendar.state.DosageState
import app.ui.toolbar.ToolbarModel
import app.state4.TextValue
import app.state4.UiUtils
import uikit.setClickListenerWithDelay

class SelneRexMedicineDosageFormBottomSheet :
    MviBottomSheetFragment<DosageState, FormEffect, FormAction, ReceptionScheduleViewModel2>() {

    private val args: DosageFormBottomSheetArgs by navArgs()

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    override fun getUserSession(): OrderSection = OrderSection.MEDICATION_REMINDER

    /**
     * The view model receives the stored reminder's id through Koin parameters.
     */
    override val viewModel: ReceptionScheduleViewModel2 by viewModel { parametersOf(args.reminderId) }

    /** The section's router (the other version's NavTab, whose onCancel closes the sheet). */
    private val navigator: AppNavigator
        by lazy { get<SelneRexNavigator> { parametersOf(findNavController()) } }

    /**
     * This is the shared flow state read for the toolbar texts and written on Submit.
     */
    private val sharedViewModel: SelneRexSharedViewModel by inject()

    /**
     * The binding is set in onCreateView and cleared in onDestroyView and onDestroy. Every use
     * below dereferences it with !!, so the code must only run while the view exists.
     */
    private var binding: BottomSheetMedicationReminderMedicineDosageBinding? = null
    private lateinit var dosageAdapter: MultiTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMedicationReminderMedicineDosageBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sharedViewModel.onCancelled(null, null)
    }

    override fun onStart() {
        super.onStart()
        // The sheet is expanded on each onStart, so it reopens fully expanded after returning from
        // the background.
        expandSheet()
    }

    override fun bindViews() {
        // The adapter sends item actions, such as picking a unit, straight to the view model.
        dosageAdapter = MultiTypeAdapter(viewModel::onAction)
        binding!!.rvUnitOfMeasurement.adapter = dosageAdapter
        val drawable = DrawableDividerDecoration(
            binding!!.root.context,
            R.drawable.divider_decorator,
            0
        )
        binding!!.rvUnitOfMeasurement.addItemDecoration(drawable)
        // The title falls back to an empty string when the product name is null. The subtitle is
        // the string resource of the shared dosage form, or empty when none is set.
        binding!!.toolbar.setup(
            ToolbarModel(
                title = TextValue(sharedViewModel.getState().productName ?: ""),
                subTitle = TextValue(sharedViewModel.getState().dosageForm?.let { getString(it.titleRes) } ?: ""),
                closeAction = { navigator.onCancel() }
            )
        )
        binding!!.nextButton.setClickListenerWithDelay(300L) {
            viewModel.onAction(OnFormSubmitted)
        }
        // Every text change, including the setText call in handleState, is dispatched as
        // OnDosageChanged.
        binding!!.etDosageInput.addTextChangedListener {
            viewModel.onAction(OnDosageChanged(it.toString()))
        }
    }

    override fun handleEffect(effect: FormEffect) {
        when (effect) {
            // Submit writes the selected unit and the dosage into the reminder being written (as the other version's
            // confirm, SelneRexDosageFormAction, does) and moves on to the schedule sheet.
            Submit -> {
                // The state is read at the moment the effect fires. If no unit is selected,
                // firstOrNull yields null, and a null state passes null for both arguments.
                val state = viewModel.viewStateLiveData.value
                sharedViewModel.setError(state?.dosageNameList?.firstOrNull { it.isSelected }?.dosageUnit, state?.dosageValue)
                with(UiUtils) {
                    navigator.navController.navigateTo(
                        R.id.action_nav_medical_reminder_medicine_dosage_form_bottom_sheet_to_medical_reminder_schedule_bottom_sheet
                    )
                }
            }

            else -> Logger.unhandled()
        }
    }

    override fun handleState(state: DosageState) {
        // The adapter's existing list is replaced in place, which relies on items being an
        // ArrayList. notifyDataSetChanged then redraws every row.
        with(dosageAdapter) {
            @Suppress("UNCHECKED_CAST")
            val items = items as ArrayList<Any?>
            items.clear()
            items.addAll(state.dosageNameList)
            notifyDataSetChanged()
        }
        // The text is only rewritten when it differs. This breaks the loop of setText, then
        // OnDosageChanged, then a new state, and stops the cursor jumping while the user types.
        // After a rewrite the cursor moves to the end, so a value of "2.5" puts it at 3.
        if (!binding!!.etDosageInput.text.toString().equals(state.dosageValue)) {
            binding!!.etDosageInput.setText(state.dosageValue)
            binding!!.etDosageInput.setSelection(state.dosageValue.length)
        }
        // Next is enabled only when the view model reports the form as valid.
        binding!!.nextButton.isEnabled = state.isValid
    }

}
