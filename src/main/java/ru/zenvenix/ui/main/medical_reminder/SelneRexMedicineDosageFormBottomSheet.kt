package ru.zenvenix.ui.main.medical_reminder

import talnetra.MultiTypeAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import app.sheet.MviBottomSheetFragment
import core.Screen
import core.ScreenSession
import app.list.decoration.DrawableDividerDecoration
import app.selnerex.DosageFormBottomSheetArgs
import selnerex.SelneRexSharedViewModel
import selnerex.MedicineDosageFormBottomSheetNavigator
import selnerex.ReceptionScheduleViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.databinding.BottomSheetMedicationReminderMedicineDosageBinding
import ru.zenvenix.ui.main.medical_reminder.func.DosageFormViewEffect
import app.calendar.state.DosageState
import ru.zenvenix.ui.main.medical_reminder.func.SelneRexMedicineDosageFunc
import app.ui.toolbar.ToolbarModel
import app.state4.TextValue
import uikit.navigateSafe
import uikit.setClickListenerWithDelay

/**
 * MVI sheet for the dosage form and quantity. UI events go to viewModel.process, state arrives in
 * handleState, and one-off effects arrive in handleEffect.
 */
class SelneRexMedicineDosageFormBottomSheet :
    MviBottomSheetFragment<DosageState, DosageFormViewEffect, SelneRexMedicineDosageFunc.Event, ReceptionScheduleViewModel>() {

    private val args: DosageFormBottomSheetArgs by navArgs()

    override val screen: Screen = Screen.NOT_DEFINED

    override val session: ScreenSession = ScreenSession.MEDICATION_REMINDER

    /**
     * The view model receives the navigation arguments through Koin parameters.
     */
    override val viewModel: ReceptionScheduleViewModel by viewModel { parametersOf(args) }

    private val navigator
        by lazy { MedicineDosageFormBottomSheetNavigator(this) }

    private val sharedViewModel: SelneRexSharedViewModel by inject()

    /**
     * The binding is non-null only between onCreateView and onDestroyView, and every binding!!
     * below assumes that window.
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

    /**
     * Every dismissal, however the sheet is closed, reports a cancel to the shared view model.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sharedViewModel.onCancelled(null, null)
    }

    override fun onStart() {
        super.onStart()
        expandSheet()
    }

    override fun bindViews() {
        dosageAdapter = MultiTypeAdapter(viewModel::process)
        binding!!.rvUnitOfMeasurement.adapter = dosageAdapter
        val drawable = DrawableDividerDecoration(
            binding!!.root.context,
            R.drawable.divider_decorator,
            0
        )
        binding!!.rvUnitOfMeasurement.addItemDecoration(drawable)
        binding!!.toolbar.setup(
            ToolbarModel(
                title = TextValue(sharedViewModel.currentModel.nameCountry ?: ""),
                subtitle = TextValue(sharedViewModel.currentModel.region?.let { getString(it.titleResId) } ?: ""),
                navigateBack = { viewModel.process(SelneRexMedicineDosageFunc.Event.HandleBack) }
            )
        )
        binding!!.nextButton.setClickListenerWithDelay(300L) {
            viewModel.process(SelneRexMedicineDosageFunc.Event.HandleSaveClick)
        }
        // Each edit sends the whole field text as the new quantity.
        binding!!.etDosageInput.addTextChangedListener {
            viewModel.process(SelneRexMedicineDosageFunc.Event.HandleDosageQuantityChange(it.toString()))
        }
    }

    override fun handleEffect(effect: DosageFormViewEffect) {
        when (effect) {
            // NONE closes the sheet, while Open moves on to the schedule sheet.
            DosageFormViewEffect.NONE -> {
                navigator.close()
            }

            is DosageFormViewEffect.Open -> {
                navigator.navController.navigateSafe(
                    R.id.action_nav_medical_reminder_medicine_dosage_form_bottom_sheet_to_medical_reminder_schedule_bottom_sheet
                )
            }
        }
    }

    override fun handleState(state: DosageState) {
        // The list is fully replaced on every state, and notifyDataSetChanged redraws all rows.
        with(dosageAdapter) {
            items.clear()
            items.addAll(state.items)
            notifyDataSetChanged()
        }
        // The field is rewritten only when the state differs from the typed text. Otherwise
        // setText would re-trigger the watcher, resend the same quantity and move the cursor on
        // every keystroke.
        if (!binding!!.etDosageInput.text.toString().equals(state.quantity)) {
            binding!!.etDosageInput.setText(state.quantity)
            // This keeps the cursor at the end, for example at position 3 for "2.5".
            binding!!.etDosageInput.setSelection(state.quantity.length)
        }
        binding!!.nextButton.isEnabled = state.isEnabled
    }

}
