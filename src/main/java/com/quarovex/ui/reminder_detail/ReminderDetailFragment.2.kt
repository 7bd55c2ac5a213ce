/*
 * Shows and edits one reminder, where a remindId of -1 means a new one and any other id loads a
 * stored one. Taps on the duration, start date, repeat and time fields open dialogs, and each
 * dialog's result flow writes text back into its view. SaveRemindAction later parses those views
 * into a Remind and sends it to the view model as an update or a create. Several one-shot flows,
 * each emitting a single true, run setup inside the view lifecycle scope. Update and create
 * results both reach handleRemindResult, which stores the reminder and navigates back on success.
 */
package com.quarovex.ui.reminder_detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.quarovex.valueobject.Remind
import dagger.hilt.android.AndroidEntryPoint
import com.quarovex.databinding.ReminderDetailBinding
import dialog.TimePickerDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The layout is passed to the Fragment constructor, so the view already exists in onViewCreated
 * and the binding delegate can bind to it; the Hilt entry point lets the view models come from the
 * default factory.
 */
@AndroidEntryPoint
class ReminderDetailFragment : Fragment(R.layout.reminder_detail) {

    private val args by navArgs<ReminderDetailFragmentArgs>()
    /**
     * A getter, so each read goes back to the navigation arguments; -1L is the new-reminder marker
     * checked by the title, menu, delete and save.
     */
    private val remindId get() = args.remindId
    private val viewModel by viewModels<ReminderDetailViewModel>()
    /**
     * Scoped to nav_graph, so the food type screen opened below shares this instance, and its
     * selection is read back at save through selectedFoodTypeId.
     */
    private val foodTypeViewModel by navGraphViewModels<FoodTypeViewModel>(R.id.nav_graph) { defaultViewModelProviderFactory }

    private val binding by viewBinding(ReminderDetailBinding::bind)

    /**
     * Created with the fragment rather than the view, so its selection state lives as long as the
     * fragment; it is attached to rvMedications on each view creation.
     */
    private val medicationAdapter = MedicationAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without this call the options menu callbacks below are not invoked.
        @Suppress("Deprecation")
        setHasOptionsMenu(true)

        binding.toolbar.setNavIconAsBackToolbarArrow()
        binding.toolbar.title = if (remindId == -1L) getString(R.string.new_remind) else getString(R.string.remind)

        binding.rvMedications.adapter = medicationAdapter

