/*
 * Edits the reception schedule of the reminder in a bottom sheet made of a schedule list, a finish
 * button and a toolbar. Rows send their events to ReceptionScheduleViewModel, and each
 * ScheduleListState refills the list. Effects from the view model open dialogs: single-choice
 * lists for the interval, meal timing and duration, a time picker and a date picker. Choices come
 * back through ReceptionScheduleClickListener kinds 0–2 and ReceptionTimeListener, while the
 * picked start date goes to the view model directly as StartOfTakingSelected. ScheduleSaved moves
 * on to the time table.
 */
package ru.zenvenix.ui.main.medical_reminder

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.calendar.state.PickerAction
import app.calendar.state.SaveEffect
import app.calendar.state.ScheduleAction
import app.calendar.state.ScheduleListState
import app.calendar.state.ScheduleSaved
import app.calendar.state.ShowAdmissionPicker
import app.calendar.state.ShowAdmissionTime
import app.calendar.state.ShowDurationIntervalPicker
import app.calendar.state.StartOfTakingSelected
import app.navigation.AppNavigator
import app.selnerex.ReceptionScheduleAction
import app.selnerex.ReceptionScheduleAdapter
import app.selnerex.ReceptionScheduleClickListener
import app.selnerex.ReceptionScheduleViewModel
import app.selnerex.ReceptionTimeListener
import app.selnerex.TimeTableViewModel
import app.selnerex.enums.MealTiming
import app.selnerex.model.ScheduleOptionType
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.state4.TextValue
import app.state4.UiUtils
import app.ui.toolbar.ToolbarModel
import com.google.android.material.datepicker.MaterialDatePicker
import errors.Failures
import logging.Logger
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reminder.SelneRexNavigator
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import ui.binding.EmptyStateBinding
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * The reception schedule of the reminder being written (TimeTableViewModel): interval, start and duration, rule and
 * times of taking; finish stores it. Its list, button and toolbar callbacks are ReceptionScheduleAction kinds 0–2,
 * its pickers answer through ReceptionScheduleClickListener and ReceptionTimeListener.
 */
