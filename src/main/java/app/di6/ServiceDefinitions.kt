package app.di6

import app.action.AssetIconResolver
import app.action.ClipboardCopier
import app.action.CornerGradientFactory
import app.action.ResourceReader
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.articles2.ArticlesPagingSource
import barcode.BarcodeGenerator
import app.cart.CartDependencies
import cart.CartViewModel
import cartdata.CartInteractor
import cartdata.CartRepository
import cartdata.CartSource
import app.cart.items.CartInitialViewModel
import cartitems.CartItemsViewModel
import app.checkout.CheckoutViewModelFactory
import app.checkout.CheckoutViewModelFactoryAlt
import app.checkout.DefaultCartItemsBuilder
import app.checkout.DeliveryOptionsBuilder
import app.compose.ComposeHost
import analytics.ecommerce.PhoneHistory
import analytics.ecommerce.ProfileLocalSource
import analytics.ecommerce.ScreenMapper
import analytics.ecommerce.ScreenState
import errors.ErrorMapper
import app.events3.PeriodViewModel
import ext.ResultUtils
import app.feedback.IxreNiaController
import app.date.format.HtmlUtils
import app.checkout2.ItemStateBuilder
import kotlinx.coroutines.CoroutineScope
import lookup.DependencyScope
import app.map.AppContextProvider
import params.Parameters
import persistence.action.AppContextConfig
import advertisement.args.ProductPresentationMapper
import app.value.StringValue
import app.checkout3.LookupUseCase
import app.session.PreferencesRepository
import app.session.UserSessionRepository
import app.state4.ItemListStore
import app.store.models.BadgeFactory
import app.store.models.PreferencesStore
import app.store.models.ResourceProvider
import time.Clock
import analytics.galvenor.ConfigHolder

