package app.config

import analytics.ecommerce.ListenerSet
import analytics.ecommerce.PhoneHistory
import app.checkout3.StorageChecker
import app.core2.CommonHelpers
import app.core2.DefaultInsetsListener
import app.core2.PlatformHelper
import app.core2.SdkFactory
import app.core2.SdkHolder
import app.core2.Validator
import app.di6.DependencyFactory
import app.di6.ModuleDefinition
import app.di6.ServiceDefinitions
import app.feedback.IxreNiaController
import app.login.sber.AuthStateHolder
import app.login.sber.SberAuthMapper
import app.network.api.AuthApi
import app.network.api.TokenApi
import app.network2.ClientConfig
import app.startup.ServiceFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.data.database.AppDatabase
import ru.zenvenix.data.database.NotificationsDao
import ru.zenvenix.data.database.SuggestionDao
import splash.SplashViewModel
import stub.EmptyMarker
import stub.Marker

/**
 * Koin module of the app-wide services that BaseApplication resolves at start: the builders of
 * app.startup.ServiceFactory (indices 15 to 17: the app database and its DAOs; 20 to 25), the marker of app.di6.ModuleDefinition (index 5),
 * the IxreNia controller of app.di6.ServiceDefinitions (index 14) with the phone history of
 * app.di6.DependencyFactory (index 21), the storage check, and what StartActivity and AuthActivity
 * resolve: SplashViewModel and the Sber sign-in state (SwitchFunction(20), whose branch is in
 * SwitchFunction.2.kt) with its AuthApi (app.di6.ModuleDefinition index 27). The rest of this area (PageRepository,
 * StoreListViewModel, AuthViewModel: SwitchFunction(8)) waits for its classes.
 */
val defaultModules: Module = module {
    single { ServiceFactory(15).invoke(this, it) as AppDatabase }
    single { ServiceFactory(16).invoke(this, it) as NotificationsDao }
    single { ServiceFactory(17).invoke(this, it) as SuggestionDao }
    single { ServiceFactory(20).invoke(this, it) as SdkFactory }
    single { ServiceFactory(21).invoke(this, it) as Validator }
    single { ServiceFactory(22).invoke(this, it) as SdkHolder }
    // ServiceFactory index 23 also asks TokenRepository's provider for the push token; that
    // TokenRepository (with a provider) is still out, so the listener comes without the fetch.
    single { DefaultInsetsListener() }
    single { ServiceFactory(24).invoke(this, it) as CommonHelpers }
    single { ServiceFactory(25).invoke(this, it) as PlatformHelper }
    single { ServiceFactory(27).invoke(this, it) as app.core2.EventBus }
    single<Marker> { ModuleDefinition(5)(this, it) as EmptyMarker }
    single<PhoneHistory> { DependencyFactory(2, 21)(this, it) as ListenerSet }
    single { ServiceDefinitions(14)(this, it) as IxreNiaController }
    single { StorageChecker(get()) }
    viewModel { SplashViewModel(get()) }
    factory { SberAuthMapper() }
    single { AuthStateHolder(get(), get()) }
    // The sign-in API.
    single<AuthApi> {
        get<ClientConfig>().createApi()
    }
    // Tinkoff's code-for-token exchange (auth/token) on the same client.
    single<TokenApi> {
        get<ClientConfig>().createApi()
    }
}

/** An API of the app's backend on the client that BaseApplication configured (base URL, interceptors, timeouts, cache). */
internal inline fun <reified T> ClientConfig.createApi(): T =
    Retrofit.Builder()
        .baseUrl(clock.state.value)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(retrofit.build())
        .build()
        .create(T::class.java)
