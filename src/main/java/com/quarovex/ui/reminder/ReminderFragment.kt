/*
 * Shows reminders in two tabs, a medication list and a scheduled list, which share one
 * RecyclerView built from a ConcatAdapter with a header and an empty-state config. Selecting a tab
 * stores its index in currentTab, toggles the menu items and which adapter is enabled, and asks
 * the view model to load that tab. Two view-model streams are collected while the view is started
 * and rendered into their adapters and the empty views. Item clicks from either list open the
 * detail screen with the reminder's id, while the add button and add menu item open it with id -1.
 */
package com.quarovex.ui.reminder

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.databinding.FragmentReminderBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Remind
import com.quarovex.valueobject.RemindScheduled
import fp.ErrorState
import fp.addAdapters
import base.BaseFragment
import header.HeaderAdapter
import decoration.ScheduledItemDecoration
import reactivecircus.flowbinding.android.view.clicks
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reminders.RemindAdapter
import reminders.ReminderViewModel
import reminders.ScheduledAdapter
import resource.Resource

class ReminderFragment : BaseFragment(R.layout.fragment_reminder), MenuProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<ReminderViewModel> { viewModelFactory }

    /**
     * Selected tab index, where 0 is medication and 1 is schedule, matching the order in
     * setupTabs; it survives recreation through onSaveInstanceState and onCreate.
     */
    private var currentTab = 0
    /**
     * Stays null until onCreateMenu runs, so updateMenuForTab uses safe calls and may run before
     * the menu exists.
     */
    private var addMenuItem: MenuItem? = null
    private var calendarMenuItem: MenuItem? = null

    /**
     * Lazy because getString needs the fragment attached to a context, which it isn't when the
     * fragment is constructed.
     */
    private val emptyStateConfig: ErrorState by lazy {
        ErrorState.Builder()
            .setFullScreen(true)
            .setTitle(getString(R.string.label_empty))
            .setButtonText(getString(R.string.button_retry))
            .build()
    }

    private val remindAdapter: RemindAdapter by lazy { RemindAdapter() }
    private val scheduledAdapter: ScheduledAdapter by lazy { ScheduledAdapter() }
    private val binding by viewBinding(FragmentReminderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment restores its tab; a fresh one keeps tab 0.
        savedInstanceState?.let {
            currentTab = it.getInt("state_current_tab", 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("state_current_tab", currentTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is tied to the view lifecycle and only active while RESUMED, so
        // onCreateMenu runs after the tab setup below, and onCreateMenu therefore applies
        // currentTab itself.
        requireActivity().addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        setupTabs()
        val remindClicks = remindAdapter.itemClicks()
        val scheduledClicks = scheduledAdapter.itemClicks()

        // Scheduled clicks are mapped to their Remind, so both streams carry an id for the same
        // detail destination.
        merge(remindClicks, scheduledClicks.map { it.remind })
            .onEach {
                NavHostFragment.findNavController(this@ReminderFragment).navigate(
                    R.id.action_reminderDetail,
                    bundleOf("id" to it.id),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.addReminder.clicks()
            .onEach {
                navigateToNewReminder()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        with(binding) {
            recyclerView.adapter = ConcatAdapter().apply {
                addAdapters(HeaderAdapter(), emptyStateConfig, remindAdapter, scheduledAdapter)
            }
            recyclerView.addItemDecoration(ScheduledItemDecoration(scheduledAdapter))
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentTab = tab.position
                    updateMenuForTab(tab.position)
                    loadTabContent(tab.position)
                }
            })
            // TabLayout does not call onTabSelected for a tab that is already selected, and the
            // first added tab starts selected. For a fresh start (currentTab 0) the menu update is
            // done by hand; for a restored tab 1, select() fires the listener instead.
            val alreadySelected = tabLayout.selectedTabPosition == currentTab
            tabLayout.getTabAt(currentTab)?.select()
            if (alreadySelected) updateMenuForTab(currentTab)
            loadTabContent(currentTab)
        }
        val remindsStateFlow = viewModel.reminds()
        // flowWithLifecycle stops collecting when the view drops below STARTED and restarts it on
        // return, so rendering never touches a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            remindsStateFlow
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
                .collect { renderReminds(it) }
        }
        val scheduledStateFlow = viewModel.scheduled()
        viewLifecycleOwner.lifecycleScope.launch {
            scheduledStateFlow
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
                .collect { renderScheduled(it) }
        }
    }

    /**
     * Positions other than 0 and 1 load nothing.
     */
    private fun loadTabContent(position: Int) {
        when (position) {
            0 -> viewModel.loadReminds()
            1 -> viewModel.loadScheduled()
        }
    }

    private fun setupTabs() {
        with(binding) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.button_medication))
            tabLayout.addTab(tabLayout.newTab().setText(R.string.button_schedule))
            applyTabFont(tabLayout)
        }
    }

    // Sets the regular font on the text views inside every tab.
    private fun applyTabFont(tabLayout: TabLayout) {
        // Walks TabLayout's own view tree: its first child holds one ViewGroup per tab, and each
        // cast throws if that layout differs.
        val slidingLayout = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until slidingLayout.childCount) {
            val tabView = slidingLayout.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is android.widget.TextView) {
                    val tf = androidx.core.content.res.ResourcesCompat.getFont(
                        requireContext(),
                        R.font.opinionproregular
                    )
                    child.typeface = tf
                }
            }
        }
    }

    /**
     * Null or empty data shows emptyView and hides both the tabs and the list, so switching tabs
     * is unavailable until reminders exist.
     */
    private fun renderReminds(reminds: Resource<List<Remind>>) {
        updateVisibility(reminds.data.isNullOrEmpty())
        remindAdapter.submit(reminds.data)
    }

    /**
     * Scheduled results always keep the tabs and list visible; emptiness is shown through the
     * empty-state config inside the list instead of emptyView.
     */
    private fun renderScheduled(scheduled: List<RemindScheduled>) {
        updateVisibility(false)
        scheduledAdapter.submit(scheduled)
        if (scheduled.isEmpty()) {
            emptyStateConfig.show()
        } else {
            emptyStateConfig.hide()
        }
    }

    private fun navigateToScheduler() {
        findNavController().navigate(
            R.id.action_to_scheduler
        )
    }

    private fun updateVisibility(isEmpty: Boolean) = with(binding) {
        emptyView.isVisible = isEmpty
        tabLayout.isVisible = !isEmpty
        recyclerView.isVisible = !isEmpty
    }

    private fun showOnboardingDialog() {
        OnboardingDialog.newInstance().show(childFragmentManager, OnboardingDialog.tag())
    }

    private fun showHelpDialog() {
        HelpDialog.newInstance().show(childFragmentManager, HelpDialog.tag())
    }

    /**
     * Runs on every tab selection: it clears any empty state left by the other tab, enables only
     * the adapter for this tab, and shows the first-time dialog when the view model asks for it.
     */
    private fun updateMenuForTab(position: Int) {
        addMenuItem?.isVisible = position == 0
        calendarMenuItem?.isVisible = position == 1

        emptyStateConfig.hide()

        when (position) {
            0 -> {
                remindAdapter.setEnabled(true)
                scheduledAdapter.setEnabled(false)
                if (viewModel.shouldShowOnboarding()) {
                    showOnboardingDialog()
                }
            }

            1 -> {
                remindAdapter.setEnabled(false)
                scheduledAdapter.setEnabled(true)
                if (viewModel.shouldShowHelp()) {
                    showHelpDialog()
                }
            }
        }
    }

    /**
     * Passes -1 as the id together with the creation title, unlike item clicks, which pass the id
     * of an existing reminder.
     */
    fun navigateToNewReminder() {
        findNavController()
            .navigate(
                R.id.action_reminderDetail,
                bundleOf("id" to -1L, "title" to getString(R.string.title_reminder_create))
            )
    }

    /**
     * Returning false for unknown items lets other menu providers or the activity handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_add -> {
                navigateToNewReminder()
                true
            }
            R.id.action_calendar -> {
                navigateToScheduler()
                true
            }
            else -> false
        }
    }

    /**
     * Visibility is set from currentTab here because updateMenuForTab may have run earlier, while
     * both menu items were still null.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_reminder, menu)
        addMenuItem = menu.findItem(R.id.action_add)
        calendarMenuItem = menu.findItem(R.id.action_calendar)
        addMenuItem?.isVisible = currentTab == 0
        calendarMenuItem?.isVisible = currentTab == 1
    }

    companion object
}
