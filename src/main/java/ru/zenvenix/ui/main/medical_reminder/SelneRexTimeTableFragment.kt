package ru.zenvenix.ui.main.medical_reminder

import actions.FragmentAction
import alerts.ConfirmDialogBuilder
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import appscope.AppUtils
import booleans.isTrue
import bundles.BundleUtils
import app.filter.FilterAdapter
import app.paging.DispatchLambda
import colors.ContextColors
import feedback.ui.ComponentAdapter
import ui.binding.CardItemBinding
import ui.binding.SortSheetBinding
import dialogclicks.DialogClickAdapter
import dialoglisteners.DismissClickListener
import dialogs.ActionSheetDialog
import app.actions.InvokeDispatcher
import kotlinx.coroutines.launch
import menu.MenuAdapter
import talnetra.MultiTypeAdapter
import mvi.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import navargs.ArgumentsLazy
import app.navigation.AppNavigator
import reminder.ArgumentsProvider
import app.selnerex.CalendarAdapterItem
import app.selnerex.HorizontalSpaceDecoration
import app.selnerex.ItemKind
import reminder.SelneRexNavigator
import reminder.SelneRexNavigatorImpl
import app.selnerex.ScheduleViewModel
import app.selnerex.TimeTableAction
import app.selnerex.TimeTableArgs
import app.selnerex.TimeTableFragmentProvider
import app.selnerex.TimeTableIntakeArgs
import app.selnerex.TimeTableRowAction
import app.ui.handlers.ActionHandler
import remindermenu.ProductMenuAction
import remindermenu.ProductMenuItem
import app.calendar.state.CalendarState
import app.calendar.state.ChangeMedicineScheduleDialogEvent
import app.calendar.state.OpenAction
import app.calendar.state.OpenDosageFormEvent
import reminderstate.OpenIntake
import app.calendar.state.OpenOptionMenuEvent
import app.calendar.state.OpenProductDetails
import app.calendar.state.OpenSchedule
import app.calendar.state.ReminderMenuAction
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import app.ui.handlers.MedicineAction
import app.ui.handlers.MenuItem2
import stores.ViewModelStoreLambda
import app.ui.handlers.TrackingTimeItem
import app.state4.ResourceText
import app.state4.UiUtils
import viewmodels.ViewModelLazyFactory
import views.ViewFinder
import viewsetup.ViewSetup

class SelneRexTimeTableFragment : BaseMviFragment<CalendarState, OpenAction, ReminderMenuAction, ScheduleViewModel>(0) {

    private var binding: CardItemBinding? = null

    override val screen: Screen2 = Screen2.NOT_DEFINED
    override val defaultTags: OrderSection = OrderSection.MEDICATION_REMINDER

    private val timeTableArgs = ArgumentsLazy(TimeTableArgs::class, ArgumentsProvider(this, 3))

    override val viewModel: ScheduleViewModel by run {
        val parameters = TimeTableAction(this, 0)
        val ownerProducer = TimeTableFragmentProvider(this, 2)
        val scope = AppUtils.getKoinScope(this)
        val factoryProducer = InvokeDispatcher(ownerProducer, parameters, scope, 15)
        ViewModelLazyFactory.create(this, ScheduleViewModel::class, ViewModelStoreLambda(ownerProducer, 25), factoryProducer)
    }

