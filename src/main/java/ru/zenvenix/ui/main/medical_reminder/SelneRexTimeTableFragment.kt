/*
 * Shows the medication reminder time table: a toolbar, a two-button control that switches between
 * a schedule view with a horizontal strip of days and a medicine view with an add button, and a
 * list of rows under them. onCreate launches the view model's start, initViews builds the adapters
 * and wires every click to viewModel.onAction, and the handleState and handleEffect overrides
 * receive CalendarState and OpenAction values. handleState replaces the row list, shows or hides
 * views by timeTableState, and updates the date header once the new day list is applied.
 * handleEffect turns each effect into navigation, an action sheet, or a confirmation dialog. The
 * binding exists only from onCreateView to onDestroyView, and initViews and handleState read it
 * with !!, so they must run inside that window.
 */
package ru.zenvenix.ui.main.medical_reminder

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialog.ConfirmDialogBuilder
import app.filter.FilterAdapter
import app.ui.DismissClickListener
import feedback.ui.ComponentAdapter
import ui.binding.CardItemBinding
import kotlinx.coroutines.launch
import talnetra.MultiTypeAdapter
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.navigation.AppNavigator
import app.selnerex.CalendarAdapterItem
import app.selnerex.HorizontalSpaceDecoration
import app.selnerex.ItemKind
import reminder.SelneRexNavigator
import app.selnerex.ScheduleViewModel
import app.selnerex.TimeTableArgs
import app.selnerex.TimeTableFragmentProvider
import app.selnerex.TimeTableRowAction
import app.calendar.state.CalendarState
import app.calendar.state.ChangeMedicineScheduleDialogEvent
import app.calendar.state.OnCalendarItemClicked
import app.calendar.state.OnMedicineTabSelected
import app.calendar.state.OnScheduleTabSelected
import app.calendar.state.OpenAction
import app.calendar.state.OpenDosageFormEvent
import app.calendar.state.OpenOptionMenuEvent
import app.cards.CardsAdapter
import app.paging.DispatchLambda
import app.ui.handlers.ActionHandler
import app.ui.handlers.MedicineAction
import app.ui.handlers.MenuItem2
import dialogs.ActionSheetDialog
import ui.binding.SortSheetBinding
import app.calendar.state.OpenProductDetails
import app.calendar.state.OpenSchedule
import app.calendar.state.OpenScheduleDetails
import app.selnerex.TimeTableIntakeArgs
import app.calendar.state.ReminderMenuAction
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import telvoria.ButtonModel
import telvoria.TelvoriaControlModel
import app.state4.ResourceText
import app.state4.UiUtils
import app.ui.toolbar.ToolbarModel
import systembars.setStatusBarColor

class SelneRexTimeTableFragment : BaseMviFragment<CalendarState, OpenAction, ReminderMenuAction, ScheduleViewModel>(0) {

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView; the !!
     * reads throw a NullPointerException outside that window.
     */
    private var binding: CardItemBinding? = null

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.MEDICATION_REMINDER

    /**
     * Read lazily from the fragment's arguments, so it is first evaluated when the viewModel
     * delegate builds the view model with parametersOf.
     */
    private val timeTableArgs: TimeTableArgs by navArgs()

    /** Koin's view model with the screen's arguments (app.di6.ServiceFactory 12). */
    override val viewModel: ScheduleViewModel by viewModel { parametersOf(timeTableArgs) }