class SelneRexReceptionScheduleBottomSheet :
    MviBottomSheetFragment<ScheduleListState, PickerAction, ScheduleAction, ReceptionScheduleViewModel>() {
    override val viewModel: ReceptionScheduleViewModel by viewModel()
    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.MEDICATION_REMINDER

    /** root, icon = finish button, title = schedule list, subtitle = toolbar. */
    @JvmField
    var binding: EmptyStateBinding? = null

    /**
     * Built on first access from findNavController(), which needs the fragment to sit in a
     * navigation host at that point.
     */
    @JvmField
    internal val navigator: Lazy<AppNavigator> = lazy { get<SelneRexNavigator> { parametersOf(findNavController()) } }

    /**
     * The injected shared reminder state; only its product name is read here, once, for the
     * toolbar title.
     */
    private val sharedViewModel: TimeTableViewModel by inject()

    lateinit var receptionScheduleAdapter: ReceptionScheduleAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(
                R.layout.bottom_sheet_medication_reminder_reception_schedule,
                container,
                false,
            )
        // missingId always holds the id being looked up, so the failure message names the first
        // child that was not found.
        var missingId = R.id.finish_button
        val finishButton = ViewBindings.findChildViewById<ButtonView>(view, missingId)
        if (finishButton != null) {
            missingId = R.id.reception_schedule_rv
            val scheduleList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (scheduleList != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, missingId)
                if (toolbar != null) {
                    val root = view as LinearLayoutCompat
                    binding = EmptyStateBinding(root, finishButton, scheduleList, toolbar, 2)
                    return root
                }
            }
        }
        // Reached only when one of the three lookups returned null; the sheet then returns no
        // view.
        Failures.missingView(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy; any binding!! access after this point throws
        // NullPointerException.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        expandSheet()
    }

    override fun bindViews() {
        // Row events go into viewModel.handleEvent; kind 0 is passed to the adapter as its row
        // action.
        receptionScheduleAdapter = ReceptionScheduleAdapter(viewModel::handleEvent, ReceptionScheduleAction(this, 0))
        (binding!!.title as RecyclerView).adapter = receptionScheduleAdapter
        (binding!!.icon as ButtonView).setOnClickListener { ReceptionScheduleAction(this, 1).invoke() }
        (binding!!.subtitle as ToolbarView).setup(
            ToolbarModel(
                title = TextValue(sharedViewModel.getState().productName ?: ""),
                closeAction = ReceptionScheduleAction(this, 2),
            ),
        )
    }

    override fun handleState(state: ScheduleListState) {
        val items = receptionScheduleAdapter.items
        items.clear()
        @Suppress("UNCHECKED_CAST")
        items.addAll(state.scheduleList as List<app.selnerex.ListItem>)
        // The whole list is replaced on every state and every row is redrawn.
        receptionScheduleAdapter.notifyDataSetChanged()
    }

    override fun handleEffect(effect: PickerAction) {
        when (effect) {
            // The stored reminder shows in the time table, which takes the landing screen's place.
            ScheduleSaved -> with(UiUtils) {
                // navigateTo is taken from UiUtils through the with scope.
                findNavController().navigateTo(
                    R.id.action_nav_medical_reminder_schedule_bottom_sheet_to_medical_reminder_time_table_fragment,
                )
            }
            // The start row's button: the start date, picked in UTC days as MaterialDatePicker gives them.
            SaveEffect -> {
                // Today is preselected. The selection is midnight UTC of the picked day, so
                // converting it in UTC keeps that date, whereas a zone west of UTC would give the
                // previous day.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .setPositiveButtonText(R.string.medical_reminder_save_label)
                    .build()
                picker.addOnPositiveButtonClickListener { selection ->
                    viewModel.handleEvent(
                        StartOfTakingSelected(Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()),
                    )
                }
                // Shown on the parent fragment manager under the tag start_date_picker.
                picker.show(parentFragmentManager, "start_date_picker")
            }

            is ShowAdmissionPicker -> {
                val context = requireContext()
                // The DAY option opens the interval list; every other option type opens the
                // meal-timing list.
                if (effect.type == ScheduleOptionType.DAY) {
                    // Position 0 is daily, position n every n + 1 days.
                    val values = Array(30) {
                        if (it == 0) {
                            context.getString(R.string.medical_reminder_daily)
                        } else {
                            // For example, position 6 formats the plural with a count of 7, so the
                            // list covers intervals from 1 to 30 days.
                            context.resources.getQuantityString(R.plurals.medical_reminder_interval_days, it + 1, it + 1)
                        }
                    }
                    choose(values, effect.selectedPosition, ReceptionScheduleClickListener(this, 2))
                } else {
                    // Positions follow the declaration order of MealTiming.entries, so
                    // selectedPosition must index into that order.
                    val values = MealTiming.entries.map { context.getString(it.titleRes) }.toTypedArray()
                    choose(values, effect.selectedPosition, ReceptionScheduleClickListener(this, 1))
                }
            }

            is ShowAdmissionTime -> {
                // The dialog opens at the time of the row with the same id; with no such row or no
                // time set, it opens at 08:00.
                val time = receptionScheduleAdapter.items
                    .filterIsInstance<app.selnerex.TimeOfTakingItem>()
                    .firstOrNull { it.id == effect.id }?.time ?: LocalTime.of(8, 0)
                // The listener carries effect.id, so the picked time goes back to that row; the
                // final true selects the 24-hour clock.
                TimePickerDialog(requireContext(), ReceptionTimeListener(this, effect.id), time.hour, time.minute, true).show()
            }

            is ShowDurationIntervalPicker -> {
                val context = requireContext()
                // Index i is i + 1 days; the listener sends the number of days.
                val values = Array(365) {
                    // For example, index 13 formats the plural with a count of 14.
                    context.resources.getQuantityString(R.plurals.medical_reminder_duration_days, it + 1, it + 1)
                }
                // effect.id is used as the preselected index, so an id of 13 highlights the 14-day
                // option.
                choose(values, effect.id, ReceptionScheduleClickListener(this, 0))
            }

            else -> Logger.unhandled()
        }
    }

    /** A single-choice list at [position]; a choice answers [listener] and closes the dialog. */
    private fun choose(values: Array<String>, position: Int, listener: ReceptionScheduleClickListener) {
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(values, position) { dialog, which ->
                listener.onClick(dialog, which)
                // The dialog is dismissed only after the listener has received the choice.
                dialog.dismiss()
            }
            .show()
    }
}
