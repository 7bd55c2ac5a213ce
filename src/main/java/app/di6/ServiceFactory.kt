package app.di6

import app.shipping.ShippingStateHolder
import app.ui.holders.CheckoutNavigator
import app.action.ActionRunner
import app.action.ClipboardCopier
import app.action.ResourceReader
import app.addresses.selection.MainAddressSelectionArgs
import analytics.ecommerce.ScreenTracker
import android.app.Application
import app.network.api.MobileApi
import banners.BonusStateFlowSource
import repository.CatalogRepository
import app.catalog.actions.RootCategoriesViewModel
import app.detailimage.DetailImageViewModel
import detailimage.DetailImageState
import app.checkout2.RepositoryHolder
import app.checkout2.CheckoutViewModel
import app.checkout2.ItemStateBuilder
import app.state4.TimeZoneProvider
import deliveryaddress.DeliveryAddressMapFragmentArgs
import location.LocationProvider
import app.navigation.NavigationViewModel
import app.selnerex.SelneRexDependencies
import app.selnerex.TimeTableArgs
import app.selnerex.TimeTableViewModel
import app.ui.holders.FlagHolder
import app.onboarding2.OnboardingManager
import app.auth.model.PageRepository
import app.repository.PageLoaderOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidApplication
import app.profile2.ProfileInfoFragmentArgs
import app.config2.ReferralApi
import app.config2.ReferralPromocodeRepository
import app.referral.mapper.BriveLixErrorMapper
import app.referral.mapper.BriveLixMapper
import app.referral.mapper.ReferralPromoTypeMapper
import region.selection.RegionRepository
import app.reminder.data.ReminderDataSource
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.models.DetailImageScreenPresentationModel
import reminder.ReminderScheduler
import app.session.UserSessionRepository
import app.storeselection.ui.StoreBottomSheetArgs
import analytics.galvenor.GalvenorTracker
import org.koin.core.scope.Scope

/**
 * Serves as a Koin definition body, because a definition of shape Scope.(ParametersHolder) -> T is
 * a two-argument function taking the scope first and the parameters second; factoryId is fixed at
 * construction and picks which object every call builds.
 */
class ServiceFactory(
    @JvmField val factoryId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch builds a fresh object on every call; any caching or single-instance behaviour is
     * left to how Koin registers the definition.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (factoryId) {

        // Needs neither the scope nor the parameters, so p1 and p2 may be anything, null included.
        6 -> {
            NavigationViewModel()
        }

        17 -> {
            val scope = p1 as Scope

            val parameters = p2 as ParametersHolder

            // Reads the first value passed at injection time; the caller has to supply a
            // DetailImageScreenPresentationModel there or the lookup fails.
            val presentationModel =
                parameters.get<DetailImageScreenPresentationModel>(0)

            // Takes the Application that was registered with Koin at start-up, not one passed by
            // the caller.
            val application: Application = scope.androidApplication()

            val model = DetailImageViewModel(application)
            val viewState = DetailImageState()

            // View model and state are linked in both directions: the model holds the state, and
            // the state holds the presentation model.
            model.model = viewState

            viewState.model = presentationModel

            // Runs only after both links are set, so the state handed over already carries the
            // presentation model.
            model.setViewState(viewState)

            model
        }

        15 -> {
            val scope = p1 as Scope

            val application: Application = scope.androidApplication()

            val repository = scope.get<CatalogRepository>()

            // The catalog repository comes from the same scope, so it is whatever instance that
            // scope resolves for CatalogRepository.
            RootCategoriesViewModel(application, repository)
        }

        28 -> {
            val scope = p1 as Scope

            val pageRepository = scope.get<PageRepository>()

            // Like branch 6, the parameters in p2 go unused; only the scope is read.
            ActionRunner(pageRepository)
        }

        14 -> {
            val scope = p1 as Scope

            // All ten dependencies are resolved before the constructor call, so if any one is not
            // registered, no CheckoutViewModel is created.
            val application = scope.androidApplication()

            val pageRepository = scope.get<PageRepository>()

            val timeZoneProvider = scope.get<TimeZoneProvider>()

            val repositoryHolder = scope.get<RepositoryHolder>()

            val bonusStateFlowSource = scope.get<BonusStateFlowSource>()

            val regionRepository = scope.get<RegionRepository>()

            val itemStateBuilder = scope.get<ItemStateBuilder>()

            val onboardingManager = scope.get<OnboardingManager>()

            val checkoutNavigator = scope.get<CheckoutNavigator>()

            // The lookup order differs from the constructor's argument order below, for example
            // checkoutNavigator goes fourth; arguments are positional, so that list must follow
            // the constructor's signature.
            val shippingStateHolder = scope.get<ShippingStateHolder>()

            // The lookups of ProductUseCase and ShippingMapper (exist nowhere) are in
            // ServiceFactory.2.kt, with the view model's parameters in CheckoutViewModel.2.kt.
            CheckoutViewModel(
                application,
                pageRepository,
                timeZoneProvider,
                checkoutNavigator,
                repositoryHolder,
                bonusStateFlowSource,
                shippingStateHolder,
                regionRepository,
                itemStateBuilder,
                onboardingManager,
            )
        }

        // Indices 0–5, 7–13, 16, 18–27 are in ServiceFactory.2.kt until their classes come in.
        else -> {
            // Catches every factoryId not matched above, negative or out-of-range values included,
            // and ignores p2.
            val scope = p1 as Scope

            // Looked up by the MobileApi type and used as the ReferralApi.
            val referralApi = scope.get<MobileApi>() as ReferralApi

            // The three mappers are resolved by their own types and passed on in the order the
            // repository constructor takes them.
            val briveLixMapper = scope.get<BriveLixMapper>()

            val briveLixErrorMapper =
                scope.get<BriveLixErrorMapper>()

            val referralPromoTypeMapper =
                scope.get<ReferralPromoTypeMapper>()

            // Built with the ReferralApi view of MobileApi; if the resolved MobileApi does not
            // implement ReferralApi, the cast throws ClassCastException before this line is
            // reached.
            ReferralPromocodeRepository(
                referralApi,
                briveLixMapper,
                briveLixErrorMapper,
                referralPromoTypeMapper,
            )
        }
    }
}
