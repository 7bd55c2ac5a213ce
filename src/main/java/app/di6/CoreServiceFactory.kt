/*
 * Maps a numeric index to one object construction, with a signature that matches a Koin definition
 * lambda taking a Scope and a ParametersHolder. Koin passes the resolving scope to invoke, and
 * each branch pulls its constructor arguments from that scope with get, so those dependencies must
 * be resolvable before the type is built. The other factories in app.di6 follow the same pattern.
 */
package app.di6

import app.action.ClipboardCopier
import analytics.galvenor.GalvenorTracker
import android.content.Context
import app.auth.model.PageRepository
import banners.BonusStateFlowSource
import barcode.BarcodeGenerator
import app.bonus.mapper.BonusClubMapper
import app.bonus.mapper.GalveTraMapper
import app.bonus.mapper.BonusLevelUpMapper
import app.bonus.mapper.BonusLevelsMapper
import app.bonus.mapping.BonusProgramBonusesMapper
import mapper.BonusProgramCardMapper
import mapper.BonusProgramMapper
import repository.CatalogRepository
import app.checkout3.OrderRepository
import app.checkout3.StoreRepository
import app.domain.checkout.CheckoutInteractor
import app.shipping.ShippingMethodViewModel
import app.checkout3.RangeUseCase
import app.checkout3.SingleStateHolder
import app.compose.ComposeHost
import app.ui.holders.FlagHolder
import kotlinx.coroutines.CoroutineDispatcher
import app.login.sber.AuthStateHolder
import org.koin.core.scope.Scope
import app.selnerex.SelneRexDependencies
import onboarding.OnboardingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidApplication
import product.mapping.ProductListMapper
import reminder.ReminderScheduler
import app.reminder.data.ReminderDataSource
import app.session.UserSessionRepository
import splash.SplashViewModel

// Creates the dependency selected by index; any index past the listed ones yields the last definition.
class CoreServiceFactory(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds a new object on every call. The fallback also covers negative values, so both index
     * -1 and index 8 return a BonusLevelsMapper.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): Any =
        when (index) {
            // Checkout logic is built from three scope lookups. If StoreRepository,
            // ShippingMethodViewModel or UserSessionRepository has no definition, Koin's get
            // throws and no interactor is created.
            7 -> CheckoutInteractor(
                scope.get<StoreRepository>(),
                scope.get<ShippingMethodViewModel>(),
                scope.get<UserSessionRepository>()
            )
            14 -> PageRepository(
                scope.get<UserSessionRepository>()
            )
            19 -> ComposeHost(3)
            // Composes two sub-mappers taken from the scope. BonusProgramBonusesMapper is itself
            // constructed by DataServiceFactory at index 4.
            26 -> BonusProgramMapper(
                scope.get<BonusProgramBonusesMapper>(),
                scope.get<BonusProgramCardMapper>()
            )
            27 -> GalveTraMapper(
                scope.get<BonusLevelUpMapper>()
            )
            28 -> BonusClubMapper()
            // Indices 0–6, 8–13, 15–18, 20–25 are in CoreServiceFactory.2.kt until their classes come
            // in.
            else -> BonusLevelsMapper()
        }
}
