// Kept out: another version of SelneRexReceptionScheduleBottomSheet (the whole class again), bound to another version of
// the reminder being written (reminder.SelneRexState through currentState()/updateSchedule(): medicineName,
// medicineForm, dosage, measureUnit) and a PickerAction-driven view model (PickerAction.AddTime/Finish/Back/
// IntervalSelected/UnitSelected/TimeSelected(pos,h,m)/DurationSelected/StartDateSelected, ScheduleListState.items,
// reminderfunc.OpenTimeTable/ShowStartDatePicker, remindermodel.DosageUnit.allUnits, reminder.SelectablePickerAdapter),
// all written nowhere. The sheet in the build (SelneRexReceptionScheduleBottomSheet.kt) is the one its decompiled
// pieces name (ReceptionScheduleAction, ReceptionScheduleClickListener, ReceptionTimeListener, ActionRunnable 0) over
// ReceptionScheduleViewModel (TimeTableViewModel / ReminderDomainModel).
package ru.zenvenix.ui.main.medical_reminder

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import java.time.LocalTime
import ui.binding.EmptyStateBinding
import com.google.android.material.datepicker.MaterialDatePicker
import errors.ViewBindingErrors
import logging.Logger
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reminder.AddTimeItem
import reminder.SelneRexNavigator
import reminder.SelneRexState
import app.selnerex.ReceptionScheduleAdapter
import app.selnerex.ReceptionScheduleViewModel
import reminder.SelectablePickerAdapter
import app.selnerex.TimeOfTakingItem
import app.selnerex.TimeTableViewModel
import reminderfunc.OpenTimeTable
import app.calendar.state.PickerAction
import app.calendar.state.SaveEffect
import app.calendar.state.ScheduleAction
import app.calendar.state.ScheduleListState
import app.calendar.state.ShowAdmissionPicker
import app.calendar.state.ShowAdmissionTime
import app.calendar.state.ShowDurationIntervalPicker
import reminderfunc.ShowStartDatePicker
import remindermodel.DosageUnit
import app.ui.toolbar.ToolbarModel
import app.state4.TextValue
import uikit.navigateSafe
import uikit.setDebouncedOnClickListener
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

