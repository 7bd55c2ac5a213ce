// kept out: the rest of SID (SID.kt holds isInitialized, the Initializer's DI setup, Settings, and Login's
// login manager, createUriForLogin/createLoginUri/loginWithID/loginWithIDToCustomTab over the stand-in
// AuthInitializer, isSuccessResultWebView and getIDAuthResult(Uri)): the rest of Login, AppToken, ELK, Events and the Initializer's loaders need classes of
// another SDK version that are out of the build (ConfigInteractor, the login manager's deleteHelper/setUID,
// SIDIntent(Intent), ComponentsProvider, ELKEventAgent, ThemeController, SIDLog, settingsStorage.customFonts …).
// Join these members back into SID.kt once they compile, then delete this file.
package sid.sdk.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.AuthManager
import org.koin.generated.DefaultKy.ComponentsProvider
import org.koin.generated.DefaultKy.ConfigInteractor
import org.koin.generated.DefaultKy.ContextProvider
import org.koin.generated.DefaultKy.CustomElementsStorage
import org.koin.generated.DefaultKy.DependencyRegistrar
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.GeneralRamStorageImpl
import org.koin.generated.DefaultKy.LoginMode
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.TokenCheckCallback
import org.koin.generated.DefaultKy.appTokenViewModel
import org.koin.generated.DefaultKy.getAppInfo
import org.koin.generated.DefaultKy.inject
import org.koin.generated.DefaultKy.logDebug
import org.koin.generated.DefaultKy.logInfo
import org.koin.generated.DefaultKy.openLink
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.UIColorMode

object SID {
    /** Работа с авторизацией */
    object Login {
        private val configInteractor: ConfigInteractor by inject()
        val authInitializer: AuthInitializer by inject()
        private val generalRamStorage: GeneralRamStorage by inject()

        /**
         * This is read from the current config on every access and is never cached.
         */
        private val isNewAuth: Boolean
            get() = configInteractor.getConfig().authSettings.isNewAuth

        /** Обработка авторизации через Intent */
        fun getIDAuthResult(intent: Intent): SIDResultModel? {
            return SID.runIfInitialized {
                /*
                   Early return
                   Результат неуспешной авторизации не обрабатывается, возвращается null
                */
                val data = intent.data ?: return@runIfInitialized null
                // A result that is not a success (see isSuccessResultWebView) is dropped before
                // the response is parsed, and the saved auth is left untouched.
                if (!isSuccessResultWebView(data)) return@runIfInitialized null

                val intentInfo: SIDResultModel? = SIDIntent(intent).handleResponseIntent()
                val idInfo = intentInfo?.mapToProfile()

                /** Проверяем, залогинен ли пользователь или нет */
                idInfo?.let { isAuthorized = true }
                // The saved auth is overwritten even when mapping yields null. isAuthorized is
                // only ever set to true here; logout is what clears it.
                settingsStorage.savedIDAuth = idInfo

                intentInfo
            }
        }

        /** Попытка авторизации как через ID (AppToAppTransition - с помощью SCHEME),
         * если не получилось - через ID (AppToWebTransition - с помощью Intent) */
        fun autoAuth(context: Context, uri: Uri): Boolean {
            return SID.runIfInitialized {
                // App-to-app is tried first. When it returns false, for example in the Prod
                // flavor, with an unknown scheme, or when the target package is missing, the flow
                // falls back to the WebView.
                if (loginApp2App(context, uri)) {
                    true
                } else {
                    // On fallback the context must be an Activity, otherwise false is returned.
                    (context as? Activity)?.let { loginWithIDToWebView(it, uri) } ?: false
                }
            }
        }

        /** Авторизация через ID (AppToAppTransition - с помощью SCHEME) */
        internal fun loginApp2App(context: Context, uri: Uri): Boolean {
            return SID.runIfInitialized {
                // In the Prod flavor app-to-app is never attempted, so autoAuth always goes to the
                // WebView.
                if (BuildConfig.FLAVOR == Flavors.Prod.flavor) return@runIfInitialized false

                context.packageManager.let { packageManager ->
                    when (uri.scheme) {
                        SIDIntent.SCHEME_PROD -> if (
                            packageManager.checkPackage(PackageName.ID_PROD.packageName)
                        ) {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, uri)
                                    .setPackage(PackageName.ID_PROD.packageName)
                            )
                            true
                        } else false

                        SIDIntent.SCHEME_DEV -> if (
                            packageManager.checkPackage(PackageName.ID_DEV.packageName)
                        ) {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, uri)
                                    .setPackage(PackageName.ID_DEV.packageName)
                            )
                            true
                        } else false

