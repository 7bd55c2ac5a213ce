package app.di6

import app.bonus.mapper.BonusCongratulationMapper
import app.bonus.mapper.BonusRulesMapper
import bonus.BonusStatusMapper
import app.bonus.mapping.BonusProgramBonusesMapper
import app.bonus.mapping.HomeHeaderLoyaltyMapper
import app.bonus.mapping.HomeHeaderMapper
import fennelio.FenneLioDetailsMapper
import fennelio.FenneLioMapper
import app.lookup.Scope
import mappers.AddressListMapper
import mappers.AddressMapper
import app.network.mappers.CartChangeMapper
import mappers.CartItemMapper
import app.network.mappers.CartMapper
import mappers.CartTotalsMapper
import app.network.mappers.ContactMapper
import app.network.mappers.DeliverySlotMapper
import app.network.mappers.GenderMapper
import mappers.OrderHistoryMapper
import mappers.ProductItemMapper
import app.network.mappers.PromocodeMapper
import mappers.RatingMapper
import shipping.regions.RegionListMapper
import mappers.RegionMapper
import shipping.regions.RegionResponseMapper
import mappers.RegionSelectionMapper
import app.network.mappers.StatusDetailsMapper
import store.StoreIdMapper
import app.network.mappers.TimeSlotMapper
import product.mapping.ObtainMethodsMapper
import orders.OrderProductMapper
import parameters.Parameters
import order.summary.PriceLabelMapper
import price.PriceMapper
import productcard.ProductCardMapper
import product.mapping.ProductMapper
import products.ProductPriceMapper

/*
 * The rest of DataServiceFactory (this file is on out-of-build.txt): the indices whose classes are still out of
 * the build. Each goes back into DataServiceFactory when its classes come in.
 */
internal fun DataServiceFactory.invokeRest(scope: Scope): Any = when (index) {
            // ProductCardMapper is StorageServiceFactory index 8, so this mapper depends on both
            // factories.
            1 -> HomeHeaderMapper(
                scope.get<HomeHeaderLoyaltyMapper>(),
                scope.get<ProductCardMapper>()
            )
            3 -> CartMapper(
                scope.get<CartItemMapper>(),
                scope.get<CartTotalsMapper>()
            )
            6 -> ContactMapper()
            8 -> ProductItemMapper(
                scope.get<ProductMapper>()
            )
            9 -> PriceMapper(
                scope.get<PriceLabelMapper>()
            )
            11 -> AddressListMapper(
                scope.get<AddressMapper>()
            )
            12 -> AddressMapper()
            13 -> RegionMapper()
            14 -> RegionListMapper(
                scope.get<RegionMapper>()
            )
            19 -> StatusDetailsMapper()
            21 -> RegionResponseMapper(
                scope.get<RegionListMapper>()
            )
            // This is the deepest chain in this file. RegionSelectionMapper needs
            // RegionResponseMapper (21), which needs RegionListMapper (14), which needs
            // RegionMapper (13), so building index 22 resolves three more mappers.
            22 -> RegionSelectionMapper(
                scope.get<RegionResponseMapper>()
            )
            23 -> FenneLioMapper()
            24 -> FenneLioDetailsMapper()
            // OrderProductMapper is StorageServiceFactory index 28, which resolves ProductMapper
            // back from index 7 here. AddressMapper (12) is also what AddressListMapper (11)
            // resolves.
            25 -> OrderHistoryMapper(
                scope.get<OrderProductMapper>(),
                scope.get<AddressMapper>()
            )
            26 -> BonusStatusMapper()
            // CartMapper (3) resolves CartItemMapper (28) from this file and CartTotalsMapper from
            // StorageServiceFactory index 23.
            27 -> CartChangeMapper(
                scope.get<CartMapper>()
            )
            28 -> CartItemMapper()
            else -> RatingMapper()
}
