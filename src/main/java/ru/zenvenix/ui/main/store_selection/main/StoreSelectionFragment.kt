/*
 * Hosts a store-selection screen that switches between a map child fragment and a list child
 * fragment, driven by an MVI view model. The view model's State reaches handleState, which syncs
 * the tab switcher and the search text and decides which child is visible. One-off effects reach
 * handleEffect and become navigation, a dialer call, a tab change or an auth screen. Children are
 * looked up by tag in onCreate so that restored instances are reused, and are otherwise created
 * with arguments from navArgs. Filter chips flow from the view model's LiveData into a
 * FilterAdapter; because that adapter is lateinit, initViews must run before the observer delivers
 * its first list.
 */
package ru.zenvenix.ui.main.store_selection.main

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import addresses.search.ui.AddressSearchFragmentArgs
import app.checkout.CheckoutFragmentArgs
import app.state4.ResourceText
import app.state4.UiUtils.navigateTo as navigateSafely
import app.state4.UiUtils.openDialer
import uikit.setClickListenerWithDelay
import databinding.FragmentStoreSelectionBinding
import app.list.decoration.OffsetDecoration
import app.filter.FastOptionStyle
import app.filter.FilterAdapter
import storeselection.StoreSelectionFragment2 as StoreSelectionListFragment
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.navigation.AppNavigator as BaseNavigator
import app.navigation.AppNavigator
import app.navigation.AppNavigator as AppNavigatorImpl
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import partner.PartnerInfoBottomSheetArgs
import telvoria.ButtonModel
import telvoria.TelvoriaControlModel
import split.SplitOrderArgs
import app.storeselection.ui.StoreBottomSheetArgs
import app.events3.ActionDial
import app.events3.AddressSearch
import app.events3.BackEvent
import app.events3.CheckoutEvent
import app.events3.CloseEffect
import storeselection.HomeEvent
import app.events3.PartnerInfoModal
import app.events3.SplitOrderModal
import app.events3.State
import app.events3.StoreInfoModal
import app.events3.ScreenEvent as StoreSelectionAction
import app.events3.NavigationResult as StoreSelectionEffect
import app.events3.StoreSelectionFragmentArgs
import app.events3.StoreSelectionViewModel
import app.inputmethod.ToolbarInputMethod
import app.map.StoreSelectionMapFragment
import insets.applyZeroPaddings as attach
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams

