/*
 * Bottom sheet that lists the intakes for one time of taking, given by timeSlot in its navigation
 * arguments, with a header showing that date and hour and minute, and a ready button. The view
 * model is built from the parameters that SelneRexTimeTableIntakeAction(this, 1) returns, rows
 * send their actions to viewModel.onAction, and handleState refreshes the list, the ready button's
 * enabled flag and the header. handleEffect closes through the navigator, dismisses the sheet, or
 * opens an action sheet with one entry per SuspendMode. The binding is created in onCreateView and
 * cleared in onDestroy, and bindViews must run before handleState because it creates the adapter.
 */
package ru.zenvenix.ui.main.medical_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import app.paging.DispatchLambda
import feedback.ui.ComponentAdapter
import ui.binding.MultiLayoutBinding
import ui.binding.SortSheetBinding
import dialogs.ActionSheetDialog
import reminder.SuspendMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.cards.CardsAdapter
import talnetra.MultiTypeAdapter
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.navigation.AppNavigator
import app.selnerex.BottomSheetProvider
import app.selnerex.MedicineRemindersViewModel
import app.selnerex.SelneRexTimeTableIntakeAction
import reminder.SelneRexNavigator
import app.selnerex.TimeTableIntakeArgs
import app.ui.handlers.ActionHandler
import app.ui.handlers.TrackingTimeItem
import app.calendar.state.DialogAction
import app.calendar.state.IntakeState
import app.calendar.state.OpenSuspendDialog
import app.calendar.state.ReminderEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import app.state4.UiUtils
import views.ViewFinder

/**
 * График приема
 */
class SelneRexTimeTableIntakeBottomSheet : MviBottomSheetFragment<IntakeState, DialogAction, ReminderEvent, MedicineRemindersViewModel>() {

    /**
     * Cleared only in onDestroy, so it still points at the last inflated views after onDestroyView
     * until the fragment itself is destroyed.
     */
    private var binding: MultiLayoutBinding? = null

    private lateinit var intakeAdapter: MultiTypeAdapter

    @Suppress("UNCHECKED_CAST")
    val args: TimeTableIntakeArgs by NavArgsLazy(TimeTableIntakeArgs::class, BottomSheetProvider(this, 1) as () -> Bundle)

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.MEDICATION_REMINDER

    /** Koin's view model with the sheet's time of taking (app.di6.ServiceFactory 13). */
    override val viewModel: MedicineRemindersViewModel by viewModel { SelneRexTimeTableIntakeAction(this, 1).invoke() as ParametersHolder }

    /**
     * Uses the default synchronized lazy, so the provider runs once.
     */
    private val navigatorLazy = lazy(BottomSheetProvider(this, 0))

    private val navigator: SelneRexNavigator
        get() = navigatorLazy.value as SelneRexNavigator

    /**
     * Same lookup pattern as the time table screen: id is updated before each lookup so that the
     * error names the first missing view; the handle card is checked but not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_medical_reminder_medicine_intake, container, false)
        var id = R.id.handle
        if ((ViewFinder.findChildViewById<View>(view, id) as CardView?) != null) {
            id = R.id.intake_time
            val intakeTime = ViewFinder.findChildViewById<View>(view, id) as TextView?
            if (intakeTime != null) {
                id = R.id.ready_button
                val readyButton = ViewFinder.findChildViewById<View>(view, id) as ButtonView?
                if (readyButton != null) {
                    id = R.id.rv_intake
                    val rvIntake = ViewFinder.findChildViewById<View>(view, id) as RecyclerView?
                    if (rvIntake != null) {
                        id = R.id.today_tv
                        val today = ViewFinder.findChildViewById<View>(view, id) as TextView?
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

    override fun onStart() {
        super.onStart()

        // expandSheet is called on every start, not only the first, so returning to the sheet
        // calls it again.
        expandSheet()
    }

    override fun bindViews() {
        intakeAdapter = MultiTypeAdapter(viewModel::onAction, 0)

        val binding = binding!!
        binding.rvIntake.adapter = intakeAdapter

        // Ready clicks run SelneRexTimeTableIntakeAction with index 0, and the same class with
        // index 1 supplies the view model's parameters.
        val onReady = SelneRexTimeTableIntakeAction(this, 0)
        UiUtils.setClickListenerWithDelay(binding.readyButton, 300L) { onReady.invoke() }
    }

    override fun handleEffect(effect: DialogAction) {
        when (effect) {
            is DialogAction.Empty -> {
                (navigator as AppNavigator).onCancel()
            }
            is OpenSuspendDialog -> {
                val context = requireContext()
                val listener = DispatchLambda(24, this, effect)
                val dialog = ActionSheetDialog(context, R.style.BottomSheetDialog)
                val sheetBinding = SortSheetBinding.inflate(LayoutInflater.from(context))
                // There is one menu item per SuspendMode entry, in declaration order.
                val list = SuspendMode.entries.map { TrackingTimeItem(it) }

                dialog.setContentView(sheetBinding.root)

                val rv = sheetBinding.list
                rv.setHasFixedSize(false)
                // Each chosen suspend item goes to the listener, which captures this effect.
                val menuAdapter = CardsAdapter(context, ActionHandler(1, listener, dialog), 0.toByte())
                menuAdapter.submitList(list)
                rv.adapter = menuAdapter

                dialog.show()
            }
            is DialogAction.Close -> {
                // Close dismisses this sheet directly, while Empty leaves through the navigator.
                dismiss()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun handleState(state: IntakeState) {
        val adapter = intakeAdapter
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as ArrayList<Any?>
        // The list is replaced in place, as on the time table screen; the adapter's items must be
        // a mutable ArrayList.
        items.clear()
        items.addAll(state.intakeList)
        adapter.notifyDataSetChanged()

        binding!!.readyButton.isEnabled = state.isReadyButtonEnabled

        val date = Calendar.getInstance()
        // The time slot is epoch milliseconds, read in the default time zone, so the shown date
        // and hour follow the device's zone.
        date.timeInMillis = args.timeSlot

        val hh = date.get(Calendar.HOUR_OF_DAY)
        val mm = date.get(Calendar.MINUTE)

        // A new formatter is made on each state; "d MMMM" gives the day and full month name, for
        // example "7 March" in an English locale.
        val format: DateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        binding!!.today.text = getString(R.string.medical_reminder_intake_date_header_text, format.format(date.time))
        // hh and mm are passed as numbers, and the string resource decides how they are padded and
        // joined.
        binding!!.intakeTime.text = getString(R.string.medical_reminder_intake_time_header_text, hh, mm)
    }
}

/**
 * The sheet's views in MultiLayoutBinding's shared fields (the six-argument constructor whose third argument is a
 * TextView, kind 1: icon, divider, description, title).
 */
private val MultiLayoutBinding.intakeTime get() = icon as TextView
private val MultiLayoutBinding.readyButton get() = divider as ButtonView
private val MultiLayoutBinding.rvIntake get() = description as RecyclerView
private val MultiLayoutBinding.today get() = title as TextView
