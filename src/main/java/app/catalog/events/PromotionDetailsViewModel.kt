/*
 * Drives the promotion details screen. Init publishes a placeholder state, then launches three
 * PromotionDetailsLoadCoroutine jobs and a collector of catalogSortState.applied. Intents arrive
 * through handleIntent, which changes the current state object in place, republishes it, and posts
 * effects or starts coroutines. Catalog queries go through applyCatalogQuery into
 * catalogSortState, whose b flow feeds products through a switchMap. onCleared clears
 * catalogSortState and catalogQueryStore.
 */
package app.catalog.events

import analytics.galvenor.GalvenorTracker
import android.app.Application
import android.os.Build
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import advertisement.args.ProductPresentationMapper
import repository.CatalogRepository
import details.DetailsInteractor as CatalogQueryStore
import details.DetailsRepository as CatalogSortState
import app.ui.holders.CheckoutNavigator
import app.action.ClipboardCopier
import app.coroutines.MultiCaseSuspendLambda
import app.coroutines2.Coordinator
import androidx.paging.PagingData
import app.sheet.BaseViewModel
import app.state4.ItemListStore
import app.state4.PlusCount
import store.list.StoreListViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

internal class PromotionDetailsViewModel(

    application: Application,
    val coordinator: Coordinator,
    val navArgs: PromotionDetailsFragmentArgs,
    private val clipboardCopier: ClipboardCopier,
    val catalogSortState: CatalogSortState,
    val catalogUseCase: CatalogRepository,
    val catalogQueryStore: CatalogQueryStore,
    val productPresentationMapper: ProductPresentationMapper,
    val checkoutNavigator: CheckoutNavigator,
    val eventChannel: ItemListStore,
    val pagingLoader: StoreListViewModel,
    val detailsNavigator: GalvenorTracker

) : BaseViewModel<PromotionDetailsState, PromotionDetailsAction, CatalogAction>(
    application
) {

    /**
     * Holds the search text; load job case 2 drops the initial empty value and debounces the rest.
     */
    val queryState = MutableStateFlow("")

    /**
     * The placeholder has empty card strings until the promotion loads, and visible stays true
     * until load job case 1 clears it.
     */
    private val state = PromotionDetailsState(
        detailsCardModel = PromotionDetailsCardPresentationModel(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            false
        ),
        productPagingData = PagingData.empty(),
        hierarchy = emptyList(),
        isEmptyProductsFallback = false
    ).apply {
        this.visible = true
    }

    /**
     * Null queries are filtered out, so products emit nothing until a query exists. Each new query
     * switches to a fresh source built by PromotionDetailsProductsMapper case 0.
     */
    val products = catalogSortState.b
        .filterNotNull()
        .asLiveData()
        .switchMap(PromotionDetailsProductsMapper(this, 0))

    init {

        // The state is published before any job is launched, because the jobs read it through
        // getState and would otherwise get null.
        setViewState(state)

        viewModelScope.launch {

            PromotionDetailsLoadCoroutine(
                viewModel = this@PromotionDetailsViewModel,
                case = 1
            )()
        }

        viewModelScope.launch {

            PromotionDetailsLoadCoroutine(
                viewModel = this@PromotionDetailsViewModel,
                case = 2
            )()
        }

        viewModelScope.launch {

            PromotionDetailsLoadCoroutine(
                viewModel = this@PromotionDetailsViewModel,
                case = 0
            )()
        }
        // The filter sheet's choices (PromotionFilterBottomSheetFragment over catalogSortState) load like a sort.
        viewModelScope.launch { catalogSortState.applied.collect { applyCatalogQuery(it) } }
    }

    override fun onAction(viewAction: PromotionDetailsAction) {

        handleIntent(
            viewAction as PromotionDetailsAction
        )
    }

    /**
     * Reads the last value of viewStateLiveData; it returns null if no state has been set.
     */
    fun getState(): PromotionDetailsState? {

        return viewStateLiveData
            .value as PromotionDetailsState?
    }

    fun handleIntent(intent: PromotionDetailsAction) {

        super.onAction(intent)

        val state = getState()

        when (intent) {

            is OnAdsClick -> {

                postEffect(
                    OpenAdsDialog(
                        intent.erid,
                        intent.name
                    )
                )
            }

            is PromoCode -> {

                // The effect is posted only when copying succeeded and the device runs API 32
                // (S_V2) or lower.
                if (
                    clipboardCopier.copyText(
                        intent.code
                    ) &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                ) {

                    postEffect(CheckoutCartContinuation)
                }
            }

            is ActionCallback -> {

                // The state object is changed in place, and setViewState then republishes the same
                // instance.
                state?.isEmptyProductsFallback = false

                setViewState(state)

                postEffect(ShowCatalog)
            }

            is SortRequest -> {

                state?.isEmptyProductsFallback = false

                setViewState(state)

                // The sort options come from the first hierarchy item's group; with no hierarchy
                // or no group, no sheet is shown.
                state?.hierarchy
                    ?.firstOrNull()
                    ?.group
                    ?.let { sorting ->

                        val sortOptions = ArrayList(sorting.sorts)

                        postEffect(
                            ShowModalSort(
                                sortOptions
                            )
                        )
                    }
            }

            is ModalSortButton -> {

                // Only the first hierarchy item's query is adjusted; with no hierarchy the sort
                // choice is dropped.
                state?.hierarchy
                    ?.firstOrNull()
                    ?.query
                    ?.let { query ->

                        applyCatalogQuery(
                            query.adjustSort(
                                sort = intent.sort,
                                desc = intent.desc
                            )
                        )
                    }
            }

            is SearchPromotion -> {

                state?.isEmptyProductsFallback = false

                setViewState(state)

                viewModelScope.launch {

                    MultiCaseSuspendLambda(
                        this@PromotionDetailsViewModel,
                        intent.query,
                        null,
                        16
                    )(null)
                }
            }

            is ProductCountChange -> {

                val catalogItem = intent.model

                // The count rises at once, and PromotionDetailsActionCoroutine case 0 subtracts it
                // again if addToCart fails.
                eventChannel
                    .reduce(
                        PlusCount(
                            productId = catalogItem.productShortInfo.productId,
                            count = catalogItem.itemsToAddInCart
                        )
                    )

                viewModelScope.launch {

                    PromotionDetailsActionCoroutine(
                        viewModel = this@PromotionDetailsViewModel,
                        action = intent,
                        case = 0
                    )()
                }
            }

            is Favorite -> {

                viewModelScope.launch {

                    PromotionDetailsActionCoroutine(
                        viewModel = this@PromotionDetailsViewModel,
                        action = intent,
                        case = 1
                    )()
                }
            }

            is Refresh -> {

                // Unlike the other handlers, which clear the fallback flag, Refresh sets it to
                // true. It then passes an empty string where SearchPromotion passes intent.query.
                state?.isEmptyProductsFallback = true

                setViewState(state)

                viewModelScope.launch {

                    MultiCaseSuspendLambda(
                        this@PromotionDetailsViewModel,
                        "",
                        null,
                        16
                    )(null)
                }
            }
        }
    }

    fun applyCatalogQuery(query: CatalogQuery) {

        // A query equal to the current one is ignored, so choosing the same sort again neither
        // reloads nor sets visible.
        if (query.compare(catalogSortState.b.value)) return

        val state = getState()

        state?.visible = true

        // The state with visible set is republished before the new query reaches catalogSortState.
        setViewState(state)

        catalogSortState.v(query)
    }

    override fun onCleared() {

        super.onCleared()

        catalogSortState.clear()
        catalogQueryStore.clear()
    }
}