    /**
     * Both lazies use the synchronized mode, so each provider value is computed once, even if it
     * is first read from more than one thread; navigatorLazy backs the navigator property below.
     */
    private val navigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TimeTableFragmentProvider(this, 0))
    private val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TimeTableFragmentProvider(this, 1))

    /**
     * Both adapters are created in initViews, and handleState reads both, so a state that arrives
     * before initViews would throw UninitializedPropertyAccessException.
     */
    private lateinit var calendarAdapter: FilterAdapter
    private lateinit var timeTableAdapter: MultiTypeAdapter

    /**
     * The same navigator object is later cast to AppNavigator and SelneRexNavigatorImpl, so
     * the provided instance must implement both.
     */
    internal val navigator: SelneRexNavigator
        get() = navigatorLazy.value as SelneRexNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scheduleViewModel = viewModel
        // The Koin view model outlives a recreated fragment, but onCreate runs again after
        // recreation, so start can be launched more than once on the same instance.
        scheduleViewModel.viewModelScope.launch {
            scheduleViewModel.start()
        }
    }

    /**
     * Each required child is looked up in turn, and id is reassigned before every lookup, so the
     * failure message names the first view that is missing; for example, with rv_calendar absent
     * it reports that id. button_container and content are only checked for presence and are not
     * kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_medical_remimder_reception_list, container, false)
        var id = R.id.add_medicine_button
        val addMedicineButton = ViewBindings.findChildViewById<View>(view, id) as ButtonView?
        if (addMedicineButton != null) {
            id = R.id.button_container
            if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                id = R.id.calendar_container
                val calendarContainer = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                if (calendarContainer != null) {
                    id = R.id.content
                    if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                        id = R.id.current_date
                        val currentDate = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (currentDate != null) {
                            id = R.id.rv_calendar
                            val rvCalendar = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                            if (rvCalendar != null) {
                                id = R.id.rv_medicine
                                val rvMedicine = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                                if (rvMedicine != null) {
                                    id = R.id.telvoriaControl
                                    val telvoriaControl = ViewBindings.findChildViewById<View>(view, id) as TelvoriaControlView?
                                    if (telvoriaControl != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<View>(view, id) as ToolbarView?
                                        if (toolbar != null) {
                                            val root = view as ConstraintLayout
                                            // The time table views go into CardItemBinding's
                                            // shared slots; the private extension getters at the
                                            // end of this file read them back under their own
                                            // names.
                                            binding = CardItemBinding(root, addMedicineButton, calendarContainer, currentDate, rvCalendar,
                                                rvMedicine, telvoriaControl, toolbar, 0)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; if fail returns, onCreateView returns null and binding
        // stays null.
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view tree be collected, because the fragment
        // can outlive its view.
        binding = null
    }

    override fun initViews() {
        // A tapped day becomes an OnCalendarItemClicked action; the view model decides which day
        // is selected, and handleState shows the result.
        calendarAdapter = FilterAdapter(requireContext()) { day: CalendarAdapterItem -> viewModel.onAction(OnCalendarItemClicked(day)) }
        binding!!.rvCalendar.apply {
            addItemDecoration(HorizontalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.medical_reminder_calendar_item_offset_horizontal)))
            adapter = calendarAdapter
            // With no item animator, selection changes redraw the day cells at once instead of
            // running change animations.
            itemAnimator = null
        }

        // Row actions go to viewModel.onAction directly, with no handling in the fragment.
        timeTableAdapter = MultiTypeAdapter(viewModel::onAction, '\u0000')
        binding!!.rvMedicine.adapter = timeTableAdapter

        binding!!.toolbar.setup(ToolbarModel(
            title = ResourceText(R.string.medical_reminder_time_table_screen_title),
            closeAction = { navigator.onCancel() }
        ))

        // Clicks go through UiUtils with a 300 ms value and then navigate from this screen to
        // medicine search.
        UiUtils.setClickListenerWithDelay(binding!!.addMedicineButton, 300L) {
            with(UiUtils) { navigator.navController.navigateTo(R.id.action_nav_medical_reminder_time_table_fragment_to_medical_reminder_search) }
        }

        // The left button sends OnScheduleTabSelected and the right one sends
        // OnMedicineTabSelected; handleState then sets the selected button from timeTableState, so
        // the state decides what is highlighted.
        binding!!.telvoriaControl.bind(
            TelvoriaControlModel(
                ButtonModel(
                    ResourceText(R.string.medical_reminder_time_table_telvoria_view_left_title),
                    null,
                    null,
                    { viewModel.onAction(OnScheduleTabSelected) }
                ),
                ButtonModel(
                    ResourceText(R.string.medical_reminder_time_table_telvoria_view_right_title),
                    null,
                    null,
                    { viewModel.onAction(OnMedicineTabSelected) }
                ),
                true))
    }

    /**
     * Effects not listed here are only logged, so an unknown effect does not crash the screen.
     */
    override fun handleEffect(effect: OpenAction) {
        when (effect) {
            is OpenAction.Empty -> {
                (navigator as AppNavigator).onCancel()
            }
            is OpenScheduleDetails -> {
                // The time slot goes into a map, is wrapped in TimeTableIntakeArgs, and is then
                // copied back into a Bundle under "timeSlot"; the intake bottom sheet reads it as
                // epoch milliseconds for its header. The containsKey check always passes because
                // the key was just set, and the cast needs effect.timeSlot to be a Long or it
                // throws ClassCastException.
                val arguments = HashMap<String, Any>()
                arguments["timeSlot"] = effect.timeSlot
                val intakeArgs = TimeTableIntakeArgs(arguments)
                val bundle = Bundle()
                val intakeArguments = intakeArgs.arguments
                if (intakeArguments.containsKey("timeSlot")) {
                    bundle.putLong("timeSlot", intakeArguments["timeSlot"] as Long)
                }
                with(UiUtils) {
                    navigator.navController.navigateTo(
                        R.id.action_nav_medical_reminder_reception_fragment_to_medical_reminder_time_table_intake_bottom_sheet, bundle)
                }
            }
            is OpenOptionMenuEvent -> {
                // isBundle picks the menu: bundle items start with changing the dosage form, and
                // single medicines offer the product card instead; both menus end with change
                // schedule and delete.
                val isBundle = effect.isBundle

                val context = requireContext()
                // The listener captures this effect, so a chosen menu item can be tied back to the
                // row that opened the menu.
                val listener = DispatchLambda(23, this, effect)
                val dialog = ActionSheetDialog(context, R.style.BottomSheetDialog)
                val sheetBinding = SortSheetBinding.inflate(LayoutInflater.from(context))

                val changeSchedule = MedicineAction.CHANGE_MEDICINE_SCHEDULE
                val deleteMedicine = MedicineAction.DELETE_MEDICINE
                val medicineItems = listOf(
                    MenuItem2(context.getString(R.string.medical_reminder_time_table_product_menu_change_scheduler_text), changeSchedule),
                    MenuItem2(context.getString(R.string.medical_reminder_time_table_product_menu_to_product_card_text), MedicineAction.TO_MEDICINE_DETAILS),
                    MenuItem2(context.getString(R.string.medical_reminder_time_table_product_menu_delete_product_text), deleteMedicine)
                )
                val bundleItems = listOf(
                    MenuItem2(context.getString(R.string.medical_reminder_time_table_product_menu_change_dosage_text), MedicineAction.CHANGE_MEDICINE_DOSAGE_FORM),
                    MenuItem2(context.getString(R.string.medical_reminder_time_table_product_menu_change_scheduler_text), changeSchedule),
                    MenuItem2(context.getString(R.string.medical_reminder_time_table_product_menu_delete_product_text), deleteMedicine)
                )

                // The content view is set before the adapter is attached and the dialog is shown,
                // so the list is filled when the sheet first appears.
                dialog.setContentView(sheetBinding.root)

                val rv = sheetBinding.list
                rv.setHasFixedSize(false)
                // The handler gets both the listener and the dialog instance, so item clicks can
                // reach the dialog as well as the listener.
                val menuAdapter = CardsAdapter(context, ActionHandler(0, listener, dialog))
                menuAdapter.submitList(if (isBundle) bundleItems else medicineItems)
                rv.adapter = menuAdapter

                dialog.show()
            }
            is OpenProductDetails -> {
                (navigator as AppNavigator).onSuccess(effect.productId, null, effect.isBundle)
            }
            is OpenDosageFormEvent -> {
                // Both bottom sheets receive the reminder under the key "reminderId".
                val bundle = bundleOf("reminderId" to effect.reminderId)
                with(UiUtils) { navigator.navController.navigateTo(R.id.toDosageFormBottomSheet, bundle) }
            }
            is OpenSchedule -> {
                val bundle = bundleOf("reminderId" to effect.reminderId)
                with(UiUtils) { navigator.navController.navigateTo(R.id.toScheduleBottomSheet, bundle) }
            }
            is ChangeMedicineScheduleDialogEvent -> {
                val context = requireContext()
                // Tapping the positive button runs TimeTableRowAction with this effect; the
                // negative button only dismisses through DismissClickListener.
                val onContinue = TimeTableRowAction(this, effect, 0)
                val builder = ConfirmDialogBuilder(context, 0)
                builder.setMessage(context.getString(R.string.medical_reminder_alert_change_schedule_message))
                builder.positiveButton(R.string.medical_reminder_continue_label) { _, _ -> onContinue.invoke() }
                builder.negativeButton(R.string.medical_reminder_cansel_button_label, DismissClickListener()::onClick)
                val dialog = builder.show()
                // The button colors are set after show because AlertDialog.getButton returns null
                // until the dialog has been created.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.grey_1200))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.system_error))
            }
            else -> Logger.unhandled()
        }
    }

    /**
     * The row list is replaced in place through the adapter's backing list, which must be a
     * mutable ArrayList or the cast throws; notifyDataSetChanged then redraws every row.
     */
    override fun handleState(state: CalendarState) {
        val adapter = timeTableAdapter
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as ArrayList<Any?>
        items.clear()
        items.addAll(state.items)
        adapter.notifyDataSetChanged()

        // SCHEDULER shows the day strip and hides the add button, MEDICINE does the reverse, and
        // any other ItemKind hides both.
        binding!!.calendarContainer.isGone = state.timeTableState != ItemKind.SCHEDULER
        binding!!.addMedicineButton.isVisible = state.timeTableState == ItemKind.MEDICINE
        binding!!.telvoriaControl.setSelectedOne(state.timeTableState == ItemKind.SCHEDULER)

        // Captured before submitList because the count changes once the diff is applied; scrolling
        // only when the strip was empty moves it to the selected day on the first fill, and later
        // updates leave the user's scroll position alone.
        val wasEmpty = calendarAdapter.itemCount == 0

        calendarAdapter.differ.submitList(state.calendarItems) {
            // With no selected day, the callback returns early and the header keeps its previous
            // text.
            val selected = state.calendarItems.firstOrNull { it.isSelected } ?: return@submitList
            if (wasEmpty) {
                binding?.rvCalendar?.scrollToPosition(state.calendarItems.indexOf(selected))
            }
            // This runs in the commit callback, so the header follows the list that is actually on
            // screen, not one still being diffed.
            updateCurrentDate(selected)
        }
    }

    /**
     * Picks a relative day by shifting the timestamp by one day in either direction; for example,
     * when today is the 10th, an item on the 11th minus one day falls on today, so it reads as
     * tomorrow. The day length is computed as an Int, 86,400,000, which fits, and is widened to
     * Long in the arithmetic.
     */
    fun updateCurrentDate(item: CalendarAdapterItem) {
        val date = item.timestamp
        // The month (set by ScheduleViewModel.createDay and read nowhere else); the strip shows the weekday.
        val month = item.month

        val day = when {
            DateUtils.isToday(date) -> resources.getString(R.string.medical_reminder_today)
            DateUtils.isToday(date - 1000 * 60 * 60 * 24) -> resources.getString(R.string.medical_reminder_tomorrow)
            DateUtils.isToday(date + 1000 * 60 * 60 * 24) -> resources.getString(R.string.medical_reminder_yesterday)
            else -> ""
        }

        // With a relative day the text is "<day>, <dayNumber> <month>", and the year is left
        // out. Any other date gets "<dayNumber> <month>, <year>".
        binding?.currentDate?.text = if (day.isNotEmpty()) "$day, ${item.dayNumber} $month" else "${item.dayNumber} $month, ${item.year}"
    }
}

/** The time table's views in CardItemBinding's shared fields (the 9-argument constructor, type 0). */
private val CardItemBinding.addMedicineButton get() = iconButton as ButtonView
private val CardItemBinding.calendarContainer get() = bonusView as LinearLayout
private val CardItemBinding.currentDate get() = dateText as TextView
private val CardItemBinding.rvCalendar get() = counterButton as RecyclerView
private val CardItemBinding.rvMedicine get() = imageView as RecyclerView
private val CardItemBinding.telvoriaControl get() = priceView as TelvoriaControlView
private val CardItemBinding.toolbar get() = titleText as ToolbarView
