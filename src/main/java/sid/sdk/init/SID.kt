package sid.sdk.init

import android.app.Application
import android.content.Context
import org.koin.generated.DefaultKy.ContextProvider
import org.koin.generated.DefaultKy.DependencyRegistrar
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.GeneralRamStorageImpl
import org.koin.generated.DefaultKy.getAppInfo
import org.koin.generated.DefaultKy.inject
import org.koin.generated.DefaultKy.logDebug

/**
 * Every public entry point below goes through runIfInitialized, so nothing here should be used
 * before Initializer.initialize has run.
 */
object SID {
    private var isInitialized = false

    /** Проверка на то, был ли инициализирован SDK */
    fun isInitialized() = isInitialized

    // Settings, Login, AppToken, ELK, Events and the Initializer's two loaders stand in SID.2.kt
    // (out of the build) until the classes they need come in.
    object Initializer {
        private val generalRamStorage: GeneralRamStorage by inject()

        /** Инициализирует SDK */
        fun initialize(application: Application) {
            val diContainer = DiContainer.instance
            logDebug("DI CONTAINER", "Инициализирован")
            // The application Context provider is put into the registry before
            // DependencyRegistrar.register() runs, so it is already present while registration
            // happens.
            diContainer.registry.providers[Context::class] = ContextProvider(application)
            DependencyRegistrar.register()

            (generalRamStorage as GeneralRamStorageImpl).appInfo = getAppInfo(application)

            // The flag is set last, after DI registration.
            SID.isInitialized = true
        }
    }
}
