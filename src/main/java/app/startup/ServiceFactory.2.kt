package app.startup

import android.app.Application
import android.content.Context
import androidx.room.Room
import android.app.Application
import app.action.ClipboardCopier
import app.catalog.events.PromotionDetailsFragmentArgs
import app.catalog.events.PromotionDetailsViewModel
import app.checkout3.LocationUseCase
import app.coroutines2.Coordinator
import app.coroutines2.PromotionMapper
import app.coroutines2.PromotionPopupMapper
import app.coroutines2.PromotionsPagingMapper
import app.messaging2.MobileTokenProvider
import app.network.api.MobileApi
import app.promotion.AddressPagingSource
import app.shipping.ShippingMethodViewModel
import app.shipping.ShippingStateHolder
import app.state4.ItemListStore
import app.token.TokenRepository
import app.ui.holders.CheckoutNavigator
import advertisement.args.ProductPresentationMapper
import analytics.galvenor.GalvenorTracker
import repository.CatalogRepository
import details.DetailsInteractor
import details.DetailsRepository
import overlay.OverlayController
import location.LocationProvider
import region.selection.RegionRepository
import ru.zenvenix.ui.main.MainActivity
import store.list.StoreListViewModel
import app.onboarding2.OnboardingManager
import app.di6.CoroutineScopes
import app.session.UserSessionRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.messaging2.AuthTokenProvider
import app.core2.DefaultInsetsListener

/*
 * The rest of ServiceFactory (this file is on out-of-build.txt): the branches of [ServiceFactory.invoke]
 * whose bodies need classes that are still out of the build. Each goes back into ServiceFactory when its
 * classes come in.
 */
internal fun ServiceFactory.invokeRest(caseIndex: Int, receiver: Any?, argument: Any?): Any? {
        when(caseIndex){
            1 -> {
                val p = receiver as Scope
                val p2 = argument as ParametersHolder
                // Needs the OnboardingManager type that index 0 builds, together with
                // MainActivity.
                return OverlayController(p.get<MainActivity>(), p.get<OnboardingManager>())
            }

            // Index 2 alone takes two Long values instead of the receiver and argument pair. Other
            // types throw ClassCastException.
            2 -> return sf.e_2.q0(receiver as Long, argument as Long)

            13 -> {
                val p = receiver as Scope
                val p2 = argument as ParametersHolder
                return RegionRepository(p.get<UserSessionRepository>(), p.get<LocationProvider>(), p.get<LocationUseCase>(), p.get<CoroutineScope>(CoroutineScopes.ioCoroutineScope))
            }

            23-> {
                val p = receiver as Scope
                val p2 = argument as ParametersHolder
                val tokenRepository: TokenRepository = p.get<TokenRepository>()
                // Building index 23 also calls fetchToken on the token repository's provider
                // before returning the listener. The cast throws ClassCastException if that
                // provider is not a MobileTokenProvider.
                val defaultInsetsListener = DefaultInsetsListener()
                (tokenRepository.provider as MobileTokenProvider).fetchToken()
                return defaultInsetsListener
            }

            28 -> {
                val p = receiver as Scope
                val p2 = argument as ParametersHolder
                return ShippingStateHolder(p.get<ShippingMethodViewModel>())
            }

            else -> return Unit
        }
}
