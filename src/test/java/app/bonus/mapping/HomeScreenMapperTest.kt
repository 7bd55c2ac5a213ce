package app.bonus.mapping

import android.content.ContextWrapper
import app.network.mappers.MyOrdersMapper
import app.network.mappers.OrderStatusMapper
import app.network.mappers.OrderSummaryMapper
import app.network.mappers.StatusDetailsMapper
import app.ui.model.Collection2
import app.ui.model.LongPromoBanners
import app.ui.model.ShortPromoBanners
import com.google.gson.Gson
import fennelio.FenneLioMapper
import order.summary.PriceLabelMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import product.mapping.ProductListMapper
import product.mapping.ProductMapper
import products.ProductPriceMapper
import ru.zenvenix.data.network.response.home_screen.HomeScreenResponse
import shipping.DeliveryPointMapper
import shipping.ShippingMethodMapper
import shipping.regions.RegionResponseMapper
import status.ErrorMapper

/** The home page's blocks: which banner blocks are kept, which product blocks are dropped, and their order. */
class HomeScreenMapperTest {

    @Test
    fun keepsTheFirstNonEmptyBannerBlocksAndTitledCollectionsInPriorityOrder() {
        val regions = RegionResponseMapper()
        val productMapper = ProductMapper(ProductPriceMapper())
        val mapper = HomeScreenMapper(
            HomeHeaderMapper(HomeHeaderLoyaltyMapper(), ShippingMethodMapper(DeliveryPointMapper(regions), regions)),
            ProductListMapper(productMapper),
            MyOrdersMapper(OrderSummaryMapper(StatusDetailsMapper(OrderStatusMapper()))),
            // No active orders in this page, so the order rows' mapper never reads its context.
            PriceLabelMapper(ContextWrapper(null), ErrorMapper()),
            FenneLioMapper(productMapper)
        )
        val page = Gson().fromJson("""{"isAuthorized": false,
            "promoBlocks": [
              {"title": "Empty", "bannersType": "BEST", "priority": 1, "banners": []},
              {"title": "Short", "bannersType": "PROMO", "priority": 5, "banners": [{"image": "s", "promoId": "pr2"}]},
              {"title": "Long", "bannersType": "BEST", "priority": 2, "banners": [{"image": "l", "promoId": "pr1"}]},
              {"title": "Later", "bannersType": "BEST", "priority": 0, "banners": [{"image": "x", "promoId": "pr3"}]}],
            "productSelectionBlocks": [
              {"title": "Popular", "type": "DEFAULT", "items": [{"id": "p1", "name": "Ibuprofen", "price": {"value": 89.0}}]},
              {"type": "DEFAULT", "items": [{"id": "p2", "name": "Untitled"}]},
              {"title": "Nothing", "type": "DEFAULT", "items": []}]}""", HomeScreenResponse::class.java)

        val home = mapper.toModel(page)

        assertEquals(3, home.content.size)
        assertEquals("Long", (home.content[0] as LongPromoBanners).title)
        assertEquals("pr1", (home.content[0] as LongPromoBanners).list.single().id)
        assertEquals("Short", (home.content[1] as ShortPromoBanners).title)
        val collection = home.content[2] as Collection2
        assertEquals(listOf("p1"), collection.data.products.map { it.id })
        assertEquals(listOf(collection.data.id), home.collectionIds)
    }
}
