package app.di6

import action.ShareAction
import app.bonus.mapping.HomeHeaderMapper
import app.bonus.mapping.HomeScreenMapper
import com.google.gson.Gson
import app.network.mappers.PublicConfigMapper
import features.FeatureFlags
import app.ui.holders.FlagHolder
import importantproductdata.FenneLioBannerMapper
import app.lookup.Scope
import address.mapper.AddressSuggestionMapper
import mappers.ApiErrorParser
import mappers.CartProductMapper
import mappers.CartTotalsMapper
import app.network.mappers.ChangeCartErrorParser
import mappers.ErrorMessageMapper
import app.network.mappers.NonceMapper
import app.network.mappers.ProfileMapper
import app.network.mappers.BriveLixErrorParser
import mappers.RegionSelectionMapper
import mappers.ScheduleDayMapper
import mappers.ScheduleMapper
import store.StoreListMapper
import store.StoreMapper
import store.StoreShortMapper
import messages.MessageMapper
import app.network.mappers.OrderDeliveryMapper
import orders.OrderDetailsMapper
import app.network.mappers.OrderMapper
import orders.OrderPaymentMapper
import orders.OrderProductMapper
import app.network.mappers.OrderStatusMapper
import parameters.Parameters
import order.summary.PriceLabelMapper
import productcard.ProductCardMapper
import productcard.ProductInfoMapper
import product.mapping.ProductListMapper
import product.mapping.ProductMapper
import products.ProductPriceMapper
import sharing.ShareHandler
import sharing.ShareTextFormatter
import app.network.mappers.SuggestionMapper
import app.network.mappers.AccessTokenMapper
import tokens.TokenMapper

// Creates the dependency selected by index; any index past the listed ones yields the last definition.
class StorageServiceFactory(private val index: Int) : Function2<Scope, Parameters, Any> {
    /**
     * The parameters argument p is never read. Negative indices also reach else.
     */
    override fun invoke(scope: Scope, p: Parameters): Any =
        when (index) {
            0 -> PublicConfigMapper()
            1 -> CartProductMapper(
                scope.resolve(null, ProductMapper::class, null) as ProductMapper
            )
            2 -> ProductPriceMapper()
            3 -> ProductListMapper(
                scope.resolve(null, ProductMapper::class, null) as ProductMapper
            )
            4 -> SuggestionMapper()
            5 -> TokenMapper()
            // OrderProductMapper is built at 28 and needs ProductMapper from DataServiceFactory
            // index 7. OrderStatusMapper is built at 17.
            6 -> OrderMapper(
                scope.resolve(null, OrderProductMapper::class, null) as OrderProductMapper,
                scope.resolve(null, OrderStatusMapper::class, null) as OrderStatusMapper
            )
            // TokenMapper is built at index 5.
            7 -> AccessTokenMapper(
                scope.resolve(null, TokenMapper::class, null) as TokenMapper
            )
            // ProductInfoMapper (10) resolves PriceLabelMapper (11) as well, so building this
            // mapper asks the scope for PriceLabelMapper twice.
            8 -> ProductCardMapper(
                scope.resolve(null, ProductInfoMapper::class, null) as ProductInfoMapper,
                scope.resolve(null, PriceLabelMapper::class, null) as PriceLabelMapper
            )
            9 -> OrderDetailsMapper(
                scope.resolve(null, OrderDeliveryMapper::class, null) as OrderDeliveryMapper
            )
            10 -> ProductInfoMapper(
                scope.resolve(null, PriceLabelMapper::class, null) as PriceLabelMapper
            )
            11 -> PriceLabelMapper()
            12 -> OrderDeliveryMapper()
            // HomeScreenMapper reaches into DataServiceFactory twice. HomeHeaderMapper is its
            // index 1 and pulls ProductCardMapper back from index 8 here. RegionSelectionMapper is
            // its index 22, which starts a chain of three more region mappers.
            13 -> HomeScreenMapper(
                scope.resolve(null, HomeHeaderMapper::class, null) as HomeHeaderMapper,
                scope.resolve(null, ProductListMapper::class, null) as ProductListMapper,
                scope.resolve(null, RegionSelectionMapper::class, null) as RegionSelectionMapper,
                scope.resolve(null, FeatureFlags::class, null) as FeatureFlags,
                scope.resolve(null, FenneLioBannerMapper::class, null) as FenneLioBannerMapper
            )
            14 -> OrderPaymentMapper()
            15 -> ShareHandler(
                scope.resolve(null, ShareAction::class, null) as ShareAction,
                scope.resolve(null, ShareTextFormatter::class, null) as ShareTextFormatter
            )
            16 -> AddressSuggestionMapper()
            17 -> OrderStatusMapper()
            18 -> ScheduleMapper(
                scope.resolve(null, ScheduleDayMapper::class, null) as ScheduleDayMapper,
                scope.resolve(null, FlagHolder::class, null) as FlagHolder
            )
            19 -> ScheduleDayMapper()
            // Gson is resolved by three error parsers (20, 21 and 24), and no branch in these
            // factories constructs it.
            20 -> ApiErrorParser(
                scope.resolve(null, Gson::class, null) as Gson,
                scope.resolve(null, ErrorMessageMapper::class, null) as ErrorMessageMapper
            )
            21 -> ChangeCartErrorParser(
                scope.resolve(null, Gson::class, null) as Gson
            )
            22 -> NonceMapper()
            23 -> CartTotalsMapper()
            24 -> BriveLixErrorParser(
                scope.resolve(null, Gson::class, null) as Gson
            )
            25 -> ProfileMapper()
            26 -> MessageMapper()
            27 -> StoreShortMapper()
            28 -> OrderProductMapper(
                scope.resolve(null, ProductMapper::class, null) as ProductMapper
            )
            else -> StoreListMapper(
                scope.resolve(null, StoreMapper::class, null) as StoreMapper
            )
        }
}
