package app.catalog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import advertisement.args.ProductPresentationMapper
import analytics.galvenor.GalvenorTracker
import app.catalog.filter.source.CatalogFilterParamsSource
import app.catalog.filter.source.CatalogFilterStateSource
import app.domain.checkout.AddProductToCart
import app.filter.Filter
import app.filter.FilterType
import app.scope.ClosableScope
import app.sheet.BaseViewModel
import app.state4.ChangeFavouriteState
import app.state4.ItemListStore
import app.state4.PlusCount
import app.ui.holders.CheckoutNavigator
import catalogmodel.CatalogData
import catalogmvi.NavigateBack
import catalogmvi.ShowFilterDialog
import catalogmvi.ShowScanScreen
import catalog.query.QueryResult
import catalog.query.QueryResultWrapper
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.models.operation.request.ProductCategoryRequest
import cloud.galvenor.mobile_sdk.models.operation.request.ViewProductCategoryRequest
import app.catalog.subcategory.CategoryData
import catalog.CategoryDto
import catalog.query.CatalogQueryMapper
import fastoptions.AllCategoriesOption
import fastoptions.FilterOption
import fastoptions.SubcategoryOption
import kotlinx.coroutines.launch
import logging.AppLogger
import query.HierarchyItem
import repository.CatalogRepository
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam
import ru.zenvenix.ui.main.catalog.catalog.model.SearchParam
import store.list.StoreListViewModel

/**
 * The catalog screen's view model, with the members CatalogFragment calls (onIntent, pagingData): the products of the
 * applied query, paged by CatalogPagingSource. A loaded query joins the hierarchy (or cuts it back to the level that
 * already shows it). The filter sheet reads the query and each page's facets from [filterParams]/[filterState] and hands
 * back the query it chose, which is loaded like any other. The category chips open the subcategory sheets, whose pick
 * is loaded as a level. A card's counter changes the cart ([checker]) and its
 * heart toggles the favourite ([toggler]); both changes go to [eventBus]. The first commit's other version (onAction over
 * querystore.QueryStore, the sort, filter and subcategory sheets' modal hierarchy) is in CatalogViewModel.2.kt.
 */
