/*
 * Turns an integer index into the construction of one service, in the shape Koin expects for a
 * definition body. invoke ignores the ParametersHolder, resolves every dependency from the given
 * Scope with get, and returns the new object as Any. Several branches build on types that other
 * branches here construct, such as the cart view models and DeliveryOptionsBuilder. Any index
 * without its own branch falls to the else arm and yields an ArticlesPagingSource instead of
 * failing.
 */
package app.di6

import app.action.AssetIconResolver
import app.action.ClipboardCopier
import app.action.CornerGradientFactory
import app.action.ResourceReader
import app.cart.CartDependencies
import app.cart.CartViewModel
import app.cart.items.CartInitialViewModel
import app.cart.items.CartViewModel as CartItemsViewModel
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.articles2.ArticlesPagingSource
import app.compose.ComposeHost
import analytics.ecommerce.PhoneHistory
import analytics.ecommerce.ProfileLocalSource
import analytics.ecommerce.ScreenMapper
import analytics.ecommerce.ScreenState
import app.feedback.IxreNiaController
import app.date.format.HtmlUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import app.map.AppContextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidApplication
import persistence.action.AppContextConfig
import advertisement.args.ProductPresentationMapper
import app.checkout3.LookupUseCase
import app.session.PreferencesRepository
import app.session.UserSessionRepository
import app.state4.ItemListStore
import app.store.models.BadgeFactory
import app.store.models.ResourceProvider
import analytics.galvenor.ConfigHolder
import app.checkout.CheckoutViewModelFactory
import app.checkout.CheckoutViewModelFactoryAlt
import app.checkout.DefaultCartItemsBuilder
import app.checkout.DeliveryOptionsBuilder
import app.store.models.PreferencesStore
import time.Clock

class ServiceDefinitions(
    val factoryIndex: Int
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each scope.get throws if Koin has no matching definition, so a branch only succeeds once
     * every type and qualifier it asks for is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (factoryIndex) {

            // Indices 1 and 2 build the same PreferencesRepository class and differ only in the
            // qualifier of the DataStore they wrap: dataStore here, encryptedDataStore below.
            1 -> PreferencesRepository(
                scope.get<DataStore<Preferences>>(named("dataStore"))
            )

            2 -> PreferencesRepository(
                scope.get<DataStore<Preferences>>(named("encryptedDataStore"))
            )

            // Looks up its two repositories under the qualifiers dataStoreManager and
            // securityDataStoreManager, not the DataStore qualifiers used by 1 and 2, and takes
            // its coroutine scope from CoroutineScopes.ioCoroutineScope.
            3 -> UserSessionRepository(
                scope.get<PreferencesRepository>(named("dataStoreManager")) as PreferencesRepository,
                scope.get<PreferencesRepository>(named("securityDataStoreManager")) as PreferencesRepository,
                scope.get<CoroutineScope>(CoroutineScopes.ioCoroutineScope)
            )

            // androidApplication() requires Koin to have been started with an Android context, and
            // branches 8 and 11 have the same requirement.
            4 -> AppContextProvider(
                scope.androidApplication()
            )

            6 -> {
                // Resolved in this order, the order ScreenMapper's constructor takes them
                val profile = scope.get<ProfileLocalSource>()
                val screenState = scope.get<ScreenState>()
                ScreenMapper(profile, screenState)
            }

            7 -> HtmlUtils()

            8 -> CornerGradientFactory(scope.androidApplication())

            9 -> AssetIconResolver()

            11 -> ClipboardCopier(
                scope.androidApplication()
            )

            12 -> ItemListStore()

            13 -> AppContextConfig(
                scope.androidApplication(),
                scope.get<ProductPresentationMapper>()
            )

            // Unlike index 3, this controller takes the main coroutine scope rather than the IO
            // scope.
            14 -> IxreNiaController(
                scope.get<UserSessionRepository>(),
                scope.get<CoroutineScope>(CoroutineScopes.mainScope),
                scope.get<PhoneHistory>()
            )

            // Its three dependencies are the types this class builds at indices 17, 19 and 16.
            15 -> CartViewModel(
                scope.get<CartDependencies>(),
                scope.get<CartInitialViewModel>(),
                scope.get<CartItemsViewModel>()
            )

            16 -> CartItemsViewModel(
                scope.get<ProductPresentationMapper>(),
                scope.get<ResourceReader>()
            )

            17 -> CartDependencies(
                scope.get<ProductPresentationMapper>(),
                scope.get<ResourceReader>()
            )

            18 -> ConfigHolder(
                scope.get<ComposeHost>()
            )

            19 -> CartInitialViewModel(
                scope.get<ProductPresentationMapper>(),
                scope.get<ResourceReader>()
            )

            // Asks the scope for a plain Context rather than calling androidApplication(), so a
            // Context binding must exist.
            20 -> ResourceReader(
                scope.get<Context>()
            )

            // The position of this branch does not matter, because when compares against distinct
            // constants and 25 matches wherever it sits. Its ResourceProvider and BadgeFactory are
            // the types UiServiceDefinitions builds at indices 23 and 24.
            25 -> ProductPresentationMapper(
                scope.get<ResourceProvider>(),
                scope.get<BadgeFactory>()
            )

            // Dependencies are resolved into locals in one order and passed in another, because
            // the constructor takes the ResourceReader before the ProductPresentationMapper.
            // Branches 22 and 23 resolve in a different order but pass their arguments the same
            // way.
            21 -> {
                val preferencesStore = scope.get<PreferencesStore>()
                val productMapper = scope.get<ProductPresentationMapper>()
                val resourceReader = scope.get<ResourceReader>()
                val clock = scope.get<Clock>()
                DefaultCartItemsBuilder(preferencesStore, resourceReader, productMapper, clock)
            }

            22 -> {
                val productMapper = scope.get<ProductPresentationMapper>()
                val resourceReader = scope.get<ResourceReader>()
                val clock = scope.get<Clock>()
                val preferencesStore = scope.get<PreferencesStore>()
                CheckoutViewModelFactory(preferencesStore, resourceReader, productMapper, clock)
            }

            23 -> {
                val productMapper = scope.get<ProductPresentationMapper>()
                val resourceReader = scope.get<ResourceReader>()
                val clock = scope.get<Clock>()
                val preferencesStore = scope.get<PreferencesStore>()
                CheckoutViewModelFactoryAlt(preferencesStore, resourceReader, productMapper, clock)
            }

            // Combines the three builders made by indices 21, 22 and 23.
            27 -> DeliveryOptionsBuilder(
                scope.get<DefaultCartItemsBuilder>(),
                scope.get<CheckoutViewModelFactory>(),
                scope.get<CheckoutViewModelFactoryAlt>()
            )

            // Indices 0, 5, 10, 24, 26 and 28 are in ServiceDefinitions.2.kt until
            // their classes come in.
            else -> ArticlesPagingSource(
                scope.get<LookupUseCase>()
            )
        }
    }
}