        // Each tap starts a new collection in the view lifecycle scope; a finished input writes "N
        // дней", the shape SaveRemindAction parses back, and a cancel leaves the text as it was.
        binding.tvDurationValue.setOnClickListener {
            val inputNumber = binding.tvDurationValue.text.toString()
            NumberInputDialog
                .newInstance(inputNumber)
                .show(childFragmentManager, NumberInputDialog.TAG)
                .flowFromChildFragmentManager<NumberInputResult>(
                    viewLifecycleOwner,
                    NumberInputDialog.RESULT_KEY
                )
                .onEach { when (it) {
                    is InputFinish -> binding.tvDurationValue.text = "${it.result} $TAG_DAYS"
                    is InputCancel -> {}
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding.tvDateStart.let {
            it.setOnClickListener {
                // The lambda hands over childFragmentManager on demand rather than a fixed
                // reference.
                val provider = { childFragmentManager }
                DatePickerDialog(provider)
                    .show(requireActivity())
                    .onEach { date ->
                        binding.tvDateStart.text = date
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }

        binding.tvRepeatValue.setOnClickListener {
            NumberInputDialog
                .newInstance(binding.tvRepeatValue.text.toString())
                .show(childFragmentManager, NumberInputDialog.TAG)
                .flowFromChildFragmentManager<NumberInputResult>(
                    viewLifecycleOwner,
                    NumberInputDialog.RESULT_KEY,
                )
                .onEach {when (it) {
                    is InputFinish -> {
                        // The result is formatted with R.string.hours; save reads back only the
                        // leading number of this text.
                        binding.tvRepeatValue.text = getString(R.string.hours, it.result.toInt())
                        // A new adapter built from the entered count replaces any earlier one, so
                        // times picked before a repeat change are dropped and each slot opens its
                        // own time picker.
                        binding.rvTime.adapter = TimePickerAdapter(it.result.toInt()) { view ->
                            TimePickerCollector(this, view)()
                                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                                .onEach { time ->
                                    (view as TextView).text = time
                                }
                                .launchIn(viewLifecycleOwner.lifecycleScope)
                        }
                    }
                    else -> {}
                }}
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Emits one true, which prepares the adapter with its click handler and then is combined
        // with every parameter list emission; as the flag is true, only names listed in
        // R.array.text_parameters pass, so a list [A, C] with A in the array becomes [A].
        flow(EmitTrueFlow())
            .onEach {
                medicationAdapter.prepare(it, ClickAdapter(medicationAdapter))
            }
            .combine(
                viewModel.allMedicationParameterList
            ){isTrue, list ->

                if (!isTrue) list else {
                    val items = resources.getStringArray(R.array.text_parameters)
                    list.filter {
                        items.contains(it.name)
                    }
                }
            }
            .onEach {
                medicationAdapter.submitList(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)



        flow(EmitTrueFlow2())
            .onEach {
                // The listener is set once; a tap navigates only while the checkbox is checked,
                // and setFoodTypes runs first so the shared view model is ready before the food
                // type screen opens.
                binding.tvFoodType.setOnClickListener {
                    if (binding.checkBox.isChecked) {
                        foodTypeViewModel.setFoodTypes()
                        findNavController().navigate(ReminderDetailFragmentDirections.actionReminderDetailFragmentToFoodTypeFragment(remindId))
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        flow(EmitTrueFlow3())
            .onEach {
                // RemindCollector suspends while it collects, and flowWithLifecycle pauses that
                // collection below STARTED and resumes it, so each reminder emission is bound into
                // the fields.
                RemindCollector(this, viewModel.getRemindById(remindId), viewLifecycleOwner)()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        flow(EmitTrueFlow4())
            .onEach {
                // Collects update results for as long as the view lifecycle lasts and passes each
                // one to handleRemindResult.
                StateCollector(this, viewModel.remindUpdated, viewLifecycleOwner)()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)


        // Every emission leaves the screen; the emitted value is not looked at.
        viewModel.deleteReminderResult
            .onEach {
                findNavController().navigateUp()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.remindCreated
            .onEach {
                handleRemindResult(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)


    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item at index 0 of reminder_detail_menu is shown only for an existing reminder.
        menu.getItem(0).isVisible = remindId != -1L
    }

    @Suppress("deprecation")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.reminder_detail_menu, menu)
    }

    @Suppress("deprecation")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.save -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // invoke suspends, so it runs in the view lifecycle scope; the menu handler
                    // returns true without waiting for the save to finish.
                    SaveRemindAction(binding, this@ReminderDetailFragment)(true)
                }
                true
            }
            R.id.delete -> {
                // A new reminder has no stored record, so no delete is requested for it.
                if (remindId != -1L) {
                    viewModel.deleteRemind(remindId)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Handles results of both create and update; only SUCCESS acts, while LOADING and ERROR leave
     * the screen unchanged.
     */
    private fun handleRemindResult(resource: Resource<Remind>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // On success the returned reminder is turned into user preference data and
                // scheduled with the activity and context before leaving the screen.
                resource.data!!.toRemindInfoUserPref().saveAndSetRemindReminder(
                    requireActivity(),
                    requireContext()
                )
                findNavController().navigateUp()
            }
            Status.LOADING -> {}
            Status.ERROR -> {}
        }
    }

    /**
     * Writes each field in the same text format the dialogs produce, duration_days and hours, so
     * SaveRemindAction parses bound values the same way as newly entered ones.
     */
    private fun bindRemind(remind: Remind) {

            binding.etName.setText(remind.name)
            binding.etDescription.setText(remind.message)
            binding.tvDateStart.text = remind.remindDate
            binding.tvDurationValue.text = getString(R.string.duration_days, remind.duration)
            binding.tvRepeatValue.text = getString(R.string.hours, remind.repeat)
            (binding.rvMedications.adapter as MedicationAdapter).submitList(
                viewModel.getMedicationParametersByRemindId(remind.medicationParameterId),
            )
            // Preloads the shared food type view model with this reminder's food types, so the
            // food type screen and save see them.
            foodTypeViewModel.setCachedFoodTypes(
                viewModel.getFoodTypesByRemindId(remind.id!!)
            )
            remind.getSelectedTimes().forEach {
                // The time adapter is sized by the count of selected times, and each slot opens a
                // time picker like the ones from the repeat dialog.
                binding.rvTime.adapter = TimePickerAdapter(remind.getSelectedTimes().size) { view ->
                    TimePickerCollector(this, view)()
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .onEach { time ->
                            (view as TextView).text = time
                        }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                }
            }

    }

    companion object {
        /**
         * Appended after a space to the duration text; save parses only the first word, so this
         * suffix never reaches the number.
         */
        const val TAG_DAYS = "дней"
    }

    /**
     * A function type used as a flow builder block: it emits a single true and completes, which
     * makes the flow above run its onEach steps once.
     */
    private class EmitTrueFlow(): suspend (FlowCollector<Boolean>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Boolean>) {
            collector.emit(true)
        }
    }

    /**
     * Same single-true emission, driving the food type click setup.
     */
    private class EmitTrueFlow2(): suspend (FlowCollector<Boolean>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Boolean>) {
            collector.emit(true)
        }
    }

    /**
     * Same single-true emission, starting the reminder collection.
     */
    private class EmitTrueFlow3(): suspend (FlowCollector<Boolean>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Boolean>) {
            collector.emit(true)
        }
    }

    /**
     * Same single-true emission, starting the update result collection.
     */
    private class EmitTrueFlow4(): suspend (FlowCollector<Boolean>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Boolean>) {
            collector.emit(true)
        }
    }


    /**
     * Passes a tapped medication parameter to the adapter, whose selectedParameter is what save
     * reads.
     */
    private class ClickAdapter(
        private val adapter: MedicationAdapter,
    ): suspend (item: MedicationParameterUi) -> Unit {
        override suspend fun invoke(item: MedicationParameterUi) {
            adapter.select(item)
        }
    }

    private class RemindEmitter(
        private val fragment: ReminderDetailFragment
    ): FlowCollector<Remind?> {
        /**
         * A null reminder is skipped, so the fields keep whatever they held.
         */
        override suspend fun emit(value: Remind?) {
            if (value != null) {
                fragment.bindRemind(value)
            }
        }
    }

    class RemindCollector(
        private val fragment: ReminderDetailFragment,
        private val flow: Flow<Remind?>,
        private val owner: LifecycleOwner,
    ) {
        /**
         * Suspends until the flow completes or the calling coroutine is cancelled.
         */
        suspend operator fun invoke() {
            flow
                .flowWithLifecycle(owner.lifecycle)
                .collect(RemindEmitter(fragment))
        }
    }

    // Reuses an already added time picker or creates one, shows it and relays its result.
    class TimePickerCollector(
        private val fragment: ReminderDetailFragment,
        private val view: TextView
    ) {
        operator fun invoke(): Flow<String> {
            // The block runs only when the returned flow is collected, so the dialog is shown at
            // collection time, and the flow then emits whatever getResult emits.
            return flowOf(Unit).flatMapLatest {
                val timePicker = fragment.childFragmentManager.findFragmentByTag(TimePickerDialog.TAG)
                        as? TimePickerDialog ?: TimePickerDialog
                    .newInstance(view.text.toString())
                timePicker.show(fragment.childFragmentManager, TimePickerDialog.TAG)
                timePicker.getResult()
            }
        }
    }

    private class StateEmitter(
        private val fragment: ReminderDetailFragment
    ): FlowCollector<Resource<Remind>> {
        /**
         * Forwards every resource, including LOADING and ERROR, to handleRemindResult.
         */
        override suspend fun emit(value: Resource<Remind>) {
            fragment.handleRemindResult(value)
        }
    }

    private class StateCollector(
        private val fragment: ReminderDetailFragment,
        private val flow: Flow<Resource<Remind>>,
        private val owner: LifecycleOwner,
    ) {
        /**
         * Collects update results only while the owner is at least STARTED.
         */
        suspend operator fun invoke() {
            flow
                .flowWithLifecycle(owner.lifecycle)
                .collect(StateEmitter(fragment))
        }
    }

    private class SaveRemindAction(
        private val binding: ReminderDetailBinding,
        private val fragment: ReminderDetailFragment
    ) {
        /**
         * Reads every field at the moment of the save rather than keeping copies, so the views are
         * the only source of the values.
         */
        suspend operator fun invoke(value: Boolean) {
            val name = binding.etName.text.toString()
            // Keeps only the text up to the last non-empty word and parses the first word, so "5
            // дней" gives 5; the unit after the space is ignored. A field that is empty or does not
            // start with a whole number gives the default duration of 7 days.
            val duration = binding.tvDurationValue.text.toString().split(" ").let {
                it.take(it.indexOfLast {
                    it.isNotEmpty()
                } + 1).toTypedArray().getOrNull(0)
            }?.toIntOrNull() ?: 7
            val message = binding.etDescription.text.toString()
            // Same rule as duration: "3 hours" style text yields 3. A field with no count first gives
            // 0, as no time slots exist before a count is entered.
            val repeat = binding.tvRepeatValue.text.toString().split(" ").let {
                it.take(it.indexOfLast {
                    it.isNotEmpty()
                } + 1).toTypedArray().getOrNull(0)
            }?.toIntOrNull() ?: 0
            // -1L stands for no selected medication parameter.
            val parameterId = fragment.medicationAdapter.selectedParameter()?.id ?: -1L
            val foodTypeId = fragment.foodTypeViewModel.selectedFoodTypeId()
            val date = fragment.parseStartDate(binding.tvDateStart)
            val times = fragment.readSelectedTimes().toList()
            // Arguments are positional, so their order has to follow the Remind constructor.
            val remind = Remind(
                fragment.remindId,
                name,
                message,
                parameterId,
                foodTypeId,
                date,
                repeat,
                duration,
                times,
            )
            // An existing id is updated and -1 is created; results come back through remindUpdated
            // and remindCreated, both handled by handleRemindResult.
            if (fragment.remindId != -1L) {
                fragment.viewModel.updateRemind(remind)
            } else {
                fragment.viewModel.createRemind(remind)
            }
        }
    }

    /**
     * Converts the start date text through the String extension parseStartDate.
     */
    private fun parseStartDate(view: TextView): Long {
        return view.text.toString().parseStartDate()
    }

    /**
     * rvTime holds a TimePickerAdapter once a repeat value is entered or an existing reminder is
     * bound; before that there are no time slots, so no times are read.
     */
    private fun readSelectedTimes(): Set<String> {
        return (binding.rvTime.adapter as? TimePickerAdapter)
            ?.getAdapterList() ?: emptySet()
    }

}