class StoreSelectionFragment :
    BaseMviFragment<State, StoreSelectionEffect, StoreSelectionAction, StoreSelectionViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Both tags are used by findFragments to recover restored children and by handleState when
         * adding them, so they must stay identical in both places.
         */
        private const val TAG_MAP_FRAGMENT = "StoreSelectionMapFragment"
        private const val TAG_LIST_FRAGMENT = "StoreSelectionListFragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes it is called
     * between those two points.
     */
    private var binding: FragmentStoreSelectionBinding? = null
    /**
     * findFragments always fills both child fields in onCreate, so handleState only sees null here
     * before onCreate has run.
     */
    private var mapFragment: StoreSelectionMapFragment? = null
    private var listFragment: StoreSelectionListFragment? = null

    override fun getConfig(): Screen2 = Screen2.MAP_POS
    override fun getUserSession(): OrderSection = OrderSection.DELIVERY_METHOD
    /**
     * Created when the fragment is constructed; getOrCreateScope returns the existing
     * "StoresScope" if one is already open, and onDetach closes it.
     */
    override val scope: Scope =
        getKoin().getOrCreateScope("StoresScope", StringQualifier("StoresScope"), null)

    /**
     * The view model is created with the screen's navigation params as its constructor parameter.
     */
    override val viewModel: StoreSelectionViewModel by viewModel { parametersOf(navArgs.params) }

    private lateinit var filtersAdapter: FilterAdapter

    private val navArgs: StoreSelectionFragmentArgs by navArgs()

    private val navigator: AppNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, after super restores the child fragment manager, so children recreated
        // after a configuration change can be found by tag instead of duplicated.
        findFragments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoreSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not retained while the fragment
        // stays on the back stack.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // After this, anything resolved from the scope is gone, so no scoped lookups may happen
        // past detach.
        scope.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attach()
        // Tied to viewLifecycleOwner, so a result posted by the address search screen is delivered
        // once this view is started again after returning.
        parentFragmentManager.setFragmentResultListener(
            "AddressSearchResult",
            viewLifecycleOwner
        ) { _, bundle ->
            // Address search puts its result under "ResultModel" (AddressSearchEventHandler).
            viewModel.updateAddressSearchResult(bundle.getParcelable("ResultModel"))
        }
        // Relies on filtersAdapter having been built by initViews; a lateinit access before that
        // would throw.
        viewModel.filtersMediatorLiveData.observe(viewLifecycleOwner) { filters ->
            filtersAdapter.submitList(filters)
        }
    }

    override fun initViews() {
        // Chip taps select a filter and chip close buttons remove it, both forwarded to the view
        // model by filter id.
        filtersAdapter = FilterAdapter(
            FastOptionStyle.STORE_SELECTION,
            { viewModel.changeSelectedFilter(it.id) },
            { viewModel.removeClosedFilter(it.id) }
        )
        binding!!.search.apply {
            imageView.visibility = View.VISIBLE
            imageView.setClickListenerWithDelay(300L) { (navigator as BaseNavigator).back() }
            iconButton.visibility = View.GONE
            priceView.visibility = View.GONE
            counterButton.apply {
                hint = getString(R.string.address_or_metro)
                // The field is not focusable, so tapping it never opens the keyboard here; the
                // view model turns the click into an AddressSearch effect instead.
                isFocusable = false
                isClickable = true
                setOnClickListener {
                    viewModel.onAddressSearchClick()
                }
            }
        }
        // Index 0 is the map tab and index 1 is the list tab; the selected tab shown comes back
        // from the view model through state.isMapSelected.
        binding!!.switcher.bind(
            TelvoriaControlModel(
                ButtonModel(ResourceText(R.string.map_tab), null, null) { viewModel.switchScreen(0) },
                ButtonModel(ResourceText(R.string.list_tab), null, null) { viewModel.switchScreen(1) },
                true
            )
        )
        binding!!.filterList.apply {
            setHasFixedSize(true)
            adapter = filtersAdapter
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.stores_fast_options_spacer)
            addItemDecoration(OffsetDecoration(dimensionPixelSize, false, true))
        }
    }

    override fun handleEffect(effect: StoreSelectionEffect) {
        when (effect) {
            is PartnerInfoModal -> {
                val navigatorImpl = navigator as AppNavigatorImpl
                val bundle = PartnerInfoBottomSheetArgs.Builder(effect.description).build().toBundle()
                navigatorImpl.navController.navigateSafely(
                    R.id.action_store_selection_screen_to_partner_info_dialog,
                    bundle
                )
            }
            is StoreInfoModal -> {
                // The store sheet receives the store id together with the meta this screen was
                // opened with.
                val meta = navArgs.params.meta
                val navigatorImpl = navigator as AppNavigatorImpl
                val bundle = StoreBottomSheetArgs.Builder(effect.storeId, meta).build().toBundle()
                navigatorImpl.navController.navigateSafely(
                    R.id.action_nav_store_selection_screen_to_store_info_dialog,
                    bundle
                )
            }
            is SplitOrderModal -> {
                val navigatorImpl = navigator as AppNavigatorImpl
                val bundle = SplitOrderArgs.Builder(effect.storeId).build().toBundle()
                navigatorImpl.navController.navigateSafely(
                    R.id.action_store_selection_screen_to_split_order_dialog,
                    bundle
                )
            }
            is BackEvent -> {
                (navigator as BaseNavigator).back()
            }
            is ActionDial -> {
                requireContext().openDialer(effect.phone)
            }
            is AddressSearch -> {
                val params = AddressSearchParams(
                    ToolbarInputMethod(getString(R.string.address_or_metro)),
                    effect.text,
                    effect.userLatLong
                )
                val navigatorImpl = navigator as AppNavigatorImpl
                val bundle = AddressSearchFragmentArgs.Builder(params).build().toBundle()
                navigatorImpl.navController.navigateSafely(
                    R.id.action_store_selection_screen_to_address_search_screen,
                    bundle
                )
            }
            is CheckoutEvent -> {
                // Popping up to the current destination inclusively removes this screen, so
                // pressing back from checkout skips it; if there is no current destination, no pop
                // is applied.
                val navController = (navigator as AppNavigatorImpl).navController
                val bundle = CheckoutFragmentArgs.Builder(effect.params).build().toBundle()
                // Removes the current screen from the back stack when opening checkout
                val options = navOptions {
                    navController.currentDestination?.let { destination ->
                        popUpTo(destination.id) { inclusive = true }
                    }
                }
                navController.navigateSafely(
                    R.id.action_store_selection_screen_to_checkout_navigation,
                    bundle,
                    options
                )
            }
            is CloseEffect -> (requireActivity() as? MainActivity)?.openAuth()
            is HomeEvent -> (navigator as BaseNavigator).tabNavigator.selectTab(R.id.nav_root_home)
        }
    }

    override fun handleState(state: State) {
        binding!!.switcher.setSelectedOne(state.isMapSelected)
        // A null address result clears the field to empty text.
        binding!!.search.counterButton.setText(
            Editable.Factory.getInstance().newEditable(state.addressSearchResult?.value ?: "")
        )
        // For example, isMapSelected = true gives first = map and second = list, so the map is
        // shown and the list is hidden.
        val (first, second) = if (state.isMapSelected) {
            mapFragment to listFragment
        } else {
            listFragment to mapFragment
        }
        // Nothing is changed if the child to show is missing.
        val firstNotNull = first ?: return
        // commitNow applies synchronously, so isAdded is accurate when the next state arrives and
        // the same fragment is not added twice.
        childFragmentManager.commitNow {
            // A child is added only once; later states just show or hide it, which keeps its view
            // and state alive between tab switches.
            if (!firstNotNull.isAdded) {
                // Known children get the same tags findFragments searches for, so they can be
                // recovered after restoration.
                val tag = when (firstNotNull) {
                    is StoreSelectionMapFragment -> TAG_MAP_FRAGMENT
                    is StoreSelectionListFragment -> TAG_LIST_FRAGMENT
                    else -> firstNotNull.javaClass.name
                }
                add(R.id.container, firstNotNull, tag)
            }
            show(firstNotNull)
            // The other child may never have been added, for example when the list tab has not
            // been opened yet, so it is hidden only if it is present.
            second?.takeIf { it.isAdded }?.let {
                hide(it)
            }
        }
    }

    private fun findFragments() {
        val fragment = childFragmentManager.findFragmentByTag(TAG_MAP_FRAGMENT)
        // A tagged fragment of an unexpected type is ignored and a new map fragment is created.
        mapFragment = if (fragment is StoreSelectionMapFragment) fragment else null
        if (mapFragment == null) {
            val meta = navArgs.params.meta
            mapFragment = StoreSelectionMapFragment().apply {
                // The map child gets only the meta, under "storeSelectionMeta".
                arguments = Bundle().apply { putParcelable("storeSelectionMeta", meta) }
            }
        }
        val listTagged = childFragmentManager.findFragmentByTag(TAG_LIST_FRAGMENT)
        listFragment = if (listTagged is StoreSelectionListFragment) listTagged else null
        if (listFragment == null) {
            val params = navArgs.params
            listFragment = StoreSelectionListFragment().apply {
                // The list child receives the full params object under the same
                // "storeSelectionMeta" key that the map child uses for just the meta.
                arguments = Bundle().apply { putParcelable("storeSelectionMeta", params) }
            }
        }
    }
}
