package app.main

import app.navigation.DeepLinkHandler
import app.action.ActionRunner
import app.checkout3.CountLoader
import app.compose.ComposeHost
import app.config2.ReferralPromocodeRepository
import app.core2.EventBus
import app.dialogs.DialogQueue
import app.messaging2.AuthTokenProvider
import app.onboarding2.OnboardingManager
import app.session.UserSessionRepository
import app.auth.model.PageRepository
import app.ui.holders.CheckoutNavigator
import org.koin.android.ext.android.get
import banners.BonusStateFlowSource
import bonus.offer.BonusOfferLoader
import kotlin.jvm.internal.Lambda
import ru.zenvenix.ui.main.MainActivity

/**
 * Resolves the dependency selected by [index] from the activity's Koin scope,
 * or returns the activity's view model store.
 */
class ServiceResolverFunction(
    private val activity: MainActivity,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Index 7 (home.screen.AnalyticsService, exists nowhere) is in ServiceResolverFunction.2.kt (kept out).
     *
     * Every call resolves from the Koin scope again. Whether the instance is shared depends on how
     * the type is declared there.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Koin's get throws when the type has no definition in the scope.
            0 -> activity.get<AuthTokenProvider>()
            1 -> activity.get<DialogQueue>()
            2 -> activity.get<ActionRunner>()
            3 -> activity.get<ReferralPromocodeRepository>()
            4 -> activity.get<ComposeHost>()
            5 -> activity.get<OnboardingManager>()
            6 -> activity.get<CountLoader>()
            8 -> activity.get<BonusOfferLoader>()
            9 -> activity.get<CheckoutNavigator>()
            10 -> activity.get<EventBus>()
            11 -> activity.get<UserSessionRepository>()
            12 -> activity.get<PageRepository>()
            13 -> activity.get<DeepLinkHandler>()
            // Any other index, negative ones included, returns the view model store rather than a
            // Koin dependency.
            14 -> activity.get<BonusStateFlowSource>()
            else -> activity.viewModelStore
        }
    }
}
