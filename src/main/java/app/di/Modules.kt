package app.di

import about.AboutViewModel
import app.network2.AppInstallationIdInterceptor
import app.network2.BlockingTokenInterceptor
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.core2.EnvironmentStorage
import app.di6.DefinitionFactory
import app.articles2.di.articlesModule
import androidx.navigation.fragment.findNavController
import app.coroutines2.Coordinator
import app.coroutines2.PromotionMapper
import app.coroutines2.PromotionPopupMapper
import app.coroutines2.PromotionsPagingMapper
import app.promotion.AddressPagingSource
import app.promotions.PromotionsViewModel
import app.startup.ServiceFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import promotions.ui.PromotionsRouter
import promotions.ui.PromotionsRouterImpl
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import app.messaging2.AuthTokenProvider
import app.messaging2.MobileTokenProvider
import app.network2.ClientConfig
import app.network2.UserAgentInterceptor
import app.session.PreferencesRepository
import app.session.UserSessionRepository
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.checkout3.PaymentRepository
import app.di6.ModuleDefinition
import app.network.mappers.OrderDeliveryMapper
import app.network.mappers.OrderMapper
import app.network.mappers.PaymentMapper
import app.network.mappers.TimeSlotMapper
import app.network.mappers.TotalsMapper
import app.orders.OrdersViewModel
import store.StoreMapper

/**
 * The Koin modules that BaseApplication starts with (FunctionAdapter, case 10). Each declares the
 * classes of its area that the program resolves; an area whose classes are not built yet is empty.
 */

/** Qualifier names as in app.di6.CoroutineScopes. */
val coroutineScopesModule: Module = module {
    single<CoroutineScope>(named("MainScope")) { MainScope() }
    single<CoroutineScope>(named("IoCoroutineScope")) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    single(named("IoDispatcher")) { Dispatchers.IO }
}

val appStorageModule: Module = module {
    single { Gson() }
    single { EnvironmentStorage(androidContext(), get()) }
    // One store per file: DataStore forbids two active instances over the same file.
    single(named("preferences")) {
        PreferencesRepository(PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("AppPrefs") })
    }
    // Plain until app.di6's encryptedDataStore is built; then that store goes here.
    single(named("secureStorage")) {
        PreferencesRepository(PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("SecurePrefs") })
    }
    single {
        UserSessionRepository(get(named("preferences")), get(named("secureStorage")), get(named("IoCoroutineScope")))
    }
    single {
        ClientConfig(
            listOf(UserAgentInterceptor(get()), BlockingTokenInterceptor(get()), AppInstallationIdInterceptor(get())),
            OkHttpClient.Builder(),
            get(),
            Cache(File(androidContext().cacheDir, "http"), 10L * 1024 * 1024),
            get()
        )
    }
}

/**
 * The "my orders" list (ui.main.orders.OrdersFragment): its view model over the orders repository
 * (app.checkout3.PaymentRepository: mobile/v1/orders/my and the calls on one order) and that repository's mappers.
 */
val ordersModule: Module = module {
    factory { ModuleDefinition(1)(this, it) as PaymentMapper }
    factory { TimeSlotMapper() }
    factory { TotalsMapper() }
    factory { StoreMapper(get()) }
    factory { OrderDeliveryMapper(get(), get()) }
    factory { ModuleDefinition(0)(this, it) as OrderMapper }
    single { PaymentRepository(get(), get(), get()) }
    viewModel { OrdersViewModel(androidApplication(), get()) }
}
val paymentModule: Module = module { }
/**
 * The promotions tab (feature.promotions PromotionsFragment): its view model (app.di6.DefinitionFactory 10) over
 * the paging source and the promotions API (app.startup.ServiceFactory 3, 5–8), and its router over the screen's
 * NavController (as app.di6.DependencyFactory builds the app navigators); with it, the articles module.
 */
val promotionsModule: Module = module {
    // The articles list (its own module: the module list of BaseApplication has no place for it).
    includes(articlesModule)
    factory { ServiceFactory(3)(this, it) as AddressPagingSource }
    single { ServiceFactory(5)(this, it) as Coordinator }
    factory { ServiceFactory(6)(this, it) as PromotionsPagingMapper }
    factory { ServiceFactory(7)(this, it) as PromotionPopupMapper }
    factory { ServiceFactory(8)(this, it) as PromotionMapper }
    viewModel { DefinitionFactory(10)(this, it) as PromotionsViewModel }
    scope<PromotionsFragment> {
        scoped<PromotionsRouter> { PromotionsRouterImpl(get(), get(), getSource<PromotionsFragment>()!!.findNavController()) }
    }
}
val cartModule: Module = module { }
val favoritesModule: Module = module { }
val productModule: Module = module { }
val profileEditModule: Module = module { }
val searchModule: Module = module { }
val profileModule: Module = module {
    viewModel { AboutViewModel(androidApplication()) }
}
val storesModule: Module = module { }
val notificationsModule: Module = module { }
val authModule: Module = module {
    single<AuthTokenProvider> { DefinitionFactory(8)(this, it) as MobileTokenProvider }
}
val checkoutModule: Module = module { }
