/*
 * Loads catalog product pages for Paging 3 from the repository, numbering pages from 1. Each load
 * picks a request by the query's root type and adds sort, direction and the filters built from the
 * query's facets. It then maps every product to a card. Successful loads report their catalog data
 * through onLoaded, and failed ones go through onError before an error result is returned. Cards
 * send their actions to onClick, and counter taps are batched by a DebouncedLauncher on the given
 * scope.
 */
package app.catalog

import advertisement.args.ProductPresentationMapper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import catalog2.FacetRequest
import catalog2.FilterRequest
import catalog2.NumberFacetRequest
import catalogmodel.CatalogData
import catalogmodel.CatalogPage
import app.domain.checkout.ProductShortInfo
import app.domain.checkout.AddProductToCart
import app.state4.DebouncedLauncher
import app.network2.ErrorResult
import app.network2.StatusCodeProvider
import app.network2.SuccessResult
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import repository.CatalogRepository
import ru.zenvenix.ui.main.catalog.catalog.model.BrandParam
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.catalog.catalog.model.CategoryParam
import ru.zenvenix.ui.main.catalog.catalog.model.ListSearchParam
import ru.zenvenix.ui.main.catalog.catalog.model.SearchParam
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import app.scope.ClosableScope
import java.util.Collections

class CatalogPagingSource(
    private val query: CatalogQuery,
    private val repository: CatalogRepository,
    private val onLoaded: (CatalogData) -> Unit,
    private val onError: (StatusCodeProvider) -> Unit,
    private val cardFactory: ProductPresentationMapper,
    val onClick: (Any) -> Unit,
    private val dispatcher: ClosableScope,
) : PagingSource<Int, Any>() {

    /**
     * Recovers the anchor's page from its neighbours' keys. A page loaded as 3 has prevKey 2 and
     * nextKey 4, so either route gives 3. Returns null when there is no anchor or no page near it.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition?.let { anchorPosition ->
        val closestPage = state.closestPageToPosition(anchorPosition)
        closestPage?.prevKey?.plus(1)
            ?: closestPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {

        // The first load has no key and starts at page 1.
        val page = params.key ?: 1

        // Only the CatalogFilter branch calls the service directly, with root.id as category and a
        // fixed limit of 10. The other branches go through loadCatalog, with ListSearchParam
        // adding its item list and BrandParam its app-link filters. An unhandled root type throws.
        val provider: app.network2.NetworkResult<CatalogPage> = when (val root = query.root) {
            is SearchParam -> repository.loadCatalog(
                search = root.query.orEmpty(),
                page = page,
                filters = buildFilters(""),
                sort = query.sort,
                desc = query.desc
            )

            is CatalogFilter -> repository.service.getFiltered(
                filter = buildFilters(root.id),
                sort = query.sort,
                desc = query.desc,
                page = page,
                limit = 10
            )

            is ListSearchParam -> repository.loadCatalog(
                search = root.query.orEmpty(), page = page, filters = buildFilters(""),
                list = root.items, sort = query.sort,
                desc = query.desc
            )

            is CategoryParam -> repository.loadCatalog(
                search = "", page = page, filters = buildFilters(""),
                sort = query.sort,
                desc = query.desc
            )

            is BrandParam -> repository.loadCatalog(
                search = "", page = page, filters = buildFilters(""),
                sort = query.sort,
                desc = query.desc,
                appLinkFilters = query.appLinkFilters
            )

            else -> throw NoWhenBranchMatchedException()
        }

        return when (provider) {

            is SuccessResult -> {
                val catalogData = provider.data

                val items = catalogData.products

                // Called for each successful page before its items are mapped, so listeners see
                // the latest page's catalog data.
                onLoaded(catalogData.data)

                val convertedItems = items.map {

                    val viewType = ItemViewType.HORIZONTAL

                    // A product without a price gets no short info and therefore no counter
                    // debouncer.
                    val shortInfo = (it.price?.let { price ->
                        ProductShortInfo(
                            productId = it.id,
                            priceId = price.id,
                            price = price.base,
                            isBundle = it.isBundle,
                            name = it.name,
                            extId = it.extId,
                            crossed = price.crossed
                        )
                    })

                    // Clicks go through the debouncer on the given scope instead of calling
                    // onClick directly: the counter's clicks settle into one cart change, the amount
                    // the card loaded with plus the steps taken since (the launcher's pendingCount).
                    val debouncer = shortInfo?.let { info ->
                        lateinit var launcher: DebouncedLauncher
                        // Amount already reported to onClick. It starts at the amount the card
                        // loaded with.
                        var sent = it.amount ?: 0
                        // launcher is lateinit because its own callback reads its pendingCount.
                        launcher = DebouncedLauncher(dispatcher) { _ ->
                            val amount = (it.amount ?: 0) + launcher.pendingCount
                            onClick(AddProductToCart(info, amount, amount - sent))
                            sent = amount
                        }
                        launcher
                    }


                    // The card's open action (kind 0), favourite toggle (kind 1), one-click button (kind 2)
                    // and counter; the mapper has no slot for the 13+/18+ flags.
                    cardFactory.mapProductWithoutStockInfo(
                        product = it,
                        isFirst = false,
                        viewType = viewType,
                        onClick = CatalogAction(this, it, 0),
                        onFavoriteClick = CatalogAction(it, this),
                        onBuyOneClick = CatalogAction(this, it, 2),
                        accumulateClickListener = debouncer,
                    )
                }

                // This value is passed as prevKey below: page 1 gets null, and page 3 gets 2.
                val nextKey = if (page == 1) null else page - 1

                // This value is passed as nextKey: an empty page ends appending, otherwise page 3
                // points to 4.
                val prevKey = if (items.isNotEmpty()) page + 1 else null

                return LoadResult.Page(
                    data = convertedItems,
                    nextKey = prevKey,
                    prevKey = nextKey,
                    itemsAfter = LoadResult.Page.COUNT_UNDEFINED,
                    itemsBefore = LoadResult.Page.COUNT_UNDEFINED,
                )
            }

            is ErrorResult -> {
                // The caller is told before paging sees the error. The exception message is the
                // result's string form.
                onError(provider)
                return LoadResult.Error(Exception(provider.toString()))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Without a facet model, the request holds only the category and no facets.
     */
    private fun buildFilters(category: String): FilterRequest {

        val filtersModel = query.facet

        val request = filtersModel?.let { filtersModel ->

            val priceParam = filtersModel.price

            // A missing or dummy price range is not sent.
            val paramPrice = when {
                priceParam == null -> null
                priceParam.isDummy() -> null
                else -> priceParam
            }

            val pricRequest = paramPrice?.let {
                // Keyed by the price facet id, with the current min and max.
                Collections.singletonMap(
                    it.id, NumberFacetRequest(
                        max = it.currentMax,
                        min = it.currentMin,
                    )
                )
            }

            val selectedBoolParams = filtersModel.booleans.filter { it.isSelected }

            // selected boolean facets are sent as a "yes" option
            val booleanRequest = selectedBoolParams.associate { param ->
                param.id to listOf("да")
            }


            // Every select facet is included, even with nothing chosen, as an empty title list.
            val selectItems = filtersModel.selects.associate {
                it.id to it.options.filter { it.isSelected }.map { it.title }
            }


            // Where an id appears in both maps, the select entry replaces the boolean one, since
            // the right-hand map wins in plus. number is null when no price is sent.
            val facets = FacetRequest(number = pricRequest, string = booleanRequest + selectItems)

            FilterRequest(category, facets)
        } ?: FilterRequest(category, null)

        return request
    }
}
