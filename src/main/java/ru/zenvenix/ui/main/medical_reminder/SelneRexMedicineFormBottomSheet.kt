package ru.zenvenix.ui.main.medical_reminder

import talnetra.MultiTypeAdapter
import android.content.DialogInterface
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
import errors.ViewBindingErrors
import logging.Logger
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reminder.SelneRexNavigator
import reminder.SelneRexState
import app.selnerex.SelneRexViewModel
import app.selnerex.TimeTableViewModel
import app.calendar.state.FormItemEvent
import app.calendar.state.FormListState
import app.calendar.state.ReminderAction
import app.ui.toolbar.ToolbarModel
import app.state4.TextValue
import uikit.navigateSafe
import uikit.setDebouncedOnClickListener
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

class SelneRexMedicineFormBottomSheet :
    MviBottomSheetFragment<FormListState, FormItemEvent, ReminderAction, SelneRexViewModel>() {
    override val viewModel: SelneRexViewModel by viewModel()
    override val screen = Screen2.NOT_DEFINED
    override val section = OrderSection.MEDICATION_REMINDER

    private var binding: EmptyStateBinding? = null

    private val navigator: SelneRexNavigator
        by lazy { SelneRexNavigator(findNavController()) }

    private val sharedViewModel: TimeTableViewModel
        by inject()

    private lateinit var formAdapter: MultiTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.bottom_sheet_medication_reminder_medicine_form, container, false)
        // missingId always holds the id being looked up, so if a lookup fails the error names that
        // first missing view. Later views are not checked.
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
        // This is reached only when one of the three views is missing. The error is reported and
        // null is returned instead of a view.
        ViewBindingErrors.missingView(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding stays set until the fragment is destroyed. The binding!! reads below depend
        // on onCreateView having succeeded before them.
        binding = null
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Any dismissal, including swipe or back, clears the form choice in the shared
        // TimeTableViewModel.
        sharedViewModel.updateForm(null)
    }

    override fun onStart() {
        super.onStart()
        expandBottomSheet()
    }

    override fun bindViews() {
        // The shared state is read once, when views are bound. The toolbar title does not follow
        // later changes to the medicine name.
        val state: SelneRexState = sharedViewModel.currentState()
        formAdapter = MultiTypeAdapter(viewModel::process)
        (binding!!.recyclerView as RecyclerView).apply {
            adapter = formAdapter
            addItemDecoration(
                DrawableDividerDecoration(
                    (binding!!.root as LinearLayout).context,
                    R.drawable.divider_decorator,
                    0,
                ),
            )
        }
        (binding!!.actionButton as ButtonView).setDebouncedOnClickListener(300L) {
            viewModel.process(ReminderAction.Next)
        }
        setupToolbar(state)
    }

    override fun handleState(state: FormListState) {
        // The whole list is replaced and redrawn on every state. Rows are not diffed.
        formAdapter.items.clear()
        formAdapter.items.addAll(state.items)
        formAdapter.notifyDataSetChanged()
        (binding!!.actionButton as ButtonView).isEnabled = state.isNextEnabled
    }

    override fun handleEffect(effect: FormItemEvent) {
        when (effect) {
            FormItemEvent.Close -> navigator.back()
            is FormItemEvent.OpenDosageForm -> {
                navigator.navController.navigateSafe(
                    R.id.action_nav_medical_reminder_medicine_form_bottom_sheet_to_medical_reminder_medicine_dosage_form_bottom_sheet,
                )
            }

            else -> Logger.unhandled()
        }
    }

    private fun setupToolbar(state: SelneRexState) {
        (binding!!.toolbar as ToolbarView).setup(
            ToolbarModel(
                title = TextValue(state.medicineName ?: ""),
                onBack = { viewModel.process(ReminderAction.Back) },
            ),
        )
    }

}