class ServiceDefinitions(
    val factoryIndex: Int
) : Function2<DependencyScope, Parameters, Any> {

    /**
     * parameters is never read; every argument comes from scope lookups. Each cast throws
     * ClassCastException if the scope returns another type.
     */
    override fun invoke(scope: DependencyScope, parameters: Parameters): Any {
        // Indices 0 to 28 are listed. Any other value, negative or larger, falls to the else
        // branch and builds ArticlesPagingSource, so a wrong index yields that object rather than
        // an error.
        return when (factoryIndex) {
            // The Context is cast before reading encryptedDataStore, the extension declared in
            // AppStorage.kt.
            0 -> (scope.get(null, Context::class, null) as Context).encryptedDataStore

            1 -> PreferencesRepository(
                scope.get(null, DataStore::class, StringValue("dataStore")) as DataStore<Preferences>
            )

            // Same type as index 1; only the qualifier picks the encrypted store.
            2 -> PreferencesRepository(
                scope.get(null, DataStore::class, StringValue("encryptedDataStore")) as DataStore<Preferences>
            )

            // The qualifier strings must equal the names the two PreferencesRepository bindings
            // were registered under. A mismatch still compiles and fails only at lookup.
            3 -> UserSessionRepository(
                scope.get(null, PreferencesRepository::class, StringValue("dataStoreManager")) as PreferencesRepository,
                scope.get(null, PreferencesRepository::class, StringValue("securityDataStoreManager")) as PreferencesRepository,
                scope.get(null, CoroutineScope::class, Qualifiers.ioScope) as CoroutineScope
            )

            4 -> AppContextProvider(
                ResultUtils.getApplication(scope)
            )

            5 -> PeriodViewModel(
                ResultUtils.getApplication(scope)
            )

            6 -> {
                // Resolved in this order; the constructor takes them the other way round
                val profile = scope.get(null, ProfileLocalSource::class, null) as ProfileLocalSource
                val screenState = scope.get(null, ScreenState::class, null) as ScreenState
                ScreenMapper(screenState, profile)
            }

            7 -> HtmlUtils()

            8 -> CornerGradientFactory(ResultUtils.getApplication(scope))

            9 -> AssetIconResolver()

            10 -> ItemStateBuilder(
                scope.get(null, BarcodeGenerator::class, null) as BarcodeGenerator
            )

            11 -> ClipboardCopier(
                ResultUtils.getApplication(scope)
            )

            12 -> ItemListStore()

            13 -> AppContextConfig(
                ResultUtils.getApplication(scope),
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
            )

            // Takes the scope qualified as mainScope, while index 3 takes the one qualified as
            // ioScope.
            14 -> IxreNiaController(
                scope.get(null, UserSessionRepository::class, null) as UserSessionRepository,
                scope.get(null, CoroutineScope::class, Qualifiers.mainScope) as CoroutineScope,
                scope.get(null, PhoneHistory::class, null) as PhoneHistory
            )

            // The three parts are resolved through the scope and come from indices 17, 19 and 16
            // of this class.
            15 -> CartViewModel(
                scope.get(null, CartDependencies::class, null) as CartDependencies,
                scope.get(null, CartInitialViewModel::class, null) as CartInitialViewModel,
                scope.get(null, CartItemsViewModel::class, null) as CartItemsViewModel
            )

            16 -> CartItemsViewModel(
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper,
                scope.get(null, ResourceReader::class, null) as ResourceReader
            )

            17 -> CartDependencies(
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper,
                scope.get(null, ResourceReader::class, null) as ResourceReader
            )

            18 -> ConfigHolder(
                scope.get(null, ComposeHost::class, null) as ComposeHost
            )

            19 -> CartInitialViewModel(
                scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper,
                scope.get(null, ResourceReader::class, null) as ResourceReader
            )

            20 -> ResourceReader(
                scope.get(null, Context::class, null) as Context
            )

            21 -> {
                val preferencesStore = scope.get(null, PreferencesStore::class, null) as PreferencesStore
                val productMapper = scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
                val resourceReader = scope.get(null, ResourceReader::class, null) as ResourceReader
                val clock = scope.get(null, Clock::class, null) as Clock
                // The constructor takes the store first and the reader before the mapper, unlike
                // the resolution order above. Lookups run top to bottom, so if one throws, the
                // later ones are never made.
                DefaultCartItemsBuilder(preferencesStore, resourceReader, productMapper, clock)
            }

            22 -> {
                val productMapper = scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
                val resourceReader = scope.get(null, ResourceReader::class, null) as ResourceReader
                val clock = scope.get(null, Clock::class, null) as Clock
                val preferencesStore = scope.get(null, PreferencesStore::class, null) as PreferencesStore
                CheckoutViewModelFactory(preferencesStore, resourceReader, productMapper, clock)
            }

            23 -> {
                val productMapper = scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
                val resourceReader = scope.get(null, ResourceReader::class, null) as ResourceReader
                val clock = scope.get(null, Clock::class, null) as Clock
                val preferencesStore = scope.get(null, PreferencesStore::class, null) as PreferencesStore
                CheckoutViewModelFactoryAlt(preferencesStore, resourceReader, productMapper, clock)
            }

            24 -> {
                val preferencesStore = scope.get(null, PreferencesStore::class, null) as PreferencesStore
                val productMapper = scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
                val resourceReader = scope.get(null, ResourceReader::class, null) as ResourceReader
                val clock = scope.get(null, Clock::class, null) as Clock
                val errorMapper = scope.get(null, ErrorMapper::class, null) as ErrorMapper
                // CartSource and CartRepository (26) take the same five values in the same
                // argument order.
                CartSource(resourceReader, preferencesStore, clock, productMapper, errorMapper)
            }

            // ResourceProvider and BadgeFactory are built by UiServiceDefinitions indices 23 and
            // 24.
            25 -> ProductPresentationMapper(
                scope.get(null, ResourceProvider::class, null) as ResourceProvider,
                scope.get(null, BadgeFactory::class, null) as BadgeFactory
            )

            26 -> {
                val productMapper = scope.get(null, ProductPresentationMapper::class, null) as ProductPresentationMapper
                val resourceReader = scope.get(null, ResourceReader::class, null) as ResourceReader
                val clock = scope.get(null, Clock::class, null) as Clock
                val preferencesStore = scope.get(null, PreferencesStore::class, null) as PreferencesStore
                val errorMapper = scope.get(null, ErrorMapper::class, null) as ErrorMapper
                CartRepository(resourceReader, preferencesStore, clock, productMapper, errorMapper)
            }

            // Depends on the builders at indices 21, 22 and 23.
            27 -> DeliveryOptionsBuilder(
                scope.get(null, DefaultCartItemsBuilder::class, null) as DefaultCartItemsBuilder,
                scope.get(null, CheckoutViewModelFactory::class, null) as CheckoutViewModelFactory,
                scope.get(null, CheckoutViewModelFactoryAlt::class, null) as CheckoutViewModelFactoryAlt
            )

            // Combines CartSource (24) and CartRepository (26).
            28 -> CartInteractor(
                scope.get(null, CartSource::class, null) as CartSource,
                scope.get(null, CartRepository::class, null) as CartRepository
            )

            else -> ArticlesPagingSource(
                scope.get(null, LookupUseCase::class, null) as LookupUseCase
            )
        }
    }
}
