/*
 * Drives a form that creates or edits a medication reminder, chosen by the "id" argument, where -1
 * means a new one. Clicks from TimeFieldFlow open DialogUtils pickers, and the picked values are
 * written back into the bound views. Once the view model's parameters() emits,
 * applyRemindParameters fills the medication list and the food type items. It then either resets
 * the form or calls viewModel.load, and remind() later binds a stored reminder into the fields.
 * Save runs a chain of confirmations before calling viewModel.save. A successful update or delete
 * navigates up, and success from loaded() opens MedicationTimeDialog.
 */
package com.quarovex.ui.reminder_detail

import adapters.addAdapters
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quarovex.databinding.FragmentReminderDetailBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Remind
import com.quarovex.valueobject.RemindParameter
import decorations.ItemDividerDecoration
import flows.TimeFieldFlow
import reminders.MedicationAdapter
import reminders.ReminderDetailViewModel
import resource.Resource
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import utils.DateFormats
import utils.DialogUtils
import utils.handleError
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own MenuProvider, but the menu is registered only in edit mode, so delete is offered
 * only for an existing reminder.
 */
class ReminderDetailFragment : BaseFragment(R.layout.fragment_reminder_detail),
    MenuProvider {

    /**
     * Read by the viewModels delegate on first access to viewModel, so it must be injected before
     * onViewCreated runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: FragmentReminderDetailBinding by viewBinding(
        FragmentReminderDetailBinding::bind
    )
    private val viewModel: ReminderDetailViewModel by viewModels { viewModelFactory }
    /**
     * One instance is kept for the fragment's lifetime, so the items and selectedId set on it
     * survive between shows.
     */
    private val foodTypeViewModel: FoodTypeViewModel by lazy { FoodTypeViewModel() }
    /**
     * Used by setFrequency to prefill generated time fields by position; entries past the field
     * count are ignored.
     */
    private var selectedTimes: List<String> = emptyList()
    /**
     * Resolves to -1 when there are no arguments or no "id" key; this sentinel selects create mode
     * throughout.
     */
    private val remindId by lazy {
        arguments?.getLong("id", -1L) ?: -1L
    }
    private val medicationAdapter: MedicationAdapter by lazy { MedicationAdapter() }
    /**
     * Collectors for the clicks on the current time fields; setFrequency cancels them before it
     * builds new fields, so no collector outlives its view.
     */
    private val timeFieldJobs = mutableListOf<Job>()
    /**
     * Holds a single collector of the time dialog result; it is replaced on each showSuccessDialog
     * so one result is not handled twice.
     */
    private var dialogResultJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            // The provider is tied to viewLifecycleOwner at RESUMED, so the delete menu is added
            // and removed with the view's lifecycle.
            if (remindId != -1L) {
                requireActivity()
                    .addMenuProvider(
                        this@ReminderDetailFragment,
                        viewLifecycleOwner,
                        Lifecycle.State.RESUMED
                    )
                addButton.text = getString(R.string.button_done_label)
            }

            // Observe food type selection from the dialog
            foodTypeViewModel.selectedFlow().onEach {
                // Stores the picked id back on the same object, because save reads foodType from
                // selectedId rather than from the text.
                foodTypeViewModel.setSelectedId(it.id)
                tvFoodType.text = it.name
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Dosage: clicking the label moves focus to the dosage field
            TimeFieldFlow.clicks(tvDosageLabel).onEach {
                tvDosage.requestFocus()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Applies the input mask once per view creation, before any input arrives.
            setupDosageInput(tvDosage)

            // Food type picker
            merge(
                TimeFieldFlow.clicks(tvFoodTypeLabel),
                TimeFieldFlow.clicks(tvFoodType)
            ).onEach {
                // Guards against a second show when clicks arrive while the picker is still
                // attached.
                if (!foodTypeViewModel.isAdded) {
                    foodTypeViewModel.show(childFragmentManager, FoodTypeViewModel.tag())
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Date start picker
            merge(
                TimeFieldFlow.clicks(tvDateStartLabel),
                TimeFieldFlow.clicks(tvDateStart)
            ).flatMapLatest {
                // flatMapLatest drops a pending picker when a new click comes in; the current text
                // seeds the picker, and unparseable text gives 0.
                DialogUtils.pickDate(requireContext(), parseStartDate(tvDateStart))
            }.onEach { date ->
                tvDateStart.text = date
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Duration picker
            merge(
                TimeFieldFlow.clicks(tvDurationLabel),
                TimeFieldFlow.clicks(tvDuration)
            ).flatMapLatest {
                DialogUtils.pickDuration(requireContext())
            }.onEach { days ->
                tvDuration.text = resources.getQuantityString(R.plurals.reminder_duration, days, days)
                // Duration reaches the view model only here; the label text is not read back on
                // save.
                viewModel.setDuration(days)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Frequency picker
            merge(
                TimeFieldFlow.clicks(tvFrequencyLabel),
                TimeFieldFlow.clicks(tvFrequency)
            ).flatMapLatest {
                DialogUtils.pickFrequency(requireContext())
            }.onEach { number ->
                setFrequency(number)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Save: every incomplete field has to be confirmed before saving
            TimeFieldFlow.clicks(addButton)
                .flatMapLatest {
                    // Each stage asks only when its field is missing. A "no" emits false, which
                    // the following filter drops, stopping the chain. For example, with a blank
                    // name and a confirmed prompt, true passes on to the medication check.
                    // flatMapLatest means a new click abandons any prompts still open.
                    if (tvName.text.isNullOrBlank()) askConfirmationDialog(R.string.question_empty_name)
                    else flowOf(true)
                }
                .filter { it }
                .flatMapLatest {
                    // selectedItem() is null when no medication type is selected in the adapter.
                    if (medicationAdapter.selectedItem() == null) askConfirmationDialog(R.string.question_empty_medication_type)
                    else flowOf(true)
                }
                .filter { it }
                .flatMapLatest {
                    if (tvDosage.text.isNullOrBlank()) askConfirmationDialog(R.string.question_empty_dosage)
                    else flowOf(true)
                }
                .filter { it }
                .flatMapLatest {
                    // parseStartDate returns 0 for empty or unparseable text, so 0 is the "no
                    // start date" signal here.
                    if (parseStartDate(tvDateStart) == 0L) askConfirmationDialog(R.string.question_empty_date_start)
                    else flowOf(true)
                }
                .filter { it }
                .onEach {
                    // Values are read again at this point rather than carried along the chain, so
                    // edits made while a prompt is open are included.
                    viewModel.save(
                        id = remindId,
                        name = tvName.text.toString(),
                        medicationType = medicationAdapter.selectedItem()?.id,
                        foodType = foodTypeViewModel.selectedId,
                        dosage = tvDosage.text.toString(),
                        dateStart = parseStartDate(tvDateStart),
                        medicationTime = readTimeInputs()
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // RecyclerView setup
            rvItems.adapter = ConcatAdapter().apply {
                addAdapters(medicationAdapter)
            }
            rvItems.addItemDecoration(
                ItemDividerDecoration(
                    rvItems.resources.getDimensionPixelSize(R.dimen.base_0),
                    1
                )
            )

            // ViewModel state observations
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle stops collecting below STARTED and restarts when the view
                // comes back, so each stream is resubscribed after returning to the screen.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.parameters().collect { resource ->
                        setLoading(resource.isLoading)
                        when (resource.status) {
                            // SUCCESS with null data is ignored, and loading states only toggle
                            // the progress view.
                            Resource.Status.SUCCESS -> resource.data?.let { applyRemindParameters(it) }
                            Resource.Status.ERROR -> showError(resource.error)
                            else -> Unit
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Success here opens the time dialog through showSuccessDialog rather than
                    // binding fields; the fields are bound from remind().
                    viewModel.loaded().collect { onRemindStateLoaded(it) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.updated().collect { onRemindStateUpdated(it) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.deleted().collect { onRemindStateDeleted(it) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.remind().collect { bindRemind(it) }
                }
            }
        }
    }

    private fun applyRemindParameters(remindParameters: List<RemindParameter>) {
        // Splits the parameters on exact type strings; any other type is dropped.
        val medications = remindParameters.filter { it.type == "medication_type" }
        val foodTypes = remindParameters.filter { it.type == "food_type" }
        medicationAdapter.setItems(medications)
        // Update food type dialog items
        foodTypeViewModel.setItems(foodTypes)
        // In create mode the form is reset and the first food type becomes the default; with no
        // food types the previous text stays.
        if (remindId == -1L) {
            resetForm()
            if (foodTypes.isNotEmpty()) {
                foodTypeViewModel.setSelectedId(foodTypes[0].id)
                viewBinding.tvFoodType.text = foodTypes[0].name
            }
        } else {
            // Load is requested only after the adapter has items, so bindRemind can match
            // medicationType against a filled list.
            viewModel.load(remindId)
        }
    }

    private fun getTodayDate(): String {
        return DateFormats.today("dd.MM.yyyy")
    }

    /**
     * Returns one string per child of containerTimes, in view order; requireViewById throws if a
     * child lacks R.id.date.
     */
    private fun readTimeInputs(): List<String> {
        val list = ArrayList<String>()
        for (index in 0 until viewBinding.containerTimes.childCount) {
            val itemView = viewBinding.containerTimes.getChildAt(index)
            val timeTv = itemView.requireViewById<TextView>(R.id.date)
            list.add(timeTv.text.toString())
        }
        return list
    }

    /**
     * Returns epoch seconds, truncating milliseconds by integer division; a null parse result or a
     * ParseException both yield 0.
     */
    private fun parseStartDate(editText: TextView): Long {
        return try {
            val parsed =
                DateFormats.parse(
                    text = editText.text.toString(),
                    pattern = "dd.MM.yyyy"
                )
            (parsed?.time ?: 0L) / 1000L
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * The phone input type brings up a numeric keypad; the mask is built from a single "_" digit
     * slot and created non-terminated.
     */
    private fun setupDosageInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_PHONE
        val slots = UnderscoreDigitSlotsParser().parseSlots("_")
        val watcher = MaskFormatWatcher(MaskImpl.createNonTerminated(slots))
        watcher.installOn(editText)
    }

    private fun setFrequency(number: Int) {
        viewBinding.tvFrequency.text = resources.getQuantityString(R.plurals.reminder_frequency, number, number)
        // doses are spread evenly over 12 hours starting at 08:00
        val seconds = if (number > 1) 43200 / (number - 1) else 0

        val calendar = Calendar.getInstance()
        DateFormats.now()
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Clear previous fields
        timeFieldJobs.forEach { it.cancel() }
        timeFieldJobs.clear()
        viewBinding.containerTimes.removeAllViews()

        for (i in 0 until number) {
            if (i > 0) {
                calendar.add(Calendar.SECOND, seconds)
            }
            val timeFieldView = LayoutInflater.from(activity).inflate(R.layout.item_medication_time, null)
            val label = timeFieldView.requireViewById<TextView>(R.id.dateStartLabel)
            val field = timeFieldView.requireViewById<TextView>(R.id.date)
            // Doses are numbered from 1 in the label.
            label.text = "Прием ${i + 1}"
            field.text = DateFormats.format(calendar.time, "HH:mm")
            // if saved times exist for this index, prefill
            if (selectedTimes.size > i) {
                // A stored time at the same position overrides the computed one.
                field.text = selectedTimes[i]
            }
            timeFieldJobs += TimeFieldFlow.clicks(timeFieldView)
                .flatMapLatest {
                    // The field's current text seeds the time picker.
                    DialogUtils.pickTime(requireContext(), field.text.toString())
                }
                .onEach { time ->
                    field.text = time
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            viewBinding.containerTimes.addView(timeFieldView)
        }
    }

    /**
     * Writes times by position into the existing fields; medicationTimes needs at least as many
     * entries as there are fields, or indexing throws.
     */
    private fun setTimeValues(medicationTimes: List<String>) {
        for (h in 0 until viewBinding.containerTimes.childCount) {
            val view = viewBinding.containerTimes.getChildAt(h)
            val textView = view.requireViewById<TextView>(R.id.date)
            textView.text = medicationTimes[h]
        }
    }

    /**
     * Loading only toggles the progress view; SUCCESS with null data does nothing.
     */
    private fun onRemindStateLoaded(state: Resource<Remind>) {
        setLoading(state.isLoading)
        when (state.status) {
            Resource.Status.SUCCESS -> state.data?.let { showSuccessDialog(it) }
            Resource.Status.ERROR -> showError(state.error)
            else -> Unit
        }
    }

    /**
     * Order matters: setFrequency rebuilds the fields with computed times first, then
     * setTimeValues overwrites them with the stored ones.
     */
    private fun bindRemind(it: Remind) {
        viewBinding.run {
            tvName.setText(it.name)
            // medication type selection
            for (i in 0 until medicationAdapter.items.size) {
                // Selects the first item whose id matches; with no match the previous selection is
                // left as is.
                if (medicationAdapter.getItem(i).id == it.medicationType) {
                    medicationAdapter.select(medicationAdapter.getItem(i), true)
                    break
                }
            }
            tvFoodType.text = it.foodTypeName
            foodTypeViewModel.setSelectedId(it.foodType)
            tvDosage.setText(it.dosage)
            // dateStart is held in seconds, so it is multiplied by 1000 to get the milliseconds
            // Date expects.
            tvDateStart.text = DateFormats.format(Date(it.dateStart * 1000), "dd.MM.yyyy", locale = Locale.getDefault())
            tvDuration.text = resources.getQuantityString(R.plurals.reminder_duration, it.duration, it.duration)
            tvFrequency.text = resources.getQuantityString(R.plurals.reminder_frequency, it.frequency, it.frequency)
            setFrequency(it.frequency)
            setTimeValues(it.medicationTime)
        }
    }

    private fun onRemindStateUpdated(state: Resource<Remind>) {
        setLoading(state.isLoading)
        when (state.status) {
            Resource.Status.SUCCESS -> {
                navigateBack()
            }
            Resource.Status.ERROR -> showError(state.error)
            else -> Unit
        }
    }

    private fun showSuccessDialog(remind: Remind) {
        // Reuses a dialog already attached under the tag, as after recreation, instead of stacking
        // a second one.
        val dialog = childFragmentManager.findFragmentByTag(MedicationTimeDialog.tag()) as? MedicationTimeDialog
            ?: MedicationTimeDialog.create()
        dialogResultJob?.cancel()
        dialogResultJob = dialog.result().onEach {
            // true clears the form for another entry, and false leaves the screen.
            if (it)
                resetForm()
            else
                findNavController().navigateUp()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, MedicationTimeDialog.tag())
        }
    }

    /**
     * Food type and the view model's duration are not touched here; setFrequency(1) rebuilds a
     * single time field at 08:00 unless selectedTimes supplies one.
     */
    private fun resetForm() {
        viewBinding.run {
            tvName.setText("")
            if (medicationAdapter.items.isNotEmpty()) {
                medicationAdapter.select(medicationAdapter.getItem(0), true)
            }
            tvDosage.setText("")
            tvDateStart.text = getTodayDate()
            tvDuration.text = getString(R.string.text_seven_days)
            setFrequency(1)
        }
    }

    private fun onRemindStateDeleted(state: Resource<Remind>) {
        setLoading(state.isLoading)
        when (state.status) {
            Resource.Status.SUCCESS -> {
                navigateBack()
            }
            Resource.Status.ERROR -> showError(state.error)
            else -> Unit
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so the form does not shift while loading.
     */
    fun setLoading(state: Boolean) {
        viewBinding.run {
            progress.visibility = if (state) View.VISIBLE else View.GONE
            addButton.visibility = if (state) View.INVISIBLE else View.VISIBLE
        }
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * With no context, as when the fragment is detached, it emits false; the save chain then
     * filters it out and does not save. cancelable = false forces an explicit answer.
     */
    private fun askConfirmationDialog(stringId: Int): Flow<Boolean> {
        return context?.let {
            DialogUtils.confirm(it, message = getString(stringId), cancelable = false)
        } ?: flow { emit(false) }
    }

    /**
     * A null error is ignored; anything else is handed to handleError under the "Other" category.
     */
    fun showError(throwable: Throwable?) {
        throwable?.let {
            it.handleError(requireContext(), category = "Other")
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_detail_remind, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The delete result comes back through deleted(), whose success navigates up.
            R.id.action_delete -> {
                MaterialAlertDialogBuilder(requireActivity(), R.style.DialogTheme)
                    .setMessage(getString(R.string.question_delete))
                    .setPositiveButton(R.string.button_yes) { _, _ ->
                        viewModel.delete(remindId)
                    }
                    .setNegativeButton(R.string.button_no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
                // Returning true marks the item as handled; false lets other providers process it.
                true
            }
            else ->{
                false
            }
        }
    }

    companion object
}