class SelneRexReceptionScheduleBottomSheet :
    MviBottomSheetFragment<ScheduleListState, ScheduleAction, PickerAction, ReceptionScheduleViewModel>() {
    override val viewModel: ReceptionScheduleViewModel by viewModel()
    override val screen = Screen2.NOT_DEFINED
    override val section = OrderSection.MEDICATION_REMINDER

    private var binding: EmptyStateBinding? = null

    private val navigator: SelneRexNavigator
        by lazy { SelneRexNavigator(findNavController()) }

    private val sharedViewModel: TimeTableViewModel
        by inject()

    private lateinit var receptionScheduleAdapter: ReceptionScheduleAdapter

    // onCreateView (the binding of finish_button, reception_schedule_rv and toolbar) stands in the in-build
    // SelneRexReceptionScheduleBottomSheet.kt, line for line.

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // сброс значений при свайпе или назад
        sharedViewModel.updateSchedule(null, null, null, null)
    }

    override fun onStart() {
        super.onStart()
        expandBottomSheet()
    }

    override fun bindViews() {
        // Title and subtitle come from shared-state snapshots taken at bind time. Later changes do
        // not refresh the toolbar.
        val state = sharedViewModel.currentState()
        receptionScheduleAdapter = ReceptionScheduleAdapter(
            onBottomAction = viewModel::process,
            onItemAction = { viewModel.process(PickerAction.AddTime) },
        )
        (binding!!.recyclerView as RecyclerView).adapter = receptionScheduleAdapter
        (binding!!.actionButton as ButtonView).setDebouncedOnClickListener(300L) {
            viewModel.process(PickerAction.Finish)
        }
        val title = TextValue(state.medicineName ?: "")
        val subtitle = sharedViewModel.currentState().asText()
        (binding!!.toolbar as ToolbarView).setup(
            ToolbarModel(
                title = title,
                subtitle = subtitle,
                onBack = { viewModel.process(PickerAction.Back) },
            ),
        )
    }

    /**
     * Builds the toolbar subtitle from the form, the dosage and the unit, for example "Tablets, 2
     * mg". A blank dosage is dropped. With only a form set, the trailing comma remains
     * ("Tablets,"). If all three are missing, the result is null.
     */
    private fun SelneRexState.asText(): TextValue? {
        val form = medicineForm?.let { getString(it.titleRes) }?.plus(",")
        val dosageAmount = dosage.takeUnless { it.isNullOrBlank() }
        val dosageUnit = measureUnit?.let { getString(it.titleRes) }
        val resultText =
            listOfNotNull(form, dosageAmount, dosageUnit)
                .joinToString(" ")
                .takeUnless { it.isBlank() }
                ?.let { TextValue(it) }

        return resultText
    }

    // The add-time row is appended only while no more than 11 times are set.
    override fun handleState(state: ScheduleListState) {
        val items = receptionScheduleAdapter.items
        items.clear()
        val times = state.items.filterIsInstance<TimeOfTakingItem>()
        // Any AddTimeItem already in the state is removed first. This keeps at most one add-time
        // row, and it is always last. For example, 11 times give 12 rows, while 12 times give only
        // the 12 time rows.
        val rows = state.items.filterNot { it is AddTimeItem }.toMutableList()
        if (times.size <= 11) {
            rows.add(AddTimeItem)
        }
        items.addAll(rows)
        // The full list is rebuilt on every state, so the row positions held by picker effects
        // always refer to this latest list.
        receptionScheduleAdapter.notifyDataSetChanged()
    }

    override fun handleEffect(effect: ScheduleAction) {
        when (effect) {
            SaveEffect -> navigator.back()
            OpenTimeTable -> {
                navigator.navController.navigateSafe(
                    R.id.action_nav_medical_reminder_schedule_bottom_sheet_to_medical_reminder_time_table_fragment,
                )
            }

            is ShowAdmissionPicker -> {
                val position = effect.position
                // This branches on the ordinal, so reordering the picker type's constants changes
                // which picker opens. Here 0 is the interval picker and 1 is the unit picker.
                when (effect.pickerType.ordinal) {
                    0 -> {
                        val context = requireContext()
                        val values =
                            List(30) {
                                if (it == 0) {
                                    context.getString(R.string.medical_reminder_daily)
                                } else {
                                    context.resources.getQuantityString(
                                        R.plurals.medical_reminder_interval_days,
                                        it + 1,
                                        it + 1,
                                    )
                                }
                            }
                        val adapter = SelectablePickerAdapter(context, values, position, 1)
                        val builder = ao.a0_2(context)
                        val listener = DialogInterface.OnClickListener { _, which ->
                            viewModel.process(PickerAction.IntervalSelected(which))
                        }
                        val params = builder.c as i.d_2
                        params.l = adapter
                        params.m = listener
                        val dialog = builder.j()
                        // The window size is set after show(), because the dialog applies its own
                        // window layout when it is shown.
                        dialog.show()
                        // Caps the picker height at 336dp.
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                336f,
                                context.resources.displayMetrics,
                            ).toInt(),
                        )
                    }

                    1 -> {
                        val context = requireContext()
                        // The unit index passed to UnitSelected is a position in
                        // DosageUnit.allUnits. Reordering that collection changes which unit a
                        // given index means. No fixed height is set for this list.
                        val values =
                            DosageUnit.allUnits
                                .toList()
                                .map { context.getString(it.titleRes) }
                        val adapter = SelectablePickerAdapter(context, values, position, 2)
                        val builder = ao.a0_2(context)
                        val listener = DialogInterface.OnClickListener { _, which ->
                            viewModel.process(PickerAction.UnitSelected(which))
                        }
                        val params = builder.c as i.d_2
                        params.l = adapter
                        params.m = listener
                        builder.j().show()
                    }

                    else -> Logger.unhandled()
                }
            }

            is ShowAdmissionTime -> {
                val position = effect.position
                // The picker opens at the current local time in 24-hour mode. The row position is
                // captured so the chosen time is applied to that row.
                val now = LocalTime.now()
                val timePicker = TimePickerDialog(
                    requireContext(),
                    { _, hourOfDay, minute ->
                        viewModel.process(PickerAction.TimeSelected(position, hourOfDay, minute))
                    },
                    now.hour,
                    now.minute,
                    true,
                )
                timePicker.show()
            }

            is ShowDurationIntervalPicker -> {
                val position = effect.position
                val context = requireContext()
                // Index i shows i + 1 days, from 1 to 365. DurationSelected receives the index, so
                // index 0 means one day.
                val durationStrings =
                    List(365) { day ->
                        if (day == 365) {
                            context.getString(R.string.medical_reminder_daily)
                        } else {
                            context.resources.getQuantityString(
                                R.plurals.medical_reminder_duration_days,
                                day + 1,
                                day + 1,
                            )
                        }
                    }
                val adapter = SelectablePickerAdapter(context, durationStrings, position, 0)
                val builder = ao.a0_2(context)
                val listener = DialogInterface.OnClickListener { _, which ->
                    viewModel.process(PickerAction.DurationSelected(which))
                }
                val params = builder.c as i.d_2
                params.l = adapter
                params.m = listener
                val dialog = builder.j()
                dialog.show()
                // Caps the picker height at 336dp.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        336f,
                        context.resources.displayMetrics,
                    ).toInt(),
                )
            }

            ShowStartDatePicker -> {
                val picker =
                    MaterialDatePicker.Builder
                        .datePicker()
                        .setTheme(R.style.MyCalendarTheme)
                        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                        .setPositiveButtonText(R.string.medical_reminder_save_label)
                        .setNegativeButtonText(R.string.medical_reminder_сancelation_label)
                        .build()
                picker.addOnPositiveButtonClickListener { selection ->
                    viewModel.process(PickerAction.StartDateSelected(selection))
                }
                // The tag identifies this picker inside parentFragmentManager.
                picker.show(parentFragmentManager, "start_date_picker")
            }

            else -> Logger.unhandled()
        }
    }
}
