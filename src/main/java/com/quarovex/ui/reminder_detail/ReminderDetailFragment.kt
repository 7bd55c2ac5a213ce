/*
 * Shows a reminder's detail form and validates it before submission. Three collectors observe the
 * view model's medication types, loaded reminder and delete result while the view is at least
 * STARTED. Each submit click opens or reuses a duration dialog, and each chosen duration runs
 * name, medication type, dosage and time checks in order. The first failing check shows a toast
 * and ends that pass. Because every step uses flatMapLatest, a newer emission cancels a check
 * still in progress.
 */
package com.quarovex.ui.reminder_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.quarovex.gorzdrav.R
import ep.DurationDialog
import fp.SelectionAdapter
import com.quarovex.databinding.ReminderDetailBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource
import to.MedicationTypeAdapter

class ReminderDetailFragment : Fragment() {

    private val viewModel: ReminderDetailViewModel by viewModels()

    private val reminderDetailComponent by lazy { ReminderDetailComponent.getInstance() }

    private val medicationTypeAdapter by lazy {
        MedicationTypeAdapter(SelectionAdapter.SelectionMode.SINGLE_CHOICE)
    }

    /**
     * Has no replay, so a click emitted before the submit chain starts collecting is dropped.
     */
    private val submitClicks = MutableSharedFlow<Unit>()

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ReminderDetailBinding.bind(view)

        val lifecycleOwner = viewLifecycleOwner
        // These collectors run in the view's scope, so they are cancelled when the view is
        // destroyed. They pause below STARTED and restart on return. A resource with null data
        // clears the list to empty.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.medicationTypes
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { resource -> setMedicationTypes(resource.data ?: emptyList<Any>()) }
        }
        lifecycleOwner.lifecycleScope.launch {
            viewModel.remind
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { resource -> onRemindLoaded(resource) }
        }
        lifecycleOwner.lifecycleScope.launch {
            viewModel.deleteResult
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { resource -> onRemindDeleted(resource) }
        }

        with(binding) {
            // Each step passes its result on only when its check succeeds.
            submitClicks
                .flatMapLatest {
                    // Reuse the dialog if it is already shown, otherwise open it with the current duration
                    val dialog = childFragmentManager.findFragmentByTag(DurationDialog.TAG) as? DurationDialog
                        ?: DurationDialog.newInstance(
                            36,
                            duration.text.toString()
                                .split(Regex(" "))
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0]
                                .toInt()
                        )
                    // The dialog's second argument is the first space-separated token of the
                    // duration field as an Int, so "14 days" gives 14. A non-numeric first token
                    // throws NumberFormatException.
                    dialog.show(childFragmentManager, DurationDialog.TAG)
                    // Every duration the dialog emits restarts the checks below; the duration
                    // value itself is not read by them.
                    dialog.selectedDuration
                }
                .flatMapLatest {
                    val text = name.text
                    // A null or empty name fails here, so the later checks do not run.
                    if (text != null && text.length != 0) {
                        flow { emit(true) }
                    } else {
                        errorFlow(R.string.message_empty_name)
                    }
                }
                .flatMapLatest {
                    // The adapter is in single-choice mode, so a null selection means no type was
                    // picked.
                    if (medicationTypeAdapter.selectedItem == null) {
                        errorFlow(R.string.message_empty_medication_type)
                    } else {
                        flow { emit(true) }
                    }
                }
                .flatMapLatest {
                    val text = dosage.text
                    if (text != null && text.length != 0) {
                        flow { emit(true) }
                    } else {
                        errorFlow(R.string.message_empty_dosage)
                    }
                }
                .flatMapLatest {
                    // This starts as a pass. The first time row with an empty date switches it to
                    // the error flow and stops the loop, so a container with zero rows passes.
                    var result: Flow<Boolean> = flow { emit(true) }
                    for (i in 0 until timesContainer.childCount) {
                        val date = timesContainer.getChildAt(i).findViewById<TextView>(R.id.date)
                        if (date.text.length == 0) {
                            result = errorFlow(R.string.message_empty_time)
                            break
                        }
                    }
                    result
                }
                .launchIn(lifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Shows the toast only when collected and emits nothing, so any step after it never runs.
     */
    private fun errorFlow(@StringRes message: Int): Flow<Boolean> = flow {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun setMedicationTypes(types: List<*>) {
        medicationTypeAdapter.submitList(types)
    }

    private fun onRemindLoaded(resource: Resource<*>) {
        viewModel.onRemindLoaded(resource)
    }

    private fun onRemindDeleted(resource: Resource<*>) {
        // Only a Boolean true pops the back stack; null data or false keeps the screen open.
        if (resource.data == true) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setMedicationTimeFields(date: TextView, time: Flow<String>) {
        date.apply {
            // The time flow is not tied to STARTED, so it updates the text until the view is
            // destroyed.
            time.onEach { text = it }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