                        SIDIntent.SCHEME_QA -> if (
                            packageManager.checkPackage(PackageName.ID_QA.packageName)
                        ) {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, uri)
                                    .setPackage(PackageName.ID_QA.packageName)
                            )
                            true
                        } else false

                        SIDIntent.SCHEME_PROD_TEST -> if (
                            packageManager.checkPackage(PackageName.ID_QA.packageName)
                        ) {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, uri)
                                    .setPackage(PackageName.ID_QA.packageName)
                            )
                            true
                        } else false

                        else -> false
                    }
                }
            }
        }

        /** Авторизация по номеру телефона */
        internal fun loginWhitTelephone(context: Context, uri: Uri) {
            SID.runIfInitialized {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

        /**
         * Авторизация через ID (AppToWebTransition - с помощью Intent, через WebView).
         * Не содержит fallback.
         */
        fun loginWithIDToWebView(activity: Activity, uri: Uri): Boolean {
            return SID.runIfInitialized {
                // An exception from startActivity, such as a missing activity, is reported as
                // false instead of being thrown.
                kotlin.runCatching {
                    activity.startActivity(
                        Intent(activity, SIDWebActivity::class.java)
                            .setData(uri)
                    )
                    true
                }.getOrDefault(false)
            }
        }

        /** Проверка - это результат авторизации по системной ссылке (seamless) или нет */
        fun getSeamlessUriScheme(uri: Uri): String? {
            return SID.runIfInitialized {
                uri.scheme
            }
        }

        /** Выйти из своей учетной записи */
        @Suppress("unused")
        fun logout() {
            SID.runIfInitialized {
                SIDLog.d("Пользователь выходит из аккаунта")
                // The logout event is sent before the local auth state is cleared.
                ELKEventAgent.logoutAccount()

                isAuthorized = false
                removeSIDUserID()
                settingsStorage.savedIDAuth = null
                // This uses loginManager directly, so when none has been created yet there is
                // nothing to clean up and no PROM manager is created.
                loginManager?.deleteHelper()
            }
        }

        /** Отправить событие */
        @Suppress("unused")
        fun sendOtherAuth(
            nameAuthService: String, isSuccess: Boolean = true, isUserNew: Boolean? = null
        ) {
            SID.runIfInitialized {
                // The service name is lowercased, then its first character is uppercased. For
                // example, "GOOGLE" becomes "Google" and "vk id" becomes "Vk id".
                sendEventOtherAuth(
                    name = nameAuthService.lowercase().replaceFirstChar { it.uppercase() },
                    isSuccess = isSuccess, isUserNew = isUserNew
                )
            }
        }

        /** Авторизация через ID (AppToWebTransition - с помощью Intent, через WebView) в ELKLite */
        fun reLoginAuthELKLite(activity: FragmentActivity, uri: Uri) {
            SID.runIfInitialized {
                activity.startActivity(
                    Intent(activity, SIDWebActivity::class.java).setData(uri)
                )
            }
        }

        /** Установка userId */
        internal fun setUserID(userID: String) {
            SID.runIfInitialized {
                // Without a login manager the UID is still passed to ELKEventAgent. This uses
                // loginManager, so there is no PROM fallback.
                loginManager?.setUID(userID)
                ELKEventAgent.setProfileId(userID)
            }
        }
    }

    /** Работа с Токеном доступа */
    object AppToken {
        /** Проверяет токен приложения и, если он недействителен, запускает его проверку */
        fun checkAppTokenForValid() {
            // The type argument is fixed to Unit because the block returns early without a value.
            SID.runIfInitialized<Unit> {
                val viewModel = appTokenViewModel
                // A valid token skips the check entirely.
                if (viewModel.isTokenValid()) return@runIfInitialized

                logInfo("APP_TOKEN", "checkAppTokenForValid")
                val tokenRepository = viewModel.tokenRepository
                val callback = TokenCheckCallback(viewModel)
                (tokenRepository.scopeProvider as ScopeProvider).scope().launch {
                    tokenRepository.checkToken(callback)
                }
            }
        }

        /** Обновляет параметры авторизации
         * @param [oidcParams] - данные, необходимые для авторизации
         **/
        fun updateAppToken(oidcParams: OIDCParams) {
            SID.runIfInitialized {
                appTokenViewModel.updateIdTokenData(oidcParams)
            }
        }

        /** Переход в Личный кабинет партнера */
        fun goToPartnerSSO(currentActivity: FragmentActivity, linkInformation: LinkInformation) {
            SID.runIfInitialized {
                openLink(currentActivity, linkInformation, LoginMode.DEFAULT)
            }
        }

        /** Переход в Личный кабинет партнера с переавторизацией */
        internal fun goToPartnerSSOReLogin(
            currentActivity: FragmentActivity, linkInformation: LinkInformation
        ) {
            SID.runIfInitialized {
                openLink(currentActivity, linkInformation, LoginMode.RE_LOGIN)
            }
        }
    }

    /** Работа с разделом ELK */
    object ELK {

        /** Получение картинки из кэша по url */
        suspend fun getPictureFromCache(url: String?): Bitmap? =
            SID.runIfInitializedSuspend { getImageELKCache(url) }

        /** Получение картинки из кэша по url */
        fun getPictureFromCache(url: String, result: (Bitmap?) -> Unit) {
            SID.runIfInitialized<Unit> {
                // A new IO scope is created on each call and is not tied to the caller's
                // lifecycle. The result is always delivered on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val image = getImageELKCache(url)
                        withContext(Dispatchers.Main) { result(image) }
                    } catch (e: Exception) {
                        // Any exception from loading is reported as a null bitmap instead of being
                        // thrown.
                        withContext(Dispatchers.Main) { result(null) }
                    }
                }
            }
        }

        /**
         * Добавляет пользовательский элемент
         * @param [elementName] имя элемента
         * @param [filterCondition] условие показа контентного блока
         * @param [entityConvertor] преобразование данных для контентного блока
         * @param [shimmer] отображение загрузки контентного блока
         * @param [content] контент для контентного блока
         */
        @Suppress("Unused")
        fun <T> addCustomElement(
            elementName: String,
            filterCondition: (Any?) -> Boolean,
            entityConvertor: (Any?) -> T,
            shimmer: (Any?, Any?, Any?, Any?) -> Unit,
            content: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit
        ) {
            // This call is not guarded by runIfInitialized. A later call with the same elementName
            // replaces the earlier element.
            val element = ELKCustomElement<T>(
                elementName = elementName,
                entityConvertor = entityConvertor,
                filterCondition = filterCondition,
                shimmer = shimmer,
                content = content
            )
            (ComponentsProvider.get().uiModule.elementsStorage as CustomElementsStorage)
                .customElements[elementName] = element
        }

        /** Устанавливает кастомные шрифты */
        @Deprecated("")
        fun setCustomFonts(customFonts: CustomFonts) {
            SID.runIfInitialized {
                // Old fonts are cleared before the new ones are stored, and the ELK data is
                // refreshed afterwards so that the change takes effect.
                clearCustomFonts()
                settingsStorage.customFonts = customFonts
                updateElkData()
            }
        }

        /** Установка темы (светлая, темная) для раздела ELK */
        fun setUIMode(uiColorMode: UIColorMode) {
            SID.runIfInitialized {
                ThemeController.mode = uiColorMode
            }
        }

        /** Метод, перезапускающий обновление виджетов */
        fun updateWidgets() {
            SID.runIfInitialized {
                ELKEventAgent.updateWidgets()
            }
        }
    }

    /** Работа с событиями */
    object Events {
        val authInitializer: AuthInitializer by inject()

        /** Отправить событие ELK */
        fun sendElkEvent(
            eventType: ELKEventType,
            widgetType: ELKWidgetType,
            widgetName: String? = null,
            status: String? = null,
            avatar: ELKAvatarStatusType = ELKAvatarStatusType.NOTHING
        ) {
            SID.runIfInitialized {
                ELKEventAgent.logElkLite3Event(
                    eventType = eventType,
                    widgetType = widgetType,
                    widgetName = widgetName,
                    slideTitle = status,
                    userPicType = avatar,
                )
            }
        }

        /**
         * Подписка на события
         * @param [owner] владелец жизненного цикла подписки
         * @param [events] обработчик событий
         */
        fun subscribeForEvents(owner: LifecycleOwner, events: (Any?) -> Unit) {
            SID.runIfInitialized {
                // When eventsDispatcher is null, the subscription is dropped without notice.
                authInitializer.eventsDispatcher?.subscribeForEvents(owner, events)
            }
        }
    }

    object Initializer {
        private val authInitializer: AuthInitializer by inject()

        fun initialize(application: Application) {
            val startupLoader = ComponentsProvider.get().startupLoader
            (startupLoader.scopeProvider as ScopeProvider).scope().launch {
                startupLoader.load()
            }

            val sessionLoader = authInitializer.authModule.sessionLoader
            (sessionLoader.scopeProvider as ScopeProvider).scope().launch {
                sessionLoader.load()
            }
        }
    }
}
