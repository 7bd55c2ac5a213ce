package sid.sdk.init

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.SidLoginManager
import org.koin.generated.DefaultKy.ContextProvider
import org.koin.generated.DefaultKy.DependencyRegistrar
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.GeneralRamStorageImpl
import org.koin.generated.DefaultKy.getAppInfo
import org.koin.generated.DefaultKy.inject
import org.koin.generated.DefaultKy.logDebug
import org.koin.generated.DefaultKy.logError
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName

/**
 * Every public entry point below goes through runIfInitialized, so nothing here should be used
 * before Initializer.initialize has run.
 */
object SID {
    private var isInitialized = false

    internal val settingsStorage = SettingsStorage()

    /** Проверка на то, был ли инициализирован SDK */
    fun isInitialized() = isInitialized

    // The rest of Settings and Login, AppToken, ELK, Events and the Initializer's two loaders stand in
    // SID.2.kt (out of the build) until the classes they need come in.

    /** Управление настройками SDK */
    object Settings {
        private val generalRamStorage: GeneralRamStorage by inject()

        /**
         * Задает базовые настройки
         *
         * @param [clientID] идентификатор клиента,
         * @param [userID] уникальный ID пользователя,
         * @param [partnerName] название партнера,
         * @param [partnerProfileUrl] url профиля партнера,
         * @param [stand] стенд, на котором находится авторизация
         */
        fun setMainSettings(clientID: String? = null, userID: String? = null,
                            partnerName: String? = null, partnerProfileUrl: String? = null,
                            stand: StandName? = null
        ) {
            SID.runIfInitialized {
                // A null argument leaves the stored value unchanged. An empty string is stored as
                // given.
                clientID?.let { generalRamStorage.clientID = it }
                userID?.let { generalRamStorage.userID = it }
                partnerName?.let { generalRamStorage.partnerName = it }
                partnerProfileUrl?.let { generalRamStorage.partnerProfileUrl = it }

                if (stand != null) {
                    generalRamStorage.setStand(stand)
                    // Setting a stand replaces the login manager. When stand is null, the existing
                    // manager is kept.
                    Login.createLoginManager(stand)
                }
            }
        }

        /** Установка кастомных цветов и логотипа на стартовый экран ID авторизации */
        fun setUIPreferences(preferences: SIDPreferences) {
            SID.runIfInitialized {
                generalRamStorage.sidPreferences = preferences
            }
        }
    }

    /**
     * Работа с авторизацией. The login manager comes from the SDK's AuthInitializer; both are
     * stand-ins (stubs/org/koin/generated/DefaultKy/AuthInitializer.kt): the sign-in service is not rebuilt.
     */
    object Login {
        val authInitializer: AuthInitializer by inject()
        private val generalRamStorage: GeneralRamStorage by inject()
        private var loginManager: SidLoginManager? = null

        /** Вошел ли пользователь через ID */
        private var isAuthorized = false

        /** Текущий менеджер авторизации; если он еще не создан, создается для стенда PROM */
        private val manager: SidLoginManager?
            get() = loginManager ?: createLoginManagerInside(StandName.PROM).also { loginManager = it }

        private fun createLoginManagerInside(stand: StandName): SidLoginManager? =
            SID.runIfInitialized {
                authInitializer.createAuthManagers(stand)
            }

        internal fun createLoginManager(stand: StandName) {
            SID.runIfInitialized {
                loginManager = createLoginManagerInside(stand)
            }
        }

        /** Возвращает настроенный SDK ссылку для авторизации через ID по заданной разметке и параметрам авторизации */
        @Suppress("Unused")
        @Deprecated("")
        fun createUriForLogin(
            clientId: String, scope: String, state: String, nonce: String, redirectUri: String,
            customTabRedirectUri: String? = null, codeChallenge: String? = null,
            codeChallengeMethod: String? = null, uriScheme: String? = null, loginHint: String? = null
        ): Uri {
            // clientId is not forwarded to createLoginUri.
            return SID.runIfInitialized {
                createLoginUri(
                    scope = scope, state = state, nonce = nonce, redirectUri = redirectUri,
                    customTabRedirectUri = customTabRedirectUri, codeChallenge = codeChallenge,
                    codeChallengeMethod = codeChallengeMethod, uriScheme = uriScheme,
                    loginHint = loginHint
                )
            } ?: Uri.EMPTY
        }

