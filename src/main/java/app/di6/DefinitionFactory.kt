/*
 * Builds one object per call, choosing the class by the integer kind fixed at construction and
 * resolving constructor arguments from the Koin scope, plus the definition parameters for index 13
 * and the fallback branch. Implementing Function2<Scope, ParametersHolder, Any> lets an instance
 * stand where Koin expects a definition of shape Scope.(ParametersHolder) -> Any. Some products
 * feed others through the scope: LocationUseCase goes into RegionSelectionViewModel,
 * NearbyEndpoint into AddressSearchViewModel and DualStateHolder into ProductScanViewModel, so
 * those types need registered definitions first. Nothing is cached here; each invoke constructs a
 * new object, and the Koin definition decides reuse.
 */
package app.di6

import analytics.galvenor.GalvenorTracker
import app.shipping.ShippingStateHolder
import region.selection.RegionSelectionViewModel
import android.app.Application
import android.content.Context
import app.network.api.MobileApi
import app.articles2.ArticleDetailsViewModel2
import app.articles2.ArticlesPagingSource
import app.action.ClipboardCopier
import auth.codeconfirm.CodeConfirmFragmentArgs
import app.productselection.ui.ProductCollectionFragmentArgs
import app.productselection.ui.ProductRepositoryHolder
import app.state4.ItemListStore
import home.screen.AppContextHolder
import app.network.mappers.CartDataSource
import app.network.mappers.CheckoutMapper
import app.network.mappers.PublicConfigMapper
import app.network.mappers.SuggestionMapper
import app.ui.holders.FlagHolder
import app.notifications.NotificationsHolder
import app.onboarding2.OnboardingManager
import app.repository.PageLoaderOwner
import advertisement.args.ProductPresentationMapper
import product.mapping.ProductsResponseMapper
import shipping.regions.RegionListMapper
import shipping.regions.RegionResponseMapper
import region.selection.RegionRepository
import app.reminder.data.ReminderDataSource
import app.checkout3.DualStateHolder
import app.checkout3.NearbyEndpoint
import address.mapper.AddressSuggestionMapper
import addresses.search.ui.AddressSearchViewModel
import app.checkout3.LocationUseCase
import app.checkout3.LookupUseCase
import app.checkout3.OrderRepository
import app.checkout3.RangeUseCase
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams
import ru.zenvenix.ui.main.checkout.CheckoutParams
import ru.zenvenix.ui.main.webview.WebViewParams
import app.search.SearchDependencies
import splash.SplashViewModel
import app.messaging2.MobileTokenProvider
import analytics.ecommerce.PhoneHistory
import analytics.ecommerce.ScreenTracker
import app.session.UserSessionRepository
import org.koin.core.scope.Scope
import app.productselection.ui.ProductCollectionViewModel
import app.ui.holders.CheckoutNavigator
import bundles.BundlesSource
import remote.fetch.PageRepository as FetchPageRepository
import org.koin.android.ext.koin.androidApplication
import app.promotion.AddressPagingSource
import app.promotions.PromotionsViewModel
import app.articles2.ArticlesViewModel
import org.koin.core.parameter.ParametersHolder
import app.scan.ProductScanViewModel

/**
 * Builds the dependency selected by [kind] from the scope and the definition parameters.
 */
class DefinitionFactory(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Branches are tried top to bottom, so each index listed before the in 0..28 range wins over
     * it; kind 3 reaches that range and throws, while kind 29 or -1 goes to the else branch. The
     * return type is Any, so callers rely on the kind to know what they receive.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // Any missing dependency makes scope.get throw, so creation fails as a whole rather than
        // yielding a partly built object.
        0 -> LocationUseCase(
            scope.get<MobileApi>(),
            scope.get<RegionListMapper>(),
            scope.get<RegionResponseMapper>()
        )
        1 -> NearbyEndpoint(
            scope.get<MobileApi>(),
            scope.get<AddressSuggestionMapper>()
        )
        // The address search's view model: its AddressSearchParams come from the definition
        // parameters (AddressSearchFragment's navigation args).
        9 -> AddressSearchViewModel(
            scope.androidApplication(),
            scope.get<AddressSearchParams>(),
            scope.get<NearbyEndpoint>()
        )
        2 -> DualStateHolder(
            scope.get<MobileApi>(),
            scope.get<CartDataSource>()
        )
        4 -> OrderRepository(
            scope.get<MobileApi>(),
            scope.get<CheckoutMapper>()
        )
        // Resolves Context as its own registered type rather than through androidApplication(), so
        // it gets whatever Context definition the container holds.
        8 -> MobileTokenProvider(scope.get<Context>())
        // androidApplication() throws unless Koin was started with an Android context; the same
        // holds for every view model branch below.
        10 -> PromotionsViewModel(
            scope.androidApplication(),
            scope.get<AddressPagingSource>(),
            scope.get<ClipboardCopier>()
        )
        12 -> ArticlesViewModel(
            scope.androidApplication(),
            scope.get<ArticlesPagingSource>()
        )
        20 -> RegionSelectionViewModel(
            scope.androidApplication(),
            scope.get<LocationUseCase>(),
            scope.get<RegionRepository>(),
            scope.get<ShippingStateHolder>()
        )
        13 -> {
            // The first definition parameter must exist and be a String; elementAt throws
            // otherwise, so callers must pass it when requesting this kind.
            val argument: String = parameters.elementAt(0, String::class)
            // The string is handed over unchanged as the third constructor argument.
            ArticleDetailsViewModel2(
                scope.androidApplication(),
                scope.get<LookupUseCase>(),
                argument
            )
        }
        // The scanner's view model; the cart and favourites lookups of this index (CheckoutNavigator,
        // StoreListViewModel) stay in DefinitionFactory.2.kt until those classes come in.
        21 -> ProductScanViewModel(
            scope.androidApplication(),
            scope.get<DualStateHolder>(),
            scope.get<ProductPresentationMapper>(),
            scope.get<GalvenorTracker>()
        )
        // Indices 1, 3, 5–7, 9, 11, 14–20, 22–28 are in DefinitionFactory.2.kt until their classes come in.
        in 0..28 -> throw IllegalStateException("DefinitionFactory($kind): its classes are out of the build")
        else -> {
            // Reached only for kinds below 0 or above 28, and it needs a
            // ProductCollectionFragmentArgs as the first definition parameter.
            val args: ProductCollectionFragmentArgs = parameters.elementAt(0, ProductCollectionFragmentArgs::class)
            // id and viewType are forced with !!, so a null in either throws a
            // NullPointerException here and no view model is created.
            ProductCollectionViewModel(
                scope.androidApplication(),
                scope.get<CheckoutNavigator>(),
                scope.get<BundlesSource>(),
                scope.get<ProductRepositoryHolder>(),
                scope.get<FetchPageRepository>(),
                scope.get<GalvenorTracker>(),
                args.id!!,
                args.viewType!!
            )
        }
    }
}