    private val navigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TimeTableFragmentProvider(this, 0))
    private val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TimeTableFragmentProvider(this, 1))

    private lateinit var calendarAdapter: FilterAdapter
    private lateinit var timeTableAdapter: MultiTypeAdapter

    /**
     * The same navigator object is later cast to AppNavigator and SelneRexNavigatorImpl, so
     * the provided instance must implement both.
     */
    val navigator: SelneRexNavigator
        get() = navigatorLazy.value as SelneRexNavigator

    /**
     * start runs on every onCreate, including re-creation. It is launched in viewModelScope, so it
     * is tied to the ViewModel rather than the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scheduleViewModel = viewModel
        scheduleViewModel.viewModelScope.launch {
            scheduleViewModel.start(ReminderMenuAction(null))
        }
    }

    /**
     * id always holds the last view looked up. When a lookup fails, the message names the first
     * missing view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_medical_remimder_reception_list, container, false)
        var id = R.id.add_medicine_button
        val addMedicineButton = ViewFinder.findChildViewById(view, id) as ButtonView?
        if (addMedicineButton != null) {
            id = R.id.button_container
            // button_container and content are only checked for presence. They are not kept in the
            // binding.
            if ((ViewFinder.findChildViewById(view, id) as LinearLayout?) != null) {
                id = R.id.calendar_container
                val calendarContainer = ViewFinder.findChildViewById(view, id) as LinearLayout?
                if (calendarContainer != null) {
                    id = R.id.content
                    if ((ViewFinder.findChildViewById(view, id) as LinearLayout?) != null) {
                        id = R.id.current_date
                        val currentDate = ViewFinder.findChildViewById(view, id) as TextView?
                        if (currentDate != null) {
                            id = R.id.rv_calendar
                            val rvCalendar = ViewFinder.findChildViewById(view, id) as RecyclerView?
                            if (rvCalendar != null) {
                                id = R.id.rv_medicine
                                val rvMedicine = ViewFinder.findChildViewById(view, id) as RecyclerView?
                                if (rvMedicine != null) {
                                    id = R.id.telvoriaControl
                                    val telvoriaControl = ViewFinder.findChildViewById(view, id) as TelvoriaControlView?
                                    if (telvoriaControl != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
                                        if (toolbar != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws.
                                            val root = view as ConstraintLayout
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
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSetup.onViewCreated(this)
    }

    /**
     * All binding!! uses assume initViews runs after onCreateView has set the binding.
     */
    override fun initViews() {
        calendarAdapter = FilterAdapter(requireContext(), FragmentAction(this, 8))
        binding!!.rvCalendar.apply {
            addItemDecoration(HorizontalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.medical_reminder_calendar_item_offset_horizontal)))
            adapter = calendarAdapter
            // With no item animator, selection changes in the calendar redraw without the default
            // change animation.
            itemAnimator = null
        }

        timeTableAdapter = MultiTypeAdapter(viewModel::process, '\u0000')
        binding!!.rvMedicine.adapter = timeTableAdapter

        binding!!.toolbar.setup(TrackingTimeItem(
            title = ResourceText(R.string.medical_reminder_time_table_screen_title),
            onAction = TimeTableAction(this, 1)
        ))

        // Taps are handled with a 300 ms delay guard.
        UiUtils.setClickListenerWithDelay(binding!!.addMedicineButton, 300L, TimeTableAction(this, 2))

        binding!!.telvoriaControl.bind(
            MenuItem2(
                MedicineAction(
                    ResourceText(R.string.medical_reminder_time_table_telvoria_view_left_title),
                    null,
                    null,
                    TimeTableAction(this, 3)
                ),
                MedicineAction(
                    ResourceText(R.string.medical_reminder_time_table_telvoria_view_right_title),
                    null,
                    null,
                    TimeTableAction(this, 4)
                ),
                true))
    }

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
            is OpenOptionMenuEvent -> {
                val isBundle = effect.isBundle.isTrue()

                val context = requireContext()
                val listener = DispatchLambda(23, this, effect)
                val dialog = ActionSheetDialog(context, R.style.BottomSheetDialog)
                val sheetBinding = SortSheetBinding.inflate(LayoutInflater.from(context))

                val changeSchedule = ProductMenuAction.CHANGE_MEDICINE_SCHEDULE
                val deleteMedicine = ProductMenuAction.DELETE_MEDICINE
                // Both menus share the change-schedule and delete actions. The bundle menu swaps
                // the product card entry for a dosage-form change and is listed in a different
                // order.
                val medicineItems = listOf(
                    ProductMenuItem(context.getString(R.string.medical_reminder_time_table_product_menu_change_scheduler_text), changeSchedule),
                    ProductMenuItem(context.getString(R.string.medical_reminder_time_table_product_menu_to_product_card_text), ProductMenuAction.TO_MEDICINE_DETAILS),
                    ProductMenuItem(context.getString(R.string.medical_reminder_time_table_product_menu_delete_product_text), deleteMedicine)
                )
                val bundleItems = listOf(
                    ProductMenuItem(context.getString(R.string.medical_reminder_time_table_product_menu_change_dosage_text), ProductMenuAction.CHANGE_MEDICINE_DOSAGE_FORM),
                    ProductMenuItem(context.getString(R.string.medical_reminder_time_table_product_menu_change_scheduler_text), changeSchedule),
                    ProductMenuItem(context.getString(R.string.medical_reminder_time_table_product_menu_delete_product_text), deleteMedicine)
                )

                dialog.setContentView(sheetBinding.root)

                val rv = sheetBinding.list
                // Menu height follows its item count, so fixed size is turned off.
                rv.setHasFixedSize(false)
                val menuAdapter = MenuAdapter(context, ActionHandler(0, listener, dialog))
                // An isBundle that is not true picks the medicine menu.
                menuAdapter.submit(if (isBundle) bundleItems else medicineItems)
                rv.adapter = menuAdapter

                dialog.show()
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

    /**
     * Every state replaces the whole row list and rebinds all rows. No diff is computed for the
     * medicine list.
     */
    override fun handleState(state: CalendarState) {
        val adapter = timeTableAdapter
        adapter.items.clear()
        adapter.items.addAll(state.items)
        adapter.notifyDataSetChanged()

        // The calendar shows only in SCHEDULER mode and the add button only in MEDICINE mode. Any
        // other mode hides both.
        binding!!.calendarContainer.isGone = state.mode != ItemKind.SCHEDULER
        binding!!.addMedicineButton.isVisible = state.mode == ItemKind.MEDICINE
        binding!!.telvoriaControl.setSelectedOne(state.mode == ItemKind.SCHEDULER)

        val wasEmpty = calendarAdapter.itemCount == 0

        // wasEmpty is read before submitList because the adapter count changes once the diff is
        // applied. The callback runs after the list is committed. It scrolls to the selected day
        // only on the first fill, so later state updates keep the user's scroll position.
        calendarAdapter.differ.submitList(state.calendarItems) {
            // If no calendar item is selected, the callback returns early, so neither the scroll
            // nor the date header update happens.
            val selected = state.calendarItems.firstOrNull { it.isSelected } ?: return@submitList
            if (wasEmpty) {
                binding!!.rvCalendar.scrollToPosition(state.calendarItems.indexOf(selected))
            }
            updateCurrentDate(selected)
        }
    }

    fun updateCurrentDate(item: CalendarAdapterItem) {
        val date = item.timestamp
        val dayName = item.dayName

        val day = when {
            DateUtils.isToday(date) -> resources.getString(R.string.medical_reminder_today)
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day. This fits in Int and widens to Long
            // against the timestamp. If the timestamp minus one day is today, the timestamp is
            // tomorrow.
            DateUtils.isToday(date - 1000 * 60 * 60 * 24) -> resources.getString(R.string.medical_reminder_tomorrow)
            // If the timestamp plus one day is today, the timestamp is yesterday.
            DateUtils.isToday(date + 1000 * 60 * 60 * 24) -> resources.getString(R.string.medical_reminder_yesterday)
            else -> ""
        }

        // With a relative day the text is "<day>, <dayNumber> <dayName>", and the year is left
        // out. Any other date gets "<dayNumber> <dayName>, <year>".
        binding!!.currentDate.text = if (day.isNotEmpty()) "$day, ${item.dayNumber} $dayName" else "${item.dayNumber} $dayName, ${item.year}"
    }
}
