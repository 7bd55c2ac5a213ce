/*
 * Shows a product catalog as a paged list with fast-option chips, category headers and subcategory
 * bottom sheets, and it never changes state itself. onCreateView builds the binding by hand from
 * the inflated layout. initViews sends every tap, scroll, refresh and paging load state to the
 * view model as an intent. handleState rebuilds the chips and headers from the category hierarchy,
 * and handleEffect carries out one-shot events such as navigation, dialogs and sheets. binding
 * exists only between onCreateView and onDestroyView, and the other methods read it with
 * binding!!, so they must run inside that window.
 */
package ru.zenvenix.ui.main.catalog.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import bindings.FragmentCatalogBinding
import bindings.ItemEmptyCatalogBinding
import bindings.ToolbarSearchBinding
import app.catalog.CatalogFragmentArgs
import app.catalog.CatalogIntent
import app.catalog.CatalogState
import app.catalog.CatalogUiEvent
import app.catalog.CatalogViewModel
import catalogmvi.NavigateBack
import app.catalog.ProductDetails
import app.catalog.SearchRequest
import app.catalog.ShowModalFirstLevelSubcategories
import app.catalog.ShowModalOtherSubcategories
import app.catalog.ShowModalSort
import app.catalog.subcategory.SubcategoryAdapters
import app.catalog.subcategory.SubcategoryItem
import app.categories.CategoriesBottomSheet
import catalog.CategoryDto
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.binding.MultiLayoutBinding
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import catalogmvi.ShowFilterDialog
import catalogmvi.ShowScanScreen
import app.catalog.ShowSwipeRefreshLoader
import app.catalog.nav.CatalogNavigator
import catalogpaging.CatalogPagingAdapter
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter as CategoryRootParam
import ru.zenvenix.ui.main.catalog.catalog.model.SearchParam as SearchRootParam
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.net.AppConfig
import decorations.DividerItemDecorator
import decorations.SpacingItemDecoration
import app.state4.UiUtils.navigateTo
import app.state4.UiUtils.setupNonEditable
import uiutils.setClickListenerWithDelay
import fastoptions.AllCategoriesOption
import fastoptions.FastOption
import fastoptions.FastOptionsAdapter
import fastoptions.FastOptionsStyle
import fastoptions.FilterOption
import fastoptions.FilterOptionType
import fastoptions.SubcategoryOption
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import dialogs.showSortDialog
import tracking.AnalyticsTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import app.search.CatalogSearchFragmentArgs as SearchFragmentArgs

/**
 * Rendering goes through the handleState and handleEffect overrides; user input only ever reaches
 * viewModel.onIntent.
 */
