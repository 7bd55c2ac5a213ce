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

// Creates the dependency selected by index; any index past the listed ones yields the last definition.
class DataServiceFactory(private val index: Int) : Function2<Scope, Parameters, Any> {
    /**
     * The parameters argument p is never read. Negative indices also reach else.
     */
    override fun invoke(scope: Scope, p: Parameters): Any =
        when (index) {
            0 -> BonusRulesMapper()
            // ProductCardMapper is StorageServiceFactory index 8, so this mapper depends on both
            // factories.
            1 -> HomeHeaderMapper(
                scope.resolve(null, HomeHeaderLoyaltyMapper::class, null) as HomeHeaderLoyaltyMapper,
                scope.resolve(null, ProductCardMapper::class, null) as ProductCardMapper
            )
            2 -> HomeHeaderLoyaltyMapper()
            3 -> CartMapper(
                scope.resolve(null, CartItemMapper::class, null) as CartItemMapper,
                scope.resolve(null, CartTotalsMapper::class, null) as CartTotalsMapper
            )
            4 -> BonusProgramBonusesMapper()
            5 -> BonusCongratulationMapper()
            6 -> ContactMapper()
            // ProductPriceMapper is StorageServiceFactory index 2. This ProductMapper is resolved
            // by ProductItemMapper here and by StorageServiceFactory indices 1, 3 and 28.
            7 -> ProductMapper(
                scope.resolve(null, ProductPriceMapper::class, null) as ProductPriceMapper
            )
            8 -> ProductItemMapper(
                scope.resolve(null, ProductMapper::class, null) as ProductMapper
            )
            9 -> PriceMapper(
                scope.resolve(null, PriceLabelMapper::class, null) as PriceLabelMapper
            )
            10 -> StoreIdMapper()
            11 -> AddressListMapper(
                scope.resolve(null, AddressMapper::class, null) as AddressMapper
            )
            12 -> AddressMapper()
            13 -> RegionMapper()
            14 -> RegionListMapper(
                scope.resolve(null, RegionMapper::class, null) as RegionMapper
            )
            15 -> ObtainMethodsMapper()
            16 -> GenderMapper()
            17 -> PromocodeMapper()
            18 -> DeliverySlotMapper(
                scope.resolve(null, TimeSlotMapper::class, null) as TimeSlotMapper
            )
            19 -> StatusDetailsMapper()
            20 -> TimeSlotMapper()
            21 -> RegionResponseMapper(
                scope.resolve(null, RegionListMapper::class, null) as RegionListMapper
            )
            // This is the deepest chain in this file. RegionSelectionMapper needs
            // RegionResponseMapper (21), which needs RegionListMapper (14), which needs
            // RegionMapper (13), so building index 22 resolves three more mappers.
            22 -> RegionSelectionMapper(
                scope.resolve(null, RegionResponseMapper::class, null) as RegionResponseMapper
            )
            23 -> FenneLioMapper()
            24 -> FenneLioDetailsMapper()
            // OrderProductMapper is StorageServiceFactory index 28, which resolves ProductMapper
            // back from index 7 here. AddressMapper (12) is also what AddressListMapper (11)
            // resolves.
            25 -> OrderHistoryMapper(
                scope.resolve(null, OrderProductMapper::class, null) as OrderProductMapper,
                scope.resolve(null, AddressMapper::class, null) as AddressMapper
            )
            26 -> BonusStatusMapper()
            // CartMapper (3) resolves CartItemMapper (28) from this file and CartTotalsMapper from
            // StorageServiceFactory index 23.
            27 -> CartChangeMapper(
                scope.resolve(null, CartMapper::class, null) as CartMapper
            )
            28 -> CartItemMapper()
            else -> RatingMapper()
        }
}
