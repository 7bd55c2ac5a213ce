/*
 * Shows a screen of groups in one RecyclerView, built as a ConcatAdapter that holds a label, a
 * discount banner, a loading item, the groups and a state adapter. The view model's resource flow
 * drives which of these are filled or visible: loading, data, empty or error. Tapping a group
 * opens either an items list, when the group is last, or a deeper copy of this screen. The root
 * group name is passed down each step. The fragment also wires the hosting activity's search
 * field, voice search and scan buttons to navigation.
 */
package com.quarovex.clean.presentation.items_groups

import adapters.ItemsAdapterSetup
import adapters.LoadingItem
import adapters.StateAdapter
import analytics.Analytics
import analytics.AnalyticsEvents
import analytics.AppLogger
import analytics.GalveNorEvents
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import banner.BannerStore
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import catalog.GroupsAdapter
import catalog.ItemsGroupsFragmentArgs
import catalog.ItemsGroupsViewModel
import catalog.LabelAdapter
import com.quarovex.clean.domain.models.DiscountType
import com.quarovex.clean.domain.models.Group
import com.quarovex.databinding.FragmentGroupsBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.web_view.WebViewActivity
import resource.Resource
import decoration.DividerDecoration
import di.AbstractFactory
import errors.ErrorMessages
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ItemsGroupsFragment : BaseFragment(R.layout.fragment_groups) {

    private val viewBinding by viewBinding(FragmentGroupsBinding::bind)

    @Inject
    lateinit var abstractFactory: AbstractFactory

    @Inject
    lateinit var galveNorEvents: GalveNorEvents

    private var concatAdapter: ConcatAdapter? = null

    /**
     * The viewModels delegate is lazy, so the view model is built by abstractFactory with this
     * fragment's arguments on first access.
     */
    private val viewModel: ItemsGroupsViewModel by viewModels { abstractFactory.create(this, arguments) }
    val args: ItemsGroupsFragmentArgs by navArgs()

    /**
     * Lazy because getString needs an attached context. It is first touched in onViewCreated, so
     * the adapter is built there, once per fragment instance.
     */
    private val errorState by lazy {
        StateAdapter.Builder()
            .emptyText(getString(R.string.label_empty))
            .retryText(getString(R.string.button_retry))
            .retryEnabled(true)
            .build()
    }

    private val groupsAdapter by lazy { GroupsAdapter() }

    /**
     * Visible only when the parentId navigation argument equals 0L, so nested group screens
     * (non-zero parentId) hide this label.
     */
    private val profitableLabel by lazy {
        LabelAdapter(getString(R.string.profitably_label)).apply {
            setVisible(args.parentId == 0L)
        }
    }

    /**
     * Starts hidden with empty text. Only the BannerStore observer in onViewCreated reveals it and
     * sets its text.
     */
    private var discountBanner =
        LabelAdapter("").apply { setVisible(false) }

    private val rootGroupName by lazy { args.rootGroupName }

    /**
     * Registered in a property initializer, so the launcher exists during fragment construction,
     * as the activity result API requires.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSpeechResult(result)
        }

    /**
     * Navigates only on RESULT_OK with a non-null results list. The first recognized phrase
     * becomes the search query.
     */
    private fun onSpeechResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val searchValue = result.data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (searchValue != null) {
                AppLogger.logEvent(AnalyticsEvents.search())
                findNavController().navigate(
                    R.id.action_to_search,
                    bundleOf(
                        "query" to searchValue[0]
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("экран_Каталог")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of these collectors runs in the view lifecycle scope, so it stops when the view is
        // destroyed and is set up again on the next onViewCreated.
        errorState.retryClicks.onEach {
            viewModel.refresh()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        groupsAdapter.itemClicks
            .onEach { group ->
                onGroupClick(group)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        profitableLabel.clicks.onEach {
            showDiscount()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        discountBanner.clicks.onEach {
            // Opens the web view only if the current banner has a URL. Otherwise the click does
            // nothing.
            BannerStore.banner.value?.url?.let { url ->
                val intent = Intent(requireActivity(), WebViewActivity::class.java)
                intent.putExtra("EXTRA_URL", url)
                startActivity(intent)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // These views belong to the hosting activity, not this layout. The safe call skips the
        // wiring when the view is absent. Making the field non-focusable turns a tap into
        // navigation instead of typing.
        requireActivity().findViewById<EditText>(R.id.search)?.apply {
            hint = getString(R.string.hint_search)
            isFocusable = false
            setOnClickListener {
                clearFocus()
                AppLogger.logEvent(AnalyticsEvents.search())
                Analytics.searchClick("Catalog")
                findNavController().navigate(R.id.action_to_search)
            }
        }

        requireActivity().findViewById<View>(R.id.speech)?.setOnClickListener {
            // runCatching discards any exception from launching the recognizer, for example
            // ActivityNotFoundException on devices without one. The analytics call still happens
            // first.
            runCatching {
                Analytics.voiceSearchClick("Catalog")
                speechLauncher.launch(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
                    }
                )
            }
        }

        requireActivity().findViewById<View>(R.id.scan)?.setOnClickListener {
            AppLogger.logEvent(AnalyticsEvents.scan())
            Analytics.scanClick("Catalog")
            findNavController().navigate(R.id.action_to_scan)
        }

        val adapters = ConcatAdapter()
        ItemsAdapterSetup.attach(
            adapters = adapters,
            profitableLabel = profitableLabel,
            discountBanner = discountBanner,
            loadingAdapter = LoadingItem(),
            groupsAdapter = groupsAdapter,
            errorState = errorState
        )

        concatAdapter = adapters
        viewBinding.recyclerView.adapter = adapters

        // Orientation is read from the RecyclerView's layout manager, which must be a
        // LinearLayoutManager or the cast throws. Dividers are attached only to the banner and
        // groups adapters.
        val listDivider = DividerDecoration(
            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider),
            orientation = (viewBinding.recyclerView.layoutManager as LinearLayoutManager).orientation,
            lastAdapter = true,
            firstAdapter = true
        ).apply {
            attach(discountBanner)
            attach(groupsAdapter)
        }

        viewBinding.recyclerView.addItemDecoration(listDivider)

        collectGroups()

        // A null banner or null text returns early and keeps the previous state. Visibility needs
        // visible to be exactly true, so a null flag hides the banner.
        BannerStore.banner.observe(viewLifecycleOwner) { bannerDto ->
            bannerDto ?: return@observe
            val text = bannerDto.text ?: return@observe
            discountBanner.setVisible(bannerDto.visible == true)
            discountBanner.setText(text)
        }
    }

    /**
     * flowWithLifecycle collects only while the view is at least STARTED. It cancels collection
     * below that state and restarts it when the view is started again.
     */
    private fun collectGroups() {
        val resources = viewModel.resources
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            resources
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { resource ->
                    handleResource(resource)
                }
        }
    }

    /**
     * Example: a loading resource with no data shows the state adapter and marks it empty. SUCCESS
     * hides it. On ERROR, the empty flag is still computed from the original data before the list
     * is cleared, and a message shows only when ErrorMessages returns one.
     */
    private fun handleResource(resource: Resource<List<Group>>) {
        setLoading(resource.isLoading)
        groupsAdapter.setItems(resource.data)
        errorState.setEmpty(resource.data.isNullOrEmpty())

        when (resource.status) {
            Resource.Status.SUCCESS -> errorState.hide()
            Resource.Status.ERROR -> {
                groupsAdapter.setItems(null)
                resource.error?.let { error ->
                    val message = ErrorMessages.message(error, requireContext())
                    if (message != null) {
                        errorState.showError(message, "Catalog")
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Loading is shown through the same state adapter used for errors and empty results, not
     * through a separate view.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) errorState.show() else errorState.hide()
    }

    private fun onGroupClick(group: Group) {
        // A null isLast counts as not last, so such a group opens another group screen. The items
        // route passes the id as a String and an empty root name when none is set.
        if (group.isLast == true) {
            AppLogger.logEvent(AnalyticsEvents.itemsList())

            val bundle = bundleOf(
                "group_id" to group.id.toString(),
                "title" to group.name,
                "root_group" to (rootGroupName ?: "")
            )
            // The action is chosen by whether the current destination is rootGroupsFragment. With
            // no current destination, nothing is navigated.
            val destination = NavHostFragment.findNavController(this).currentDestination
            if (destination != null) {
                if (destination.id == R.id.rootGroupsFragment) {
                    findNavController().navigate(R.id.action_root_to_items, bundle)
                } else {
                    findNavController().navigate(R.id.action_to_items, bundle)
                }
            }
        } else {
            // The root name is kept if set. Otherwise the clicked group's name becomes it. For
            // example, tapping "A" on a screen with no root name makes "A" the root name for every
            // deeper screen.
            findNavController().navigate(
                R.id.action_group_to_group,
                bundleOf(
                    "parent_id" to group.id,
                    "parent_name" to group.name,
                    "root_group_name" to if (rootGroupName.isNullOrEmpty())
                        group.name else rootGroupName
                )
            )
        }

        // GalveNor
        galveNorEvents.onGroupSelected(group)
    }

    /**
     * Navigates with the generated directions, always passing DiscountType.Discount and the
     * discount title string.
     */
    private fun showDiscount() {
        findNavController().navigate(
            ItemsGroupsFragmentDirections.actionToDiscount(
                DiscountType.Discount,
                getString(R.string.title_discount)
            )
        )
    }

    companion object
}