        /** Возвращает настроенный SDK ссылку для авторизации через ID по заданной разметке и параметрам авторизации */
        fun createLoginUri(
            scope: String, state: String, nonce: String, redirectUri: String,
            customTabRedirectUri: String? = null, codeChallenge: String? = null,
            codeChallengeMethod: String? = null, uriScheme: String? = null, loginHint: String? = null
        ): Uri {
            return SID.runIfInitialized {
                //получение диплинка для авторизации через id
                val loginLink = manager?.createLoginLink(
                    scopes = scope, state = state, nonce = nonce,
                    redirectUri = redirectUri, customTabRedirectUri = customTabRedirectUri,
                    codeChallenge = codeChallenge, codeChallengeMethod = codeChallengeMethod,
                    uriScheme = uriScheme, loginHint = loginHint
                )
                // On failure this returns Uri.EMPTY rather than null, so callers must check for an
                // empty Uri instead of a null one.
                if (loginLink != null) {
                    logDebug("SID", "Сформированная ссылка для входа через ID:\n$loginLink")
                    loginLink
                } else {
                    //Ссылку сформировать не удалось
                    logError("SID", "Ошибка формирования ссылки дляclientId: ${generalRamStorage.clientID}")
                    Uri.EMPTY
                }
            } ?: Uri.EMPTY
        }

        /**
         * Авторизация через ID (AppToAppTransition - с помощью SCHEME).
         * Не содержит fallback.
         **/
        fun loginWithID(activity: FragmentActivity, uri: Uri): Boolean? {
            return SID.runIfInitialized {
                // The result is null when no manager could be created.
                manager?.loginWithID(activity, uri)
            }
        }

        /**
         * Авторизация через ID (AppToWebTransition - с помощью Intent, через Custom Tab).
         * Не содержит fallback.
         */
        @Suppress("Unused")
        fun loginWithIDToCustomTab(context: Context, uri: Uri): Boolean {
            return SID.runIfInitialized {
                // Any exception thrown while building or launching the tab is turned into false.
                kotlin.runCatching {
                    val inTabIntent = CustomTabsIntent.Builder().apply {
                        setShowTitle(true)
                        setInstantAppsEnabled(true)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            @Suppress("Deprecation")
                            enableUrlBarHiding()
                        }

                        // The color scheme is only set above API 21, while URL bar hiding is
                        // enabled from API 21.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                        }
                    }.build()
                    inTabIntent.intent.data = uri
                    inTabIntent.launchUrl(context, uri)
                    true
                }.getOrDefault(false)
            } ?: false
        }

        /** Обработка авторизации через Uri */
        internal fun getIDAuthResult(uri: Uri): SIDResultModel? {
            return SID.runIfInitialized {
                /*
                   Early return
                   Результат неуспешной авторизации не обрабатывается, возвращается null
                */
                if (!isSuccessResultWebView(uri)) return@runIfInitialized null

                val intentInfo: SIDResultModel? = SIDIntent(uri).handleResponseIntent()
                val idInfo = intentInfo?.mapToProfile()

                /** Проверяем, залогинен ли пользователь или нет */
                idInfo?.let { isAuthorized = true }
                settingsStorage.savedIDAuth = idInfo

                intentInfo
            }
        }

        /** Проверка - это успешный результат или нет, если через ID авторизовался/ась ранее */
        internal fun isSuccessResultWebView(uri: Uri): Boolean {
            return SID.runIfInitialized {
                // When the KEY_AUTH_RESULT parameter is absent, the result counts as a success.
                // Only USER_REGISTERED and REQUIRE_INFO, compared case-insensitively, count as
                // failure. For example, "user_registered" gives false.
                val authResult: String = uri.getQueryParameter(Constants.KEY_AUTH_RESULT)
                    ?: return@runIfInitialized true

                !(authResult.equals(AuthResultType.USER_REGISTERED.name, true)
                    || authResult.equals(AuthResultType.REQUIRE_INFO.name, true))
            } ?: false
        }
    }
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
