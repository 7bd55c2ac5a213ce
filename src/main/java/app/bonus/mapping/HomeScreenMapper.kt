/*
 * Turns a home screen network response into the domain model by gathering feature blocks into one
 * list: active orders, the first non-empty BEST and PROMO banner blocks, titled product
 * collections and an optional FenneLio block. Each injected mapper converts one kind of block,
 * while this class decides which blocks are kept. The features are then sorted with
 * PriorityComparator and returned together with the mapped header, the collected collection ids
 * and the authorization flag.
 */
package app.bonus.mapping

import app.ui.model.HomeScreenDomainModel
import app.ui.model.ItemLongBanner
import app.ui.model.ItemShortBanner
import app.ui.model.LongPromoBanners
import app.ui.model.ShortPromoBanners
import app.ui.model.Collection2
import app.ui.model.Orders
import app.orders.OrderSummaryDomainModel
import order.summary.PriceLabelMapper
import app.state4.TextValue
import product.mapping.ProductListMapper
import fennelio.FenneLioMapper
import app.network.mappers.MyOrdersMapper
import app.network.mappers.ResponseMapper
import comparators.PriorityComparator
import ru.zenvenix.data.network.response.home_screen.HomeScreenResponse
import ru.zenvenix.data.network.response.home_screen.api.BannerApi
import ru.zenvenix.data.network.response.home_screen.api.ProductSelectionBlockResponse
import ru.zenvenix.data.network.response.home_screen.api.ProductSelectionBlockTypeResponse

class HomeScreenMapper(
    private val headerMapper: HomeHeaderMapper,
    private val productBlockMapper: ProductListMapper,
    internal val activeOrderListMapper: MyOrdersMapper,
    private val orderMapper: PriceLabelMapper,
    private val fenneLioMapper: FenneLioMapper
) : ResponseMapper {

    /**
     * Expects a HomeScreenResponse; any other type fails the cast with ClassCastException. Missing
     * blocks add nothing, so an empty response gives empty feature and id lists and a false
     * authorization flag.
     */
    override fun toModel(response: Any): HomeScreenDomainModel {
        response as HomeScreenResponse
        val features = ArrayList<Any>()
        val allProductIds = ArrayList<Any?>()

        if (response.activeOrders != null) {
            val orders = activeOrderListMapper.toOrderSummaries(response.activeOrders)
            // Each order summary is cast to OrderSummaryDomainModel before its item is built, and
            // all orders go into a single Orders block.
            features.add(
                Orders(ArrayList(orders.map { activeOrder -> orderMapper.buildItem(activeOrder as OrderSummaryDomainModel) }))
            )
        }
        val promoApis = response.promoBlockApis
        if (promoApis != null) {
            // Only the first BEST block with at least one banner is used; later matching blocks
            // and empty ones are skipped.
            val bestBanner = promoApis.find { it.bannersType == "BEST" && it.bannerApis.isNotEmpty() }
            if (bestBanner != null) {
                features.add(
                    LongPromoBanners(
                        priority = bestBanner.priority,
                        title = bestBanner.title,
                        list = ArrayList(bestBanner.bannerApis.map { it: BannerApi ->
                            ItemLongBanner(
                                id = it.promoId,
                                imageUrl = it.image
                            )
                        })
                    )
                )
            }
        }
        val promoApis2 = response.promoBlockApis
        if (promoApis2 != null) {
            // Same selection for PROMO blocks, which become short banners instead of long ones.
            val shortBanner = promoApis2.find { it.bannersType == "PROMO" && it.bannerApis.isNotEmpty() }
            if (shortBanner != null) {
                features.add(
                    ShortPromoBanners(
                        priority = shortBanner.priority,
                        title = shortBanner.title,
                        list = ArrayList(shortBanner.bannerApis.map { it: BannerApi ->
                            ItemShortBanner(
                                id = it.promoId,
                                imageUrl = it.image
                            )
                        })
                    )
                )
            }
        }
        val productBlocks  = response.productSelectionBlocks
        if (!productBlocks .isNullOrEmpty()) {
            val productListBlocks = response.productSelectionBlocks.orEmpty().mapNotNull { block: ProductSelectionBlockResponse ->
                val blockProducts = block.products
                // Blocks with no products or no title map to null and are dropped by mapNotNull,
                // so they add no id either.
                if (!blockProducts.isNullOrEmpty() && block.title != null) {
                    val mapped =
                        productBlockMapper.mapProducts(block.products, TextValue(value = block.title))
                    // One entry per kept block: the collection's id, which the view model
                    // keeps in collectionIds to drop the collection from the catalog cache.
                    allProductIds.add(mapped.id)
                    Collection2(
                        mapped,
                        block.type == ProductSelectionBlockTypeResponse.PREVIOUSLY_ORDERED
                    )
                } else {
                    null
                }
            }
            features.addAll(productListBlocks)
        }
        // The FenneLio block is added only when the response has one and its mapper returns a
        // non-null result.
        response.fenneLio?.let {
            fenneLioMapper.mapFenneLio(it)
        }
            ?.let { fenneLio -> features.add(fenneLio) }
        return HomeScreenDomainModel(
            headerMapper.mapHeader(response.headerData),
            features.sortedWith(PriorityComparator(2)).toList(),
            allProductIds.toList(),
            response.isAuthorized ?: false
        )
    }

}
