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
import app.di6.CoroutineScopes
import app.feedback.IxreNiaController
import app.startup.ServiceFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import stub.EmptyMarker
import stub.Marker

/**
 * Koin module of the app-wide services that BaseApplication resolves at start: the builders of
 * app.startup.ServiceFactory (indices 20 to 25), the marker of app.di6.ModuleDefinition (index 5),
 * the IxreNia controller of app.di6.ServiceDefinitions (index 14) with the phone history of
 * app.di6.DependencyFactory (index 21), and the storage check. The rest of this area (PageRepository,
 * StoreListViewModel, AuthViewModel: SwitchFunction(8)) waits for its classes.
 */
val defaultModules: Module = module {
    single { ServiceFactory(20).invoke(this, it) as SdkFactory }
    single { ServiceFactory(21).invoke(this, it) as Validator }
    single { ServiceFactory(22).invoke(this, it) as SdkHolder }
    // ServiceFactory index 23 also asks TokenRepository's provider for the push token; that
    // TokenRepository (with a provider) is still out, so the listener comes without the fetch.
    single { DefaultInsetsListener() }
    single { ServiceFactory(24).invoke(this, it) as CommonHelpers }
    single { ServiceFactory(25).invoke(this, it) as PlatformHelper }
    single { ServiceFactory(27).invoke(this, it) as app.core2.EventBus }
    single<Marker> { EmptyMarker() }
    single<PhoneHistory> { ListenerSet() }
    single { IxreNiaController(get(), get(CoroutineScopes.mainScope), get()) }
    single { StorageChecker(get()) }
}
