/*
 * Shows a reminder schedule with day, week and month tabs, a period label and a list of scheduled
 * reminders. Tab changes and the left and right arrows go through TabPresenter, which calls
 * updateDateRange with a period start. That method sets the label and asks the view model to load
 * dates for the range. The view model's dates flow goes to the dot decoration, and its reminders
 * flow fills the schedule adapter and switches the empty state. Tapping a reminder opens a remind
 * dialog whose accept and skip results go back to the view model, and the chosen tab survives
 * recreation through the saved state bundle.
 */
package com.quarovex.ui.scheduler

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FragmentSchedulerBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.RemindScheduled
import datetime.DateFormatter
import days.DateItem
import decoration.ScheduledItemDecoration
import header.HeaderAdapter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.material.tabSelectionEvents
import fp.ErrorState
import recycler.addAdapters
import remind.RemindDialog
import schedule.ScheduleAdapter
import scheduler.DotDecoration
import scheduler.SchedulerViewModel
import scheduler.TabPresenter

class SchedulerFragment : BaseFragment(R.layout.fragment_scheduler) {

    private val viewBinding by viewBinding(FragmentSchedulerBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SchedulerViewModel> { viewModelFactory }

    /**
     * Index of the chosen tab, matching the order set in setupTabs: 0 is day, 1 is week and 2 is
     * month.
     */
    private var currentTab = 0

    /**
     * Lazy so that requireContext runs only once the fragment is attached; updateDateRange is
     * handed over as the presenter's callback.
     */
    private val tabPresenter: TabPresenter by lazy {
        TabPresenter(
            requireContext(),
            ::updateDateRange
        )
    }

    private val scheduleAdapter: ScheduleAdapter by lazy { ScheduleAdapter() }
    private val emptyState: ErrorState by lazy {
        ErrorState.Builder()
            .setTitle(getString(R.string.label_empty))
            .setButtonText(getString(R.string.button_retry))
            .build()
    }
    private val dotDecoration: DotDecoration by lazy {
        DotDecoration(
            ContextCompat.getColor(requireContext(), R.color.palette3),
            resources.getDimension(R.dimen.calendar_dot_radius)
        )
    }
    private val remindDialog: RemindDialog by lazy { RemindDialog.newInstance(needCounter = false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored here, before onViewCreated reads currentTab to preselect the tab.
        savedInstanceState?.let { currentTab = it.getInt(STATE_CURRENT_TAB, 0) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_TAB, currentTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()

        // The adapter is a fragment field that outlives the view, so collection is tied to the
        // view lifecycle scope and ends when the view is destroyed.
        scheduleAdapter.remindClicks()
            .onEach(this::showRemind)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(viewBinding) {
            // The order given here is the order on screen: header, tab presenter, reminder rows,
            // then the empty state.
            recyclerView.adapter = ConcatAdapter().apply {
                addAdapters(
                    HeaderAdapter(),
                    tabPresenter,
                    scheduleAdapter,
                    emptyState,
                )
            }
            recyclerView.addItemDecoration(ScheduledItemDecoration(scheduleAdapter))

            tabLayout
                .tabSelectionEvents()
                .onEach {
                    // The same position is stored for the saved state and pushed to the presenter.
                    currentTab = it.tab.position
                    selectTab(currentTab)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The tabs from setupTabs must already exist for getTabAt to find one. Calling
            // selectTab directly gives the presenter the restored tab whether or not select()
            // emits a selection event.
            tabLayout.getTabAt(currentTab)?.select()
            selectTab(currentTab)

            left
                .clicks()
                .onEach { tabPresenter.onPreviousClick() }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            right
                .clicks()
                .onEach { tabPresenter.onNextClick() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // The second argument names the status kind, "accept" here and "skip" below.
        remindDialog.acceptStatuses().onEach { viewModel.updateStatuses(it, "accept") }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        remindDialog.skipStatuses().onEach { viewModel.updateStatuses(it, "skip") }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // flowWithLifecycle pauses collection while the view is below STARTED and starts it again
        // when the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .dates()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { showDates(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .reminders()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { showReminders(it) }
        }
    }

    private fun setupTabs() = with(viewBinding.tabLayout) {
        addTab(newTab().setText(R.string.button_day))
        addTab(newTab().setText(R.string.button_week))
        addTab(newTab().setText(R.string.button_month))

        // Apply the regular font to the text view of every tab
        val tabs = (getChildAt(0) as ViewGroup)
        // Assumes the tab layout's first child holds one ViewGroup per tab; a different view tree
        // would make these casts throw.
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val child = tab.getChildAt(j)
                if (child is TextView) {
                    val typeface = ResourcesCompat.getFont(requireContext(), R.font.opinionproregular)
                    child.typeface = typeface
                }
            }
        }
    }

    /**
     * The calendar is moved on from start by one day, week or month, and the result is the
     * exclusive end of the loaded range. For example, week tab 1 with a start of Monday 00:00
     * gives an end of the next Monday 00:00. Any other tab gives a null label and an end equal to
     * start.
     */
    private fun updateDateRange(start: Date, tab: Int) {
        val calendar = Calendar.getInstance(DateFormatter.zone())
        calendar.time = start
        val label = when (tab) {
            0 -> {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                DateFormatter.format(start.time, "dd MMMM", Locale.getDefault())
            }
            1 -> {
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
                // The week label is the span from start to the moved calendar time, formatted by
                // the platform with FORMAT_ABBREV_TIME.
                DateUtils.formatDateRange(activity, start.time, calendar.timeInMillis, DateUtils.FORMAT_ABBREV_TIME)
            }
            2 -> {
                calendar.add(Calendar.MONTH, 1)
                DateFormatter.formatLocalized(start.time, "MMMM", viewBinding.root.context)
            }
            else -> null
        }
        viewBinding.period.text = label
        // Called on every tab or period change, so each change triggers a new load for its range.
        viewModel.loadDates(start.time, calendar.timeInMillis)
    }

    private fun selectTab(tab: Int) {
        tabPresenter.selectTab(tab)
    }

    /**
     * An empty list shows the empty state item, and any other list hides it.
     */
    private fun showReminders(reminders: List<RemindScheduled>) {
        scheduleAdapter.submit(reminders)
        if (reminders.isEmpty()) {
            emptyState.show()
        } else {
            emptyState.hide()
        }
    }

    /**
     * One dialog instance is reused, so its remind text (with the receipt time as "HH:mm") and
     * client are set again on each tap.
     */
    private fun showRemind(remind: RemindScheduled) {
        remindDialog.setRemind(
            listOf(remind.remind),
            DateFormatter.format(remind.timeOfReceipt, "HH:mm")
        )
        // Reads the current client value once and does not follow later updates.
        remindDialog.setClient(viewModel.client().value.data)
        // Keeps a tap from showing the dialog again while it is already added.
        if (!remindDialog.isAdded) {
            remindDialog.show(childFragmentManager, RemindDialog.tag())
        }
    }

    private fun showDates(dates: Collection<DateItem>) {
        dotDecoration.setDates(dates)
    }

    companion object {
        private const val STATE_CURRENT_TAB = "state_current_tab"
    }
}