class CatalogFragment :
    BaseMviFragment<CatalogState, CatalogUiEvent, CatalogIntent, CatalogViewModel>(0) {

    override fun getConfig(): Screen2 = Screen2.CATALOG

    override fun getUserSession(): OrderSection = OrderSection.CATALOG

    /**
     * The delegate runs its lambda on first access, so navArgs being declared below is not a
     * problem; the query from the navigation arguments is handed to Koin as the view model's
     * constructor parameter.
     */
    override val viewModel: CatalogViewModel by viewModel { parametersOf(navArgs.query) }

    /**
     * Reads CatalogFragmentArgs from the fragment's arguments bundle on first access, so the
     * fragment must be opened with those arguments.
     */
    private val navArgs by navArgs<CatalogFragmentArgs>()

    // Built like RootCategoriesFragment's (the catalog tab's nav controller); the analytics trackers are in
    // CatalogFragment.2.kt.
    private val navigator: CatalogNavigator by lazy {
        // Lazy because findNavController only works once the fragment is attached inside a
        // navigation host; the two get() calls are resolved by Koin by parameter type.
        CatalogNavigator(get(), get(), findNavController())
    }

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Null outside the view lifecycle; every use dereferences it with binding!!, which throws if
     * the view is gone.
     */
    var binding: FragmentCatalogBinding? = null

    /**
     * Created on first use because it needs requireContext(); picking a category in it sends
     * SubcategorySelected, just as the other sheet does.
     */
    private val firstLevelSubcategoriesSheet by lazy {
        CategoriesBottomSheet(requireContext()) {
            viewModel.onIntent(CatalogIntent.SubcategorySelected(it))
        }
    }

    // A row picks its category; the show button closes the sheet over the level already loaded.
    private val subcategoriesSheet by lazy {
        SubcategoryAdapters(requireContext(), {
            viewModel.onIntent(CatalogIntent.SubcategorySelected(it))
        }, { })
    }

    /**
     * Assigned in initViews; nothing else here assigns it.
     */
    lateinit var catalogPagingAdapter: CatalogPagingAdapter

    /**
     * Assigned in initViews, and handleState reads it, so a state rendered before initViews runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fastOptionsAdapter: FastOptionsAdapter

    companion object {

        @JvmField
        val grey100Color = R.color.grey_100

        @JvmField
        val grey0Color = R.color.grey_0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so the fragment machinery adds the view itself; passing the
        // container still gives the root correct layout params.
        val view = inflater.inflate(R.layout.fragment_catalog, container, false)

        // Every required child view of the layout has to be present.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // This result and the collapsing toolbar, bottom block and sort/filter lookups are not
        // kept; the lookup only enforces that the view exists.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar) ?: missingView(R.id.appbar)
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
            ?: missingView(R.id.collapsing_toolbar)
        val emptyCatalogView = ViewBindings.findChildViewById<View>(view, R.id.empty_catalog_item)
            ?: missingView(R.id.empty_catalog_item)
        val emptyCatalogItem = ItemEmptyCatalogBinding.bind(emptyCatalogView)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.lay_bottom_block)
            ?: missingView(R.id.lay_bottom_block)
        val layCol = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.lay_col)
            ?: missingView(R.id.lay_col)
        val layFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.lay_frame)
            ?: missingView(R.id.lay_frame)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.lay_sort_filter)
            ?: missingView(R.id.lay_sort_filter)
        val layTopBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lay_top_block)
            ?: missingView(R.id.lay_top_block)
        val recCatalog = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rec_catalog)
            ?: missingView(R.id.rec_catalog)
        val recFastOptions = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rec_fast_options)
            ?: missingView(R.id.rec_fast_options)
        // The root itself is the refresh layout; it is passed twice to the binding, once as the
        // root and once as the swipeRefreshLayout field.
        val swipeRefreshLayout = view as SwipeRefreshLayout
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_search)
            ?: missingView(R.id.toolbar_search)
        val toolbarSearch = ToolbarSearchBinding.bind(toolbarView)
        val tvCurrentCategoryTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_current_category_title)
                ?: missingView(R.id.tv_current_category_title)
        val tvFilter = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_filter)
            ?: missingView(R.id.tv_filter)
        val tvPreviousSubcategory =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_previous_subcategory)
                ?: missingView(R.id.tv_previous_subcategory)
        val tvProductCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_product_count)
            ?: missingView(R.id.tv_product_count)
        val tvSort = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_sort)
            ?: missingView(R.id.tv_sort)
        // Arguments are positional, so their order must match the FragmentCatalogBinding
        // constructor exactly.
        binding = FragmentCatalogBinding(
            swipeRefreshLayout,
            emptyCatalogItem,
            layCol,
            layFrame,
            layTopBlock,
            recCatalog,
            recFastOptions,
            swipeRefreshLayout,
            toolbarSearch,
            tvCurrentCategoryTitle,
            tvFilter,
            tvPreviousSubcategory,
            tvProductCount,
            tvSort
        )
        return swipeRefreshLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from keeping a destroyed view hierarchy alive
        // while it sits on the back stack.
        binding = null
    }

    override fun initViews() {
        val viewBinding = binding!!
        val toolbarSearch = viewBinding.toolbarSearch
        // Fails fast when the app configuration has not been initialized yet.
        AppConfig.current
        // Only a search root fills the search field; a category root leaves it empty.
        val root = navArgs.query.root
        (root as? SearchRootParam)?.query?.let { toolbarSearch.etSearch.setText(it) }

        val scanButton = toolbarSearch.imButtonScan
        scanButton.visibility = View.VISIBLE
        // The 300 ms delay on this and the other click listeners is the debounce interval passed
        // to setClickListenerWithDelay.
        scanButton.setClickListenerWithDelay(300L) { viewModel.onIntent(CatalogIntent.ScanClicked) }

        val swipeRefreshLayout = viewBinding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener { viewModel.onIntent(CatalogIntent.Refresh) }
        // The pull-to-refresh gesture starts only when the list is at its top;
        // canScrollVertically(-1) returns true while rows are still hidden above.
        swipeRefreshLayout.setOnChildScrollUpCallback { _, _ ->
            viewBinding.recCatalog.canScrollVertically(-1)
        }

        viewBinding.tvPreviousSubcategory.setClickListenerWithDelay(300L) {
            viewModel.onIntent(CatalogIntent.PreviousSubcategoryClicked)
        }
        viewBinding.tvFilter.setClickListenerWithDelay(300L) { viewModel.onIntent(CatalogIntent.FilterClicked) }
        viewBinding.tvSort.setClickListenerWithDelay(300L) { viewModel.onIntent(CatalogIntent.SortClicked) }
        toolbarSearch.cardBack.setClickListenerWithDelay(300L) { viewModel.onIntent(CatalogIntent.BackClicked) }
        viewBinding.emptyCatalogItem.btnShowCatalog.setClickListenerWithDelay(300L) {
            viewModel.onIntent(CatalogIntent.EmptyCatalogButtonClicked)
        }

        val recFastOptions = viewBinding.recFastOptions
        recFastOptions.setHasFixedSize(true)
        fastOptionsAdapter = FastOptionsAdapter(
            FastOptionsStyle.CATALOG,
            { viewModel.onIntent(CatalogIntent.FastOptionClicked(it)) },
            { viewModel.onIntent(CatalogIntent.FastOptionRemoved(it)) }
        )
        recFastOptions.adapter = fastOptionsAdapter
        val spacing = recFastOptions.resources.getDimensionPixelSize(R.dimen.catalog_fast_options_spacer)
        // Spacing between chips comes from a dimension resource, so it scales with screen density.
        recFastOptions.addItemDecoration(SpacingItemDecoration(spacing, false, true))

        val recCatalog = viewBinding.recCatalog
        recCatalog.setHasFixedSize(true)
        catalogPagingAdapter = CatalogPagingAdapter()
        recCatalog.adapter = catalogPagingAdapter
        AppConfig.current
        recCatalog.addItemDecoration(DividerItemDecorator(requireContext(), R.drawable.divider_decorator))
        // The cast relies on the layout giving the list a LinearLayoutManager; a different manager
        // or none throws here.
        val layoutManager = recCatalog.layoutManager as LinearLayoutManager
        // Each scroll callback, however small, sends the first visible position; on an empty list
        // that position is RecyclerView.NO_POSITION (-1).
        recCatalog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.onIntent(CatalogIntent.CatalogScrolled(layoutManager.findFirstVisibleItemPosition()))
            }
        })

        // Paging load states go to the view model, which decides on loaders and the empty-catalog
        // view.
        catalogPagingAdapter.addLoadStateListener {
            viewModel.onIntent(CatalogIntent.LoadStateChanged(it))
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // submitData is tied to the same lifecycle, so a recreated view starts a fresh collection.
        viewModel.pagingData.observe(viewLifecycleOwner) {
            catalogPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        // The search field only displays the query; tapping it sends SearchClicked instead of
        // opening the keyboard.
        binding!!.toolbarSearch.etSearch.setupNonEditable {
            viewModel.onIntent(CatalogIntent.SearchClicked)
        }
    }

    override fun handleEffect(effect: CatalogUiEvent) {
        val viewBinding = binding!!
        val layTopBlock = viewBinding.layTopBlock
        val layCol = viewBinding.layCol
        val toolbarSearch = viewBinding.toolbarSearch
        val cardBack = toolbarSearch.cardBack
        val cardSearch = toolbarSearch.cardSearch
        val layToolbar = toolbarSearch.layToolbar
        // Events without a branch fall through to else and are ignored.
        when (effect) {
            // The theme, chat and tracking branches are in CatalogFragment.2.kt.
            is ShowSwipeRefreshLoader -> viewBinding.swipeRefreshLayout.isRefreshing = effect.isLoading

            is ShowModalSort -> {
                analyticsTracker.logScreen("catalog")
                showSortDialog(requireContext(), effect.items) {
                    viewModel.onIntent(CatalogIntent.SortSelected(it))
                }
            }

            is NavigateBack -> navigator.navController.popBackStack()

            is ShowScanScreen -> navigator.navController.navigateTo(R.id.action_nav_to_scan_screen)

            is ShowFilterDialog -> navigator.navController.navigateTo(R.id.action_CatalogScreen_to_filter_dialog)

            is SearchRequest -> {
                // The query goes into an args map and is then copied into a Bundle under the same
                // "query" key; a null query is stored as null, which putString accepts.
                val arguments = HashMap<String, Any?>()
                arguments["query"] = effect.query
                val searchArgs = SearchFragmentArgs(arguments)
                val bundle = Bundle()
                val argumentsMap = searchArgs.arguments
                if (argumentsMap.containsKey("query")) {
                    bundle.putString("query", argumentsMap["query"] as String?)
                }
                // Popping up to the search screen inclusively removes any search screen already on
                // the back stack before the new one is pushed, so repeated searches do not pile
                // up.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.SearchFragmentScreen, true)
                    .build()
                navigator.navController3.navigateTo(
                    R.id.action_CatalogScreen_to_SearchFragmentScreen,
                    bundle,
                    navOptions
                )
            }

            is ProductDetails -> navigator.onSuccess(effect.id, null, effect.isBundle)

            is ShowModalFirstLevelSubcategories -> {
                val sheet = firstLevelSubcategoriesSheet
                // The sheet header shows the group root's title, and each subcategory is turned
                // into a CategoryDto with only its id and title before being handed to the sheet's
                // list differ.
                val group = effect.data
                (sheet.binding.child as TextView).text = group.root.title
                (sheet.adapter.items as AsyncListDiffer<Any>).submitList(group.subcategories.map { CategoryDto(it.id, it.title) })
                val dialog = sheet.dialog
                // The sheet is forced fully expanded so a long list does not open half-collapsed.
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
                // A repeated event while the sheet is open only refreshes its title and list.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }

            is ShowModalOtherSubcategories -> showSubcategoriesSheet(effect)

            else -> Unit
        }
    }

    /**
     * Builds the subcategories sheet when no dialog is showing, then fills it from the event; an
     * open sheet is refilled in place.
     */
    private fun showSubcategoriesSheet(effect: ShowModalOtherSubcategories) {
        val sheet = subcategoriesSheet
        val data = effect.data
        val suggestedAdapter = sheet.suggestedAdapter
        val selectedAdapter = sheet.selectedAdapter
        val sheetContext = sheet.context
        @Suppress("UNCHECKED_CAST")
        val selectedCategories = data.selectedSubcategories as List<CategoryDto>
        val currentDialog = sheet.dialog
        // The sheet content is created again only when no dialog is currently shown.
        if (currentDialog == null || !currentDialog.isShowing) {
            // A fresh dialog and freshly inflated content are made each time, so no views from a
            // dismissed sheet are reused.
            sheet.dialog = BottomSheetDialog(sheetContext, R.style.BottomSheetDialog)
            val sheetView = LayoutInflater.from(sheetContext)
                .inflate(R.layout.bottom_sheet_subcategories, null, false)

            fun missingView(id: Int): Nothing =
                throw NullPointerException(
                    "Missing required view with ID: " + sheetView.resources.getResourceName(id)
                )

            val btnShow = ViewBindings.findChildViewById<ButtonView>(sheetView, R.id.btn_show)
                ?: missingView(R.id.btn_show)
            ViewBindings.findChildViewById<NestedScrollView>(sheetView, R.id.nested_scroll)
                ?: missingView(R.id.nested_scroll)
            val recSelectedCategories =
                ViewBindings.findChildViewById<RecyclerView>(sheetView, R.id.rec_selected_categories)
                    ?: missingView(R.id.rec_selected_categories)
            val recSuggestedCategories =
                ViewBindings.findChildViewById<RecyclerView>(sheetView, R.id.rec_suggested_categories)
                    ?: missingView(R.id.rec_suggested_categories)
            val tvTitleRootCategory =
                ViewBindings.findChildViewById<AppCompatTextView>(sheetView, R.id.tv_title_root_category)
                    ?: missingView(R.id.tv_title_root_category)
            // icon: the show button, title: the selected list, description: the suggested list, divider: the title.
            sheet.binding = MultiLayoutBinding(
                sheetView as ConstraintLayout,
                btnShow,
                recSelectedCategories,
                recSuggestedCategories,
                tvTitleRootCategory,
                0
            )
            sheet.dialog!!.setContentView(sheetView)
            // Clearing both on dismiss is what makes the next event rebuild the sheet in the
            // branch above.
            sheet.dialog!!.setOnDismissListener { sheet.dialog = null; sheet.binding = null }
        }

        // Non-null here because the binding was either just created or kept by a dialog that is
        // still showing.
        val sheetBinding = sheet.binding!!
        val recSelectedCategories = sheetBinding.title as RecyclerView
        recSelectedCategories.setHasFixedSize(false)
        recSelectedCategories.adapter = selectedAdapter
        val recSuggestedCategories = sheetBinding.description as RecyclerView
        recSuggestedCategories.visibility = View.VISIBLE
        recSuggestedCategories.setHasFixedSize(false)
        recSuggestedCategories.adapter = suggestedAdapter
        // The suggested list receives the number of selected levels as its indent before its items
        // are submitted.
        suggestedAdapter.indentLevel = data.selectedCount
        suggestedAdapter.differ.submitList(data.suggestedSubcategories as List<Any?>)

        // first() throws NoSuchElementException on an empty selection; otherwise only items whose
        // id equals the first one's are flagged, e.g. selected [A, B, C] gives A true, B false, C
        // false.
        val firstCategory = selectedCategories.first()
        selectedAdapter.submitList(
            selectedCategories.map {
                SubcategoryItem(it, it.id == firstCategory.id)
            }
        )

        (sheetBinding.divider as TextView).text = data.rootCategory.name
        // A null product count throws here.
        val count: Int = data.productsCount!!
        val btnShow = sheetBinding.icon as ButtonView
        btnShow.visibility = View.VISIBLE
        // getQuantityString picks the plural form from count and also formats count into it, so 1
        // and 5 can produce different wording.
        btnShow.setText(
            btnShow.context.resources.getQuantityString(R.plurals.catalog_show_products, count, count)
        )
        // The show button always passes the first selected category, whichever row was tapped
        // last.
        btnShow.setClickListenerWithDelay(300L) { sheet.onShowClick(firstCategory) }

        sheet.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // A null dialog gives null here rather than false, so show() is only called on an
        // existing, hidden dialog.
        if (sheet.dialog?.isShowing == false) {
            sheet.dialog?.show()
        }
    }

    /**
     * Rebuilds the whole chip list on every state and lets the adapter compare it with the old
     * one.
     */
    override fun handleState(state: CatalogState) {
        val viewBinding = binding!!
        val tvCurrentCategoryTitle = viewBinding.tvCurrentCategoryTitle
        val adapter = fastOptionsAdapter
        val options = ArrayList<FastOption>()

        // The top level shows the "all" chip, deeper levels show the current subcategory.
        val categoryOption: FastOption? = (if (state.hierarchy.size == 1) AllCategoriesOption else null)
            ?: state.lastHierarchyItem?.let { item ->
                (item.query.root as? CategoryRootParam)?.let { SubcategoryOption(it.id, it.name) }
            }
        if (categoryOption != null) {
            options.add(categoryOption)
        }

        // Options from the loaded category win; the query facets are the fallback.
        val booleanType = FilterOptionType.BOOLEAN
        // takeIf makes an empty group list count as missing, so the query's facet booleans are
        // used instead; with neither present the list is empty.
        val booleanOptions = state.lastHierarchyItem?.group?.booleanOptions
            ?.map { FilterOption(it.id, it.title, it.isSelected, null, booleanType) }
            ?.takeIf { it.isNotEmpty() }
            ?: state.lastHierarchyItem?.query?.facet?.booleans
                ?.map { FilterOption(it.id, it.name, it.isSelected, null, booleanType) }
            ?: emptyList()

        val selectableType = FilterOptionType.SELECTABLE
        // Only selected values become chips. In the facet fallback one chip per select is made,
        // named after the select, when any of its options is selected; a select with 2 of 4
        // options chosen gives a single chip.
        val selectableOptions = state.lastHierarchyItem?.group?.selectOptions
            ?.filter { it.isSelected }
            ?.map { FilterOption(it.id, it.title, true, null, selectableType) }
            ?.takeIf { it.isNotEmpty() }
            ?: state.lastHierarchyItem?.query?.facet?.selects
                ?.filter { select -> select.options.any { it.isSelected } }
                ?.map { FilterOption(it.id, it.name, true, null, selectableType) }
            ?: emptyList()

        // Booleans sort before selectables (key 0 vs 1), and sortedBy is stable, so each group
        // keeps its order: [S1, S2, B1] becomes [B1, S1, S2], all placed after the category chip.
        options.addAll(
            (selectableOptions + booleanOptions).sortedBy {
                if (it.type == FilterOptionType.SELECTABLE) 1 else 0
            }
        )
        adapter.submitList(options)

        // The title is hidden when it is null, empty or whitespace.
        tvCurrentCategoryTitle.isVisible = !state.lastHierarchyItem?.group?.root?.title.isNullOrBlank()
        tvCurrentCategoryTitle.text = state.lastHierarchyItem?.group?.root?.title
        // With no loaded group the text is set to null, which clears the previous count.
        viewBinding.tvProductCount.text = state.lastHierarchyItem?.group?.let {
            getString(R.string.catalog_product_count, it.count)
        }
        val tvPreviousSubcategory = viewBinding.tvPreviousSubcategory
        // The second-to-last level is the one a back tap returns to; with one level the index is
        // -1, getOrNull gives null and the label hides.
        tvPreviousSubcategory.isVisible = state.hierarchy.getOrNull(state.hierarchy.size - 2) != null
        tvPreviousSubcategory.text = state.hierarchy.getOrNull(
            state.hierarchy.size - 2
        )?.group?.root?.title
        // Without a loaded group or a selected sort the label is cleared.
        viewBinding.tvSort.text = state.lastHierarchyItem?.group?.selectedSort?.title
    }

    /**
     * Gives the root only when the screen was opened with a category filter; a search root gives
     * null.
     */
    fun categoryRoot(): CategoryRootParam? = navArgs.query.root as? CategoryRootParam
}
