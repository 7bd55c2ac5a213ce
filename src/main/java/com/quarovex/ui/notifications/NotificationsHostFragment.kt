/*
 * Hosts a screen with two tabs, offers (index 0, AdvertFragment) and notifications (index 1,
 * NoticeFragment), and keeps their badges, a reminder dialog and deep-link navigation in step with
 * an activity-scoped view model. onCreate picks the starting tab from saved state or the
 * navigation argument. onViewCreated registers a broadcast receiver that triggers a refresh,
 * builds the tabs, launches lifecycle-bound collectors and then calls viewModel.load(). Tab
 * selections flow into showTab, which adds each child fragment once and afterwards only shows or
 * hides it by tag. Deep-link strings are matched against the navigation graph by navigateDeepLink,
 * which navigates only to the last destination in the matched chain.
 */
package com.quarovex.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import advert.AdvertFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.clean.domain.models.Client
import com.quarovex.databinding.FragmentNotificationsHostBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Remind
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import notice.NoticeFragment
import notificationshost.NotificationsHostViewModel
import notificationshost.ViewBindingFactory
import remind.RemindDialog
import ru.elletra.push.sdk.storage.CacheWrapper
import tabs.selectedTabChanges

class NotificationsHostFragment : BaseFragment(R.layout.fragment_notifications_host) {

    /**
     * Must be injected before viewModel is first read, because the activityViewModels delegate
     * asks this factory for the instance lazily. The view model belongs to the activity, so its
     * state outlives this fragment's view.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Kept across recreation by onSaveInstanceState and read in initView to choose which tab
     * starts selected.
     */
    private var currentTab: Int = 0
    private val viewBinding: FragmentNotificationsHostBinding by viewBinding(FragmentNotificationsHostBinding::bind)

    private val viewModel: NotificationsHostViewModel by activityViewModels { viewModelFactory }

    private val args: ViewBindingFactory by navArgs()

    /**
     * One dialog per fragment instance, built at construction. showReminder and showReminders both
     * feed this same object.
     */
    private val reminderDialog: RemindDialog = RemindDialog.newInstance(true)

    /**
     * Lazy because requireContext() fails before the fragment is attached. It is first touched in
     * observeNotificationsCount.
     */
    private val cacheWrapper by lazy {
        CacheWrapper(requireContext())
    }

