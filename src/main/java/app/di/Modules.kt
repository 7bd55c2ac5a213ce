package app.di

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.core2.EnvironmentStorage
import app.auth.di.phoneSignInModule
import app.di6.DefinitionFactory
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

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
            listOf(UserAgentInterceptor(get())),
            OkHttpClient.Builder(),
            get(),
            Cache(File(androidContext().cacheDir, "http"), 10L * 1024 * 1024),
            get()
        )
    }
}

val ordersModule: Module = module { }
val paymentModule: Module = module { }
val promotionsModule: Module = module { }
val cartModule: Module = module { }
val favoritesModule: Module = module { }
val productModule: Module = module { }
val profileEditModule: Module = module { }
val searchModule: Module = module { }
val profileModule: Module = module { }
val storesModule: Module = module { }
val notificationsModule: Module = module { }
val authModule: Module = module {
    includes(phoneSignInModule)
    single<AuthTokenProvider> { DefinitionFactory(8)(this, it) as MobileTokenProvider }
}
val checkoutModule: Module = module { }