class CatalogViewModel(
    application: Application,
    query: CatalogQuery,
    private val dataSource: CatalogRepository,
    private val tracker: ProductPresentationMapper,
    private val galvenorHelper: GalvenorTracker,
    private val filterParams: CatalogFilterParamsSource,
    private val filterState: CatalogFilterStateSource,
    private val checker: CheckoutNavigator,
    private val eventBus: ItemListStore,
    private val toggler: StoreListViewModel,
) : BaseViewModel<CatalogState, CatalogIntent, CatalogUiEvent>(application) {

    /**
     * The state starts with an empty hierarchy, and the modal hierarchy shares that same list
     * until one of them is reassigned.
     */
    private val state = CatalogState().apply {
        isProductsScrollDirectionUp = false
        hierarchy = emptyList()
        modalSubHierarchy = hierarchy
    }

    private val queries = MutableLiveData<CatalogQuery>()

    /** The subcategories sheet was the last one shown: a level loaded from it shows it again, in place. */
    private var subcategoriesSheetShown = false

    /** One pager per applied query. */
    val pagingData: LiveData<PagingData<Any>> = queries.switchMap { applied ->
        Pager(PagingConfig(pageSize = CatalogRepository.PAGE_SIZE)) {
            CatalogPagingSource(
                applied, dataSource,
                onLoaded = { data -> onLoaded(applied, data) },
                onError = {
                    state.visible = false
                    setViewState(state)
                },
                cardFactory = tracker,
                onClick = ::onCardClick,
                dispatcher = ClosableScope(viewModelScope.coroutineContext),
            )
        }.liveData.cachedIn(viewModelScope)
    }

    /**
     * The initial query always shows the loading state.
     */
    init {
        applyQuery(query, true)
        viewModelScope.launch { filterParams.applied.collect { applyQuery(it, true) } }
    }

    private fun applyQuery(query: CatalogQuery, showLoading: Boolean) {
        // A Galvenor ViewCategory event goes out for every applied CatalogFilter query, including
        // back navigation and refreshes. Other roots send nothing.
        when(query.root){
            is CatalogFilter -> {
                val data = query.root as CatalogFilter
                val categoryId = data.id
                AppLogger.tag("GALVENOR_TAG")
                AppLogger.debug("MobileApp.ViewCategory $categoryId")
                val categoryRequest = ProductCategoryRequest(
                    Ids(GalvenorTracker.WEBSITE_KEY to categoryId))
                val viewRequest = ViewProductCategoryRequest(categoryRequest)
                Galvenor.executeAsyncOperation(galvenorHelper.context, "MobileApp.ViewCategory", OperationBodyRequest(viewProductCategory = viewRequest))
            }
            else ->Unit
        }

        // When this is false, the current visibility is left as it is.
        if (showLoading) {
            state.visible = true
            setViewState(state)
        }
        filterParams.queryFlow.value = query
        queries.value = query
    }

    /**
     * Each loaded page's group: the level showing the same root (category, search) takes it, so a filter or sort change
     * redraws its level (the hierarchy is cut after it); another root becomes a new last level.
     */
    private fun onLoaded(query: CatalogQuery, data: CatalogData) {
        val stack = state.hierarchy
        val index = stack.indexOfFirst { it.query.root == query.root }
        state.hierarchy = if (index >= 0) stack.subList(0, index) + HierarchyItem(query, data) else stack + HierarchyItem(query, data)
        state.visible = false
        setViewState(state)
        filterState.state.value = QueryResultWrapper(QueryResult(query, data.facets))
        if (subcategoriesSheetShown && query == pickedSubcategory) {
            pickedSubcategory = null
            showSubcategories()
        }
    }

    /** The query of the subcategory picked in the subcategories sheet, until its first page loaded. */
    private var pickedSubcategory: CatalogQuery? = null

    /**
     * The subcategories sheet: the first level's category, the levels below it and the subcategories of the last one
     * with its product count (each level once its first page loaded).
     */
    private fun showSubcategories() {
        val groups = state.hierarchy.mapNotNull { it.group }
        if (groups.size < 2) return
        val selected = ArrayList(groups.drop(1).map { CategoryDto(it.root.id, it.root.title) })
        val suggested = groups.last().subcategories.map { CategoryDto(it.id, it.title) }
        postEffect(ShowModalOtherSubcategories(CategoryData(CategoryDto(groups[0].root.id, groups[0].root.title), selected, suggested, groups.last().count)))
    }

    /** A card's open action (ProductItem), counter (AddProductToCart: the new amount and the change) or heart (Favorite). */
    private fun onCardClick(event: Any) {
        when (event) {
            is ProductItem -> postEffect(ProductDetails(event.productId, event.isBundle))
            is AddProductToCart -> {
                val item = event
                // The count is posted before the cart update finishes. On failure the negated
                // quantity is posted, for example 3 then -3.
                eventBus.reduce(PlusCount(item.productShortInfo.productId, item.itemsToAddInCart))
                viewModelScope.launch {
                    // Roll back the optimistic count change if the cart update failed.
                    if (!checker.addToCart(item)) {
                        eventBus.reduce(PlusCount(item.productShortInfo.productId, -item.itemsToAddInCart))
                    }
                }
            }
            is Favorite -> {
                viewModelScope.launch {
                    // The change event and Galvenor tracking happen only after the toggle succeeds.
                    if (toggler.removeItem(event.productId, event.isBundle, event.value)) {
                        eventBus.reduce(ChangeFavouriteState(event.productId, event.value))
                        if (event.value) {
                            galvenorHelper.trackAddToWishlist(event.productId, event.price)
                        } else {
                            galvenorHelper.trackRemoveFromWishlist(event.productId, event.price)
                        }
                    }
                }
            }
        }
    }

    fun onIntent(intent: CatalogIntent) {
        onAction(intent)
        when (intent) {
            CatalogIntent.BackClicked -> {
                val stack = state.hierarchy
                // Back navigation needs at least two nodes. For example, with [A, B, C] the
                // hierarchy becomes [A] and B's query is reloaded.
                if (stack.size < 2) {
                    postEffect(NavigateBack)
                    return
                }
                // The previous node is dropped as well; it is added back once its query is loaded.
                val prev = stack[stack.size - 2]
                state.hierarchy = stack.subList(0, stack.size - 2)
                applyQuery(prev.query, true)
            }
            CatalogIntent.PreviousSubcategoryClicked -> {
                val stack = state.hierarchy
                // With fewer than two nodes nothing happens.
                stack.getOrNull(stack.size - 2)?.let { applyQuery(it.query, true) }
            }
            CatalogIntent.Refresh -> {
                // Reloads a clone of the current query without the loading state.
                state.lastHierarchyItem?.let { applyQuery(it.query.cloneQuery(), false) }
            }
            CatalogIntent.SortClicked -> {
                // The sort choices of the loaded group (none before the first page loaded).
                state.lastHierarchyItem?.group?.let { postEffect(ShowModalSort(it.sorts)) }
            }
            is CatalogIntent.SortSelected -> {
                state.lastHierarchyItem?.query?.let { applyQuery(it.adjustSort(intent.sort.key, intent.sort.desc), true) }
            }
            CatalogIntent.FilterClicked -> postEffect(ShowFilterDialog)
            // A filter chip's tap toggles it (FacetParamTransform: an unselected one is enabled, a selected one dropped).
            // The "all categories" chip (the first level) lists the first level's subcategories; a subcategory's chip
            // (a deeper level) the levels down to it and its own subcategories.
            is CatalogIntent.FastOptionClicked -> when (val option = intent.option) {
                is FilterOption -> state.lastHierarchyItem?.query?.let {
                    applyQuery(it.adjustFacet(facetChange(option, !option.isSelected)), true)
                }
                AllCategoriesOption -> state.hierarchy.firstOrNull()?.group?.let {
                    subcategoriesSheetShown = false
                    postEffect(ShowModalFirstLevelSubcategories(it))
                }
                is SubcategoryOption -> {
                    subcategoriesSheetShown = true
                    showSubcategories()
                }
                else -> Unit
            }
            // A picked subcategory: a level already shown is loaded again (the levels after it go), another one
            // becomes the next level.
            is CatalogIntent.SubcategorySelected -> {
                val category = intent.category as CategoryDto
                val stack = state.hierarchy
                val index = stack.indexOfFirst { (it.query.root as? CatalogFilter)?.id == category.id }
                if (index >= 0) state.hierarchy = stack.subList(0, index + 1)
                val query = if (index >= 0) stack[index].query.cloneQuery() else CatalogQueryMapper.toCatalogQuery(category)
                pickedSubcategory = query
                applyQuery(query, true)
            }
            // A chip's close mark drops its filter and the app-link filter of the same id.
            is CatalogIntent.FastOptionRemoved -> (intent.option as? FilterOption)?.let { option ->
                state.lastHierarchyItem?.query?.let {
                    applyQuery(it.adjustFacet(facetChange(option, false)).resetAppLinkFilters(option.id, option.isSelected), true)
                }
            }
            CatalogIntent.ScanClicked -> postEffect(ShowScanScreen)
            CatalogIntent.SearchClicked ->
                postEffect(SearchRequest((state.hierarchy.firstOrNull()?.query?.root as? SearchParam)?.query.orEmpty()))
            is CatalogIntent.LoadStateChanged ->
                postEffect(ShowSwipeRefreshLoader(intent.states.refresh is LoadState.Loading))
            // EmptyCatalogButtonClicked, CatalogScrolled: no first-commit code says what they do (CatalogViewModel.2's
            // ScrolledUp/ScrolledDown take a direction the fragment never sends, for a button no layout has; the empty
            // view holding the button, empty_catalog_item, stays gone: no first-commit code shows it).
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun facetChange(option: FilterOption, enable: Boolean): FacetParam.() -> FacetParam =
        FacetParamTransform(Filter(option.id, option.title, option.isSelected, null, FilterType.valueOf(option.type.name)), 0, enable)
            as FacetParam.() -> FacetParam
}
