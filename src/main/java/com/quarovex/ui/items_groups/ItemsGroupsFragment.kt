/*
 * Shows one level of the catalog's product group tree and routes each tap either one level deeper
 * or to the item list of a leaf group. The view model's groups() flow is collected while the view
 * is at least STARTED. Each Resource goes through handleResource into GroupsAdapter and into the
 * StateAdapter section that shows loading, empty and error rows. The activity's search field,
 * speech button and scan button are wired here to text search, voice recognition and the scanner.
 * The root group name travels from level to level through navigation arguments.
 */
package com.quarovex.ui.items_groups

import adapters.SpacerAdapter
import adapters.StateAdapter
import analytics.Analytics
import analytics.AnalyticsEvents
import analytics.GalveNorEvents
import analytics.Analytics as Tracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FragmentGroupsBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Group
import com.quarovex.valueobject.Resource
import decorations.DividerDecoration
import com.quarovex.ui.widget.sectionedadapter.SectionedAdapter
import extensions.getErrorMessage
import mm.ViewModelFactoryProvider
import groups.GroupsAdapter
import groups.ItemsGroupsFragmentArgs
import groups.ItemsGroupsViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ItemsGroupsFragment : BaseFragment() {

    private val viewBinding by viewBinding(FragmentGroupsBinding::bind)

    /**
     * The factory gets this fragment and its arguments; abstractFactory must be injected before
     * the first read, which happens in onViewCreated.
     */
    private val viewModel: ItemsGroupsViewModel by viewModels {
        abstractFactory.create(this, arguments)
    }

    @Inject
    lateinit var abstractFactory: ViewModelFactoryProvider

    private val args: ItemsGroupsFragmentArgs by navArgs()

    /**
     * Lazy so that getString runs only once the fragment is attached; its retry clicks call
     * viewModel.retry().
     */
    private val emptyState by lazy {
        StateAdapter.Builder()
            .emptyText(getString(R.string.label_empty))
            .retryText(getString(R.string.button_retry))
            .retryEnabled(true)
            .build()
    }

    private val adapter by lazy { GroupsAdapter() }

    /**
     * Null on the top level; deeper levels receive it from the action_group_to_group arguments.
     */
    private val rootGroupName: String? by lazy { args.rootGroupName }

    @Inject
    lateinit var galveNorEvents: GalveNorEvents

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK with a non-null result list navigates, and the first
     * recognized phrase becomes the search query.
     */
    private val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                results?.let {
                    Analytics.logEvent(AnalyticsEvents.catalogSearch())
                    findNavController().navigate(
                        R.id.action_to_searchResult, bundleOf(
                            "query" to it[0]
                        )
                    )
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from the back stack logs it again.
        Analytics.logScreen("экран_Каталог")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {

            // Collected in the view lifecycle scope, so these collectors end with the view and are
            // started again for a recreated view.
            emptyState.retryClicks().onEach { retry() }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            adapter.itemClicks().onEach { navigateToGroup(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // These views live in the activity layout, and each lookup is null-safe when a view is
            // absent. With focus disabled, a tap fires the click listener instead of opening the
            // keyboard.
            requireActivity().findViewById<EditText>(R.id.search)?.let { search ->
                search.hint = getString(R.string.hint_search)
                search.isFocusable = false
                search.setOnClickListener { onSearchClick(search) }
            }

            requireActivity().findViewById<View>(R.id.speech)?.setOnClickListener {
                onSpeechClick()
            }

            requireActivity().findViewById<View>(R.id.scan)?.setOnClickListener {
                onScanClick()
            }

            viewBinding.recyclerView.run {

                // Sections are stacked in order: spacer, group rows, then the state row.
                adapter = SectionedAdapter().apply {
                    addSections(
                        SpacerAdapter(),
                        this@ItemsGroupsFragment.adapter,
                        this@ItemsGroupsFragment.emptyState
                    )
                }
                val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
                // The cast throws if the RecyclerView's layout manager is not a
                // LinearLayoutManager.
                val linearLayoutManager = layoutManager as LinearLayoutManager
                addItemDecoration(
                    DividerDecoration(
                        divider,
                        linearLayoutManager.orientation,
                        true,
                        true
                    ).also { it.setAdapter(this@ItemsGroupsFragment.adapter) })
            }
            val lifecycleOwner = viewLifecycleOwner
            // flowWithLifecycle pauses collection below STARTED and resumes it on return, so
            // background updates are not rendered.
            lifecycleOwner.lifecycleScope.launch {
                groups().flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleResource(it) }
            }
        }
    }

    /**
     * Groups with isLast == true go to the item list, passing "" for root_group when there is no
     * root name. Groups with isLast false or null open this screen again for their subgroups.
     * Example: on the top level, tapping "Vitamins" passes "Vitamins" as root_group_name, and
     * deeper levels keep that value. Both branches then report groupOpened.
     */
    private fun navigateToGroup(group: Group) {
        if (group.isLast == true) {
            Analytics.logEvent(AnalyticsEvents.catalogItems())
            val bundle = bundleOf(
                "group_id" to group.id,
                "title" to group.name,
                "root_group" to (rootGroupName ?: "")
            )
            // The root screen uses its own action id. If there is no current destination, nothing
            // is navigated, but the event is still sent.
            NavHostFragment.findNavController(this).currentDestination?.let {
                if (it.id == R.id.rootGroupsFragment) {
                    findNavController().navigate(R.id.action_root_to_items, bundle)
                } else {
                    findNavController().navigate(R.id.action_to_items, bundle)
                }
            }
        } else {
            findNavController().navigate(
                R.id.action_group_to_group, bundleOf(
                    "parent_id" to group.id,
                    "parent_name" to group.name,
                    "root_group_name" to if (rootGroupName.isNullOrEmpty()) group.name else rootGroupName
                )
            )
        }
        galveNorEvents.groupOpened(group)
    }

    /**
     * renderLoading runs first, and the data is shown even while loading, so cached items stay
     * visible. On ERROR the list is cleared and the state row shows the message, labelled
     * "Catalog". Other statuses keep the state that renderLoading set.
     */
    private fun handleResource(resource: Resource<List<Group>>) {
        renderLoading(resource.isLoading())
        adapter.setItems(resource.data)
        emptyState.setEmpty(resource.data.isNullOrEmpty())
        when (resource.status) {
            Resource.Status.SUCCESS -> emptyState.showContent()
            Resource.Status.ERROR -> {
                adapter.setItems(null)
                resource.error?.let {
                    it.getErrorMessage(requireContext()).let {
                        emptyState.showError(it, "Catalog")
                    }
                }
            }
            else -> Unit
        }
    }

    private fun renderLoading(b: Boolean) {
        if (b) {
            emptyState.showLoading()
        } else {
            emptyState.showContent()
        }
    }

    private fun onSearchClick(search: EditText) {
        // Clearing focus keeps the field from holding focus when the user comes back from the
        // search screen.
        search.clearFocus()
        Analytics.logEvent(AnalyticsEvents.catalogSearch())
        Tracker.searchClick("Catalog")
        findNavController().navigate(R.id.action_to_itemsSearch)
    }

    private fun onSpeechClick() {
        // runCatching swallows launch failures such as ActivityNotFoundException when the device
        // has no speech recognizer, so the tap then does nothing.
        runCatching {
            Tracker.voiceSearchClick("Catalog")
            speechLauncher.launch(
                Intent(
                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH
                ).also {
                    it.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    it.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        "ru-RU"
                    )
                }
            )
        }
    }

    private fun onScanClick() {
        Analytics.logEvent(AnalyticsEvents.catalogScan())
        Tracker.scanClick("Catalog")
        findNavController().navigate(R.id.action_to_scan)
    }

    /**
     * Must be the layout that FragmentGroupsBinding binds to, because viewBinding calls bind on
     * this fragment's view.
     */
    override fun getLayoutId(): Int = R.layout.fragment_groups

    companion object

}
