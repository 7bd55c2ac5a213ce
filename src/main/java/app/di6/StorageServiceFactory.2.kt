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

/*
 * The rest of StorageServiceFactory (this file is on out-of-build.txt): the indices whose classes are still out of
 * the build. Each goes back into StorageServiceFactory when its classes come in.
 */
internal fun StorageServiceFactory.invokeRest(scope: Scope): Any = when (index) {
            1 -> CartProductMapper(
                scope.get<ProductMapper>()
            )
            5 -> TokenMapper()
            // OrderProductMapper is built at 28 and needs ProductMapper from DataServiceFactory
            // index 7. OrderStatusMapper is built at 17.
            6 -> OrderMapper(
                scope.get<OrderProductMapper>(),
                scope.get<OrderStatusMapper>()
            )
            // TokenMapper is built at index 5.
            7 -> AccessTokenMapper(
                scope.get<TokenMapper>()
            )
            // ProductInfoMapper (10) resolves PriceLabelMapper (11) as well, so building this
            // mapper asks the scope for PriceLabelMapper twice.
            8 -> ProductCardMapper(
                scope.get<ProductInfoMapper>(),
                scope.get<PriceLabelMapper>()
            )
            9 -> OrderDetailsMapper(
                scope.get<OrderDeliveryMapper>()
            )
            10 -> ProductInfoMapper(
                scope.get<PriceLabelMapper>()
            )
            11 -> PriceLabelMapper()
            12 -> OrderDeliveryMapper()
            // HomeScreenMapper reaches into DataServiceFactory twice. HomeHeaderMapper is its
            // index 1 and pulls ProductCardMapper back from index 8 here. RegionSelectionMapper is
            // its index 22, which starts a chain of three more region mappers.
            13 -> HomeScreenMapper(
                scope.get<HomeHeaderMapper>(),
                scope.get<ProductListMapper>(),
                scope.get<RegionSelectionMapper>(),
                scope.get<FeatureFlags>(),
                scope.get<FenneLioBannerMapper>()
            )
            14 -> OrderPaymentMapper()
            15 -> ShareHandler(
                scope.get<ShareAction>(),
                scope.get<ShareTextFormatter>()
            )
            18 -> ScheduleMapper(
                scope.get<ScheduleDayMapper>(),
                scope.get<FlagHolder>()
            )
            19 -> ScheduleDayMapper()
            // Gson is resolved by three error parsers (20, 21 and 24), and no branch in these
            // factories constructs it.
            20 -> ApiErrorParser(
                scope.get<Gson>(),
                scope.get<ErrorMessageMapper>()
            )
            23 -> CartTotalsMapper()
            25 -> ProfileMapper()
            26 -> MessageMapper()
            28 -> OrderProductMapper(
                scope.get<ProductMapper>()
            )
            else -> StoreListMapper(
                scope.get<StoreMapper>()
            )
}
