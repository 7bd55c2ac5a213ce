/*
 * Lets the user pick the medicine form for the reminder being written, in a bottom sheet with a
 * list, a next button and a toolbar. onCreateView finds the three child views by id and wraps them
 * in EmptyStateBinding; bindViews and handleState reach them through binding!!, so both need that
 * lookup to have succeeded first. The list adapter sends item events to SelneRexViewModel, and
 * each FormListState then refills the list and sets whether the button is enabled. The button and
 * the toolbar close call MedicineFormAction with kinds 0 and 1, while the toolbar title is the
 * product name from the shared TimeTableViewModel.
 */
package ru.zenvenix.ui.main.medical_reminder

import talnetra.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.EmptyStateBinding
import app.list.decoration.DrawableDividerDecoration
import errors.Failures
import logging.Logger
import app.selnerex.MedicineFormAction
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reminder.SelneRexNavigator
import app.navigation.AuthCallback
import app.selnerex.SelneRexViewModel
import app.selnerex.TimeTableViewModel
import app.calendar.state.CloseEffect
import app.calendar.state.FormItemEvent
import app.calendar.state.FormListState
import app.calendar.state.ReminderAction
import app.ui.toolbar.ToolbarModel
import app.state4.TextValue
import uikit.setDebouncedOnClickListener
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

class SelneRexMedicineFormBottomSheet :
    MviBottomSheetFragment<FormListState, ReminderAction, FormItemEvent, SelneRexViewModel>() {
    override val viewModel: SelneRexViewModel by viewModel()
    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.MEDICATION_REMINDER

    private var binding: EmptyStateBinding? = null

    val navigator: AuthCallback
        by lazy { get<SelneRexNavigator> { parametersOf(findNavController()) } }

    val sharedViewModel: TimeTableViewModel
        by inject()

    private lateinit var formAdapter: MultiTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.bottom_sheet_medication_reminder_medicine_form, container, false)
        // missingId always holds the id being looked up, so the failure message names the first
        // absent child; for example, with next_button found and rv_forms absent, it names
        // rv_forms.
        var missingId = R.id.next_button
        val nextButton = ViewBindings.findChildViewById<ButtonView>(view, missingId)
        if (nextButton != null) {
            missingId = R.id.rv_forms
            val formsList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (formsList != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, missingId)
                if (toolbar != null) {
                    val root = view as LinearLayout
                    binding = EmptyStateBinding(root, nextButton, formsList, toolbar, 1)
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
        // The shared state is read once, so the toolbar title does not follow later changes to the
        // product name.
        val state = sharedViewModel.getState()
        // Item events from the rows go straight into viewModel.handleEvent.
        formAdapter = MultiTypeAdapter(viewModel::handleEvent, 0.toByte())
        (binding!!.title as RecyclerView).apply {
            adapter = formAdapter
            addItemDecoration(
                DrawableDividerDecoration(
                    (binding!!.root as LinearLayout).context,
                    R.drawable.divider_decorator,
                    0,
                ),
            )
        }
        (binding!!.icon as ButtonView).setDebouncedOnClickListener(300L) {
            // Kind 0 is the next button's action; the listener is registered with a 300 ms window.
            MedicineFormAction(this, 0).invoke()
        }
        setupToolbar(state)
    }

    override fun handleState(state: FormListState) {
        (formAdapter.items as ArrayList<Any?>).clear()
        (formAdapter.items as ArrayList<Any?>).addAll(state.formsNameList)
        // The whole list is replaced on every state and every row is redrawn; the casts require
        // the adapter's items to be an ArrayList.
        formAdapter.notifyDataSetChanged()
        (binding!!.icon as ButtonView).isEnabled = state.isButtonEnabled
    }

    override fun handleEffect(effect: ReminderAction) {
        when (effect) {
            // Only CloseEffect is handled, by popping this sheet off the back stack; any other
            // effect is logged as unhandled.
            CloseEffect -> findNavController().popBackStack()
            else -> Logger.unhandled()
        }
    }

    /**
     * A null productName gives an empty title; kind 1 is the close action.
     */
    private fun setupToolbar(state: app.selnerex.ReminderDomainModel) {
        (binding!!.subtitle as ToolbarView).setup(
            ToolbarModel(
                title = TextValue(state.productName ?: ""),
                closeAction = MedicineFormAction(this, 1),
            ),
        )
    }

}
