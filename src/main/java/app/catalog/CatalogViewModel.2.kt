package app.catalog

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.galvenor.GalvenorTracker
import app.sheet.BaseViewModel
import app.catalog.subcategory.CategoryData
import catalog.CatalogDomainModel
import facet.CatalogFunc
import app.filter.Filter
import filter.FilterCategory
import app.filter.FilterItem
import app.filter.Subcategory
import filterui.EcomChatItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.network2.ErrorResult
import app.network2.SuccessResult
import advertisement.args.ProductPresentationMapper
import catalog.query.CatalogFilter
import querymodel.HierarchyNode
import querystore.CatalogCache
import querystore.QueryStore
import repository.CatalogRepository
import catalog2.FilterRequest
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

/*
 * The rest of CatalogViewModel (this file is on out-of-build.txt): the first commit's other version's constructor
 * parameters, uiState over querystore.QueryStore, fetchItem, the onAction branches with no counterpart in
 * CatalogViewModel.kt, emitCompareState and onCleared. It waits for querystore.QueryStore/CatalogCache,
 * querymodel.HierarchyNode, ViewStateMapper and ~20 intents/effects under these names.
 * state and applyQuery (CatalogViewModel.kt, which ends with queries.value = query where this version called
 * queryStore.setQuery(query)), the init, and the branches NavigateBack (BackClicked), SearchQueryChanged
 * (SearchClicked), HeaderItem (PreviousSubcategoryClicked), SortSelected, ItemSelected (the pager's product
 * click posting ProductDetails), PullToRefresh (Refresh; its RefreshEffect is LoadStateChanged's
 * ShowSwipeRefreshLoader), CartQuantityChanged and ToggleFavorite (the pager's counter and heart clicks, onCardClick
 * over CheckoutNavigator.addToCart and StoreListViewModel.removeItem, with the checker, eventBus and toggler
 * parameters) stand in CatalogViewModel.kt.
 */
class CatalogViewModel(
    application: Application,
    query: CatalogQuery,
    private val dataSource: CatalogRepository,
    private val tracker: ProductPresentationMapper,
    private val cache: CatalogCache,
    private val queryStore: QueryStore,
    private val galvenorHelper: GalvenorTracker,
) : BaseViewModel<CatalogIntent>(application) {

    /**
     * Null query results are dropped, so the UI only ever sees loaded data.
     */
    val uiState =
        queryStore.results.filterNotNull().asLiveData().map(ViewStateMapper(this, 0))

    /**
     * The loading flag is set before the request and cleared on both success and error. Any other
     * result type throws.
     */
    private suspend fun fetchItem(request: FilterRequest): CatalogDomainModel? {
        state.visible = true
        setViewState(state)
        val filterResult = dataSource.catalogApi.loadCatalog(request, 1, 1, null, false)
        when (filterResult) {
            is SuccessResult -> {
                state.visible = false
                setViewState(state)
                return filterResult.data
            }
            is ErrorResult -> {
                state.visible = false
                setViewState(state)
                return null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onAction(action: CatalogIntent) {
        super.onAction(action)
        when (action) {
            is ArticleDetailsArgs -> postEffect(OpenArticleDetails)
            is ClearSearch -> postEffect(BitmapCache)
            is ShowCompare -> {
                postEffect(CheckoutCartContinuation(
                    state.currentNode()?.data?.filters?.map {
                        EcomChatItem(it.id, it.title, it.selected)
                    } ?: emptyList()
                ))
            }
            is ClearBitmapCache -> {
                postEffect(BitmapLruCache)
            }
            is FastOption -> {
                when (val option = action.option) {
                    is FilterCategory -> {
                        val last = state.hierarchy.lastOrNull()
                        if (last != null) {
                            postEffect(CheckoutResult(last.data))
                        }
                    }
                    is Subcategory -> {
                        state.modalSubHierarchy = state.hierarchy
                        emitCompareState()
                    }
                    is Filter -> {
                        val query = state.currentNode()?.query
                        if (query != null) {
                            // Passes the opposite of the current selection, so a tap toggles the
                            // option.
                            val adjustment = FacetParamTransform(option, 0, !option.selected)
                            applyQuery(query.adjustFacet(adjustment), true)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is FastOptionClose -> {
                val query: CatalogQuery
                when(action.option){
                    is FilterItem -> {
                        // Keeps only the root node. This requires a non-empty hierarchy, since
                        // subList(0, 1) and first() throw on an empty list.
                        state.hierarchy = state.hierarchy.subList(0, 1)
                        query = state.hierarchy.first().query
                    }
                    is Filter -> {
                        // With no current node, it returns before any effect is posted or query
                        // applied.
                        query = state.currentNode()?.query?.adjustFacet(
                            CatalogFunc(
                                action.option,
                                11
                            )
                        )?.resetAppLinkFilters(action.option.key, action.option.selected) ?: return
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // The effect is posted before the new query is applied.
                postEffect(CatalogFunc2)
                applyQuery(query, true)
            }
            is CatalogFilterRequest -> {
                val query = CatalogQuery.fromCategory(action.category)
                applyQuery(query, true)
            }
            is ModalCategorySelected -> {
                val query = CatalogQuery.fromCategory(action.category)
                val nodes = ArrayList<HierarchyNode>()
                // Categories whose root is not a CatalogFilter are ignored.
                val filter = query.root as? CatalogFilter
                if (filter != null) {
                    // Cut the modal hierarchy at the node that already shows this category.
                    for (node in state.modalSubHierarchy) {
                        nodes.add(node)
                        val nodeFilter = node.query.root as? CatalogFilter
                        if (nodeFilter == null || nodeFilter != filter) {
                            continue
                        }
                        state.modalSubHierarchy = nodes
                        emitCompareState()
                        return
                    }
                    // This is reached only when no node matched. In that case nodes holds the
                    // whole modal hierarchy.
                    viewModelScope.launch {
                        state.modalSubHierarchy = nodes
                        emitCompareState()
                    }
                }
            }
            is ModalCategoryApplied -> {
                // The modal selection becomes the main hierarchy before its category query loads.
                state.hierarchy = state.modalSubHierarchy
                applyQuery(CatalogQuery.fromCategory(action.category), true)
            }
            is ScrolledUp -> {
                state.isProductsScrollDirectionUp = true
                if (action.showButton) {
                    postEffect(ShowScrollUpButton)
                }
            }
            is ScrolledDown -> {
                if (state.isProductsScrollDirectionUp) {
                    state.isProductsScrollDirectionUp = false
                    postEffect(HideScrollUpButton)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun emitCompareState() {
        val stack = state.modalSubHierarchy
        // Needs at least two nodes. For [Root, A, B], the parent is Root's category, the
        // categories are [A, B], and children and total come from B.
        if (stack.size >= 2) {
            val itemNodeData = stack.last().data
            val parent = stack.first().data.category
            val cateories = stack.subList(1, stack.size).map { it.data.category }
            val leafNodeAction = itemNodeData.children
            val leafCategoryData = CategoryData(parent, cateories, leafNodeAction, itemNodeData.total)
            postEffect(ShowCategoryTree(leafCategoryData))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both the query store and the cache are cleared when this ViewModel is cleared.
        queryStore.clear()
        cache.clear()
    }
}