    /**
     * Lazy, so the object registered in onViewCreated is the same one unregistered in
     * onDestroyView. Any broadcast that reaches it only asks the view model to refresh.
     */
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                viewModel.refresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without saved state, only the "advert" type opens the offers tab
        currentTab = if (savedInstanceState != null) {
            // A restored value wins over the navigation argument, so the user's last tab survives
            // recreation. getInt yields 0 if the key is absent.
            savedInstanceState.getInt(STATE_CURRENT_TAB)
        } else {
            when (args.type) {
                "notice" -> 1
                "advert" -> 0
                else -> 1
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration in onViewCreated, giving one register and one unregister per
        // view.
        requireContext().unregisterReceiver(receiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_TAB, currentTab)
    }

    private fun initView() = with(viewBinding.tabLayout) {
        // Clearing tabs and listeners first means a repeated call still leaves exactly two tabs.
        removeAllTabs()
        clearOnTabSelectedListeners()
        // The boolean selects the tab being added, so only the tab matching currentTab starts
        // selected.
        addTab(
            newTab()
                .setText(R.string.button_offers)
                .setCustomView(R.layout.badged_tab),
            currentTab == 0
        )
        addTab(
            newTab()
                .setText(R.string.button_notification)
                .setCustomView(R.layout.badged_tab),
            currentTab == 1
        )
        // Each selected position goes to showTab only while the view is RESUMED. Collection is
        // cancelled with the view's lifecycle scope.
        selectedTabChanges()
            .map { it.tab.position }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(this@NotificationsHostFragment::showTab)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intentFilter = IntentFilter("com.quarovex.gorzgrav.notification.action")

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
                requireContext(),
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
        )

        showBadge(0, 0)
        showBadge(1, 0)
        initView()

        viewLifecycleOwner.lifecycleScope.launch {
            // The pair is destructured into the reminder list and the time string. All three
            // collectors run only while the view is at least STARTED.
            viewModel.reminders
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { (activeReminders, time) -> showReminders(activeReminders, time) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reminderClient
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { client -> showReminder(client) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deepLinks
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { deepLink -> openLink(deepLink) }
        }

        observeNotificationsCount()

        // This runs on every view creation, so returning to this screen reloads the data.
        viewModel.load()
    }

    private fun observeNotificationsCount() {
        // combine emits only after both sources have emitted once, then again on every change of
        // either.
        viewModel.notificationCount.combine(cacheWrapper.unreadMessagesCount.asFlow()) { notificationCount, localCount ->
            Pair(notificationCount, localCount)
        }.also {
            viewLifecycleOwner.lifecycleScope.launch {
                it.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { count ->
                        showBadge(0, count.second + (count.first.data?.advertisingCount ?: 0))
                        showBadge(1, count.first.data?.noticeCount ?: 0)
                    }
            }
        }

    }

    /**
     * The indexes match the tab order in initView. Any other index throws, but showTab only passes
     * 0 or 1.
     */
    private fun createTabFragment(index: Int): BaseFragment {
        return when (index) {
            0 -> AdvertFragment()
            1 -> NoticeFragment().apply {
                arguments = bundleOf("ARG_TYPE" to "notice")
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun tabTag(index: Int): String {
        // The child fragment manager restores fragments under these tags after recreation, so
        // showTab finds and reuses them instead of adding duplicates.
        return "notifications#$index"
    }

    private fun openLink(link: String) {
        // Empty strings are skipped, so an empty emission causes no navigation.
        if (link.isNotEmpty()) navigateToUrl(link)
    }

    private fun navigateToUrl(url: String) {
        // The intent carries only a URI, so navigateDeepLink finds no id array and falls back to
        // matching the URI against the graph.
        val intent = Intent()
        intent.data = Uri.parse(url)
        findNavController().navigateDeepLink(intent)
    }

    private fun showReminder(dto: Client?) {
        // Null clients are ignored. setClient runs on every emission, but show runs only when the
        // dialog is not yet added, so repeated emissions update the open dialog. The dialog uses
        // the activity's fragment manager, not this fragment's child manager.
        dto?.let {
            reminderDialog.setClient(dto)
            if (!reminderDialog.isAdded) {
                reminderDialog.show(requireActivity().supportFragmentManager, "reminderDialog")
            }
        }
    }

    private fun setTabBadge(tab: TabLayout.Tab?, value: Int) {
        // Does nothing for a null tab or a tab without a custom view. A count of zero or below
        // hides the whole container instead of showing "0".
        if (tab?.customView != null) {
            if (value > 0) {
                val badge = tab.customView?.findViewById<TextView>(R.id.badge)
                badge?.text = value.toString()
                tab.customView?.findViewById<View>(R.id.badgeCotainer)?.visibility = View.VISIBLE
            } else {
                tab.customView?.findViewById<View>(R.id.badgeCotainer)?.visibility = View.GONE
            }
        }
    }

    private fun showBadge(tabIndex: Int, value: Int) {
        val tab = viewBinding.tabLayout.getTabAt(tabIndex)
        setTabBadge(tab, value)
    }

    private fun showReminders(reminds: List<Remind>, time: String) {
        // The reminders are handed to the dialog without showing it. The view model is then told
        // they were delivered.
        reminderDialog.setRemind(reminds, time)
        viewModel.onRemindersShown()
    }

    private fun showTab(tabPosition: Int) {
        // For example, with tabPosition 1 the offers fragment is hidden if it exists, and the
        // notice fragment is shown, or added on first use. Hidden fragments stay in the manager
        // and keep their state. Each tab is handled in its own transaction.
        currentTab = tabPosition

        for (i in 0..1) {
            val tabFragment = childFragmentManager.findFragmentByTag(tabTag(i))

            if (i == tabPosition) {
                if (tabFragment != null) {
                    childFragmentManager.beginTransaction().show(tabFragment).commit()
                } else {
                    childFragmentManager.beginTransaction()
                        .add(R.id.container, createTabFragment(i), tabTag(i))
                        .commit()
                }
            } else if (tabFragment != null) {
                childFragmentManager.beginTransaction().hide(tabFragment).commit()
            }
        }
    }

    // Navigates through the whole destination chain of a deep link without building a task stack
    fun NavController.navigateDeepLink(intent: Intent) {
        val extras = intent.extras
        // These keys are the Navigation library's own intent extras. For the URI-only intent built
        // in navigateToUrl, all of them are null.
        var deepLink = extras?.getIntArray("android-support-nav:controller:deepLinkIds")
        var deepLinkArgs = extras?.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
        val globalArgs = Bundle()
        val bundle = extras?.getBundle("android-support-nav:controller:deepLinkExtras")
        if (bundle != null) {
            globalArgs.putAll(bundle)
        }
        if (deepLink == null || deepLink.isEmpty()) {
            val input = NavDeepLinkRequest(intent)
            val match = graph.matchDeepLink(input)
            if (match != null) {
                val destination = match.destination
                // buildDeepLinkIds returns ids from the root graph down to the matched
                // destination. Per-destination args are dropped, and the graph's default args
                // merged with the values parsed from the URI apply to every step.
                deepLink = destination.buildDeepLinkIds()
                deepLinkArgs = null
                val matchingArgs = destination.addInDefaultArgs(match.matchingArgs)
                if (matchingArgs != null) {
                    globalArgs.putAll(matchingArgs)
                }
            }
        }
        if (deepLink == null || deepLink.isEmpty()) {
            // If nothing matches, this returns quietly without navigating or throwing.
            return
        }
        // Every destination receives the original intent under this key.
        globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)

        val args = arrayOfNulls<Bundle>(deepLink.size)
        for (index in args.indices) {
            val arguments = Bundle()
            // Each step starts from globalArgs. Its own bundle, when present, is layered on top
            // and overrides matching keys.
            arguments.putAll(globalArgs)
            if (deepLinkArgs != null) {
                val argsBundle = deepLinkArgs[index]
                if (argsBundle != null) {
                    arguments.putAll(argsBundle)
                }
            }
            args[index] = arguments
        }

        var graph: NavGraph = this.graph
        for (i in deepLink.indices) {
            val destId = deepLink[i]
            val arguments = args[i]
            // Index 0 is always the root graph itself, so it is not looked up.
            val action: NavDestination? = if (i == 0) graph else graph.findNode(destId)
            if (action == null) {
                // An id that is missing from the current graph throws, naming the destination
                // through its display name.
                val dest: String = NavDestination.getDisplayName(requireContext(), destId)
                throw IllegalStateException("Deep Linking failed: destination $dest cannot be found in graph $graph")
            }
            // Ids before the last only choose the graph to search next. Nested graphs are entered
            // while the node found for graph.startDestinationId is itself a graph.
            if (i != deepLink.size - 1) {
                if (action is NavGraph) {
                    graph = action
                    while (graph.findNode(graph.startDestinationId) is NavGraph) {
                        graph = graph.findNode(graph.startDestinationId) as NavGraph
                    }
                }
            } else {
                // Only the last id is navigated to, with its merged arguments.
                navigate(action.id, arguments)
            }
        }
    }

    internal companion object {

        /**
         * Bundle key under which onSaveInstanceState stores currentTab and onCreate reads it back.
         */
        const val STATE_CURRENT_TAB = "state_current_tab"
    }
}
