package ru.zenvenix.ui.main.medical_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import appscope.AppUtils
import app.paging.DispatchLambda
import feedback.ui.ComponentAdapter
import ui.binding.MultiLayoutBinding
import ui.binding.SortSheetBinding
import dialogs.ActionSheetDialog
import app.actions.InvokeDispatcher
import intake.IntakeOption
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.collections2.ListUtils
import menu.MenuAdapter
import talnetra.MultiTypeAdapter
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import navargs.ArgumentsLazy
import app.navigation.AppNavigator
import reminder.IntakeSheetAction
import reminder.IntakeSheetProvider
import reminder.IntakeViewModel
import reminder.SelneRexNavigator
import app.selnerex.TimeTableIntakeArgs
import app.ui.handlers.ActionHandler
import remindermenu.IntakeMenuItem
import app.calendar.state.DialogAction
import app.calendar.state.IntakeState
import app.calendar.state.ReminderEvent
import app.calendar.state.SuspendAction
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import stores.ViewModelStoreLambda
import app.state4.UiUtils
import viewmodels.ViewModelLazyFactory
import views.ViewFinder

/**
 * График приема
 */
class SelneRexTimeTableIntakeBottomSheet : MviBottomSheetFragment<IntakeState, DialogAction, SuspendAction, IntakeViewModel>() {

    private var binding: MultiLayoutBinding? = null

    private lateinit var intakeAdapter: MultiTypeAdapter

    private val args: TimeTableIntakeArgs by ArgumentsLazy(TimeTableIntakeArgs::class, IntakeSheetProvider(this, 1))

    override val screen: Screen2 = Screen2.NOT_DEFINED
    override val defaultTags: OrderSection = OrderSection.MEDICATION_REMINDER

    override val viewModel: IntakeViewModel by run {
        val parameters = IntakeSheetAction(this, 1)
        val ownerProducer = ViewModelStoreLambda(this, 26)
        val scope = AppUtils.getKoinScope(this)
        val factoryProducer = InvokeDispatcher(ownerProducer, parameters, scope, 16)
        ViewModelLazyFactory.create(this, IntakeViewModel::class, ViewModelStoreLambda(ownerProducer, 27), factoryProducer)
    }

    private val navigatorLazy = lazy(IntakeSheetProvider(this, 0))

    private val navigator: SelneRexNavigator
        get() = navigatorLazy.value as SelneRexNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_medical_reminder_medicine_intake, container, false)
        // id always holds the last view looked up. When a lookup fails, the message names the
        // first missing view. The handle is only checked for presence.
        var id = R.id.handle
        if ((ViewFinder.findChildViewById(view, id) as CardView?) != null) {
            id = R.id.intake_time
            val intakeTime = ViewFinder.findChildViewById(view, id) as TextView?
            if (intakeTime != null) {
                id = R.id.ready_button
                val readyButton = ViewFinder.findChildViewById(view, id) as ButtonView?
                if (readyButton != null) {
                    id = R.id.rv_intake
                    val rvIntake = ViewFinder.findChildViewById(view, id) as RecyclerView?
                    if (rvIntake != null) {
                        id = R.id.today_tv
                        val today = ViewFinder.findChildViewById(view, id) as TextView?
                        if (today != null) {
                            val root = view as ConstraintLayout
                            binding = MultiLayoutBinding(root, intakeTime, readyButton, rvIntake, today, 1)
                            return root
                        }
                    }
                }
            }
        }
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The sheet is expanded each time it starts, so it never opens in its collapsed state.
     */
    override fun onStart() {
        super.onStart()

        expandSheet()
    }

    /**
     * The adapter and click listener need the binding, so this must run after onCreateView.
     */
    override fun injectDependencies() {
        intakeAdapter = MultiTypeAdapter(viewModel::process, 0)

        val binding = binding!!
        binding.rvIntake.adapter = intakeAdapter

        UiUtils.setClickListenerWithDelay(binding.readyButton, 300L, IntakeSheetAction(this, 0))
    }

    override fun handleEffect(effect: DialogAction) {
        when (effect) {
            DialogAction.Empty -> {
                (navigator as AppNavigator).onCancel()
            }
            is ReminderEvent -> {
                val context = requireContext()
                val listener = DispatchLambda(24, this, effect)
                val dialog = ActionSheetDialog(context, R.style.BottomSheetDialog)
                val sheetBinding = SortSheetBinding.inflate(LayoutInflater.from(context))
                // There is one menu item per IntakeOption entry, in declaration order.
                val list = ListUtils.toList(IntakeOption.entries).map { IntakeMenuItem(it) }

                dialog.setContentView(sheetBinding.root)

                val rv = sheetBinding.list
                rv.setHasFixedSize(false)
                val menuAdapter = MenuAdapter(context, ActionHandler(1, listener, dialog), 0.toByte())
                menuAdapter.submit(list)
                rv.adapter = menuAdapter

                dialog.show()
            }
            // Close dismisses the sheet directly, while Empty leaves through the navigator's
            // onCancel.
            DialogAction.Close -> {
                dismiss()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The whole intake list is replaced on every state. The date and time headers are recomputed
     * from the fixed time slot each time.
     */
    override fun handleState(state: IntakeState) {
        val adapter = intakeAdapter
        adapter.items.clear()
        adapter.items.addAll(state.intakeList)
        adapter.notifyDataSetChanged()

        binding!!.readyButton.isEnabled = state.isReadyButtonEnabled

        // The time slot is read in the device's default time zone. For example, a slot at 08:05
        // local time gives hh = 8 and mm = 5. How they are padded depends on the string resource.
        val date = Calendar.getInstance()
        // Reading args.timeSlot requires the "timeSlot" argument, which the time table screen
        // always puts.
        date.timeInMillis = args.timeSlot

        val hh = date.get(Calendar.HOUR_OF_DAY)
        val mm = date.get(Calendar.MINUTE)

        // "d MMMM" gives the day number and the full month name in the default locale.
        val format: DateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        binding!!.today.text = getString(R.string.medical_reminder_intake_date_header_text, format.format(date.time))
        binding!!.intakeTime.text = getString(R.string.medical_reminder_intake_time_header_text, hh, mm)
    }
}
