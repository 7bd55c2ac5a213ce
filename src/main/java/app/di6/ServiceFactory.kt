package app.di6

import app.action.ActionRunner
import app.action.ClipboardCopier
import app.action.ResourceReader
import app.addresses.selection.AddressSelectionState
import app.addresses.selection.AddressSelectionViewModel
import app.addresses.selection.MainAddressSelectionArgs
import analytics.ecommerce.ScreenTracker
import android.app.Application
import app.network.api.MobileApi
import appcontext.requireApplication
import banners.BannerRepository
import banners.BonusStateFlowSource
import app.cards.CardsViewModel
import app.cards.CardsViewModelBinder
import cart.CartInteractor
import app.catalog.CatalogViewModel
import repository.CatalogRepository
import app.catalog.actions.RootCategoriesViewModel
import checklist.ChecklistViewModel
import app.checkout2.CheckoutViewModel
import app.checkout2.ItemStateBuilder
import app.checkout2.RepositoryHolder
import ck.p_2
import app.profile.address.SelectDeliveryViewModel
import deliveryaddress.DeliveryAddressMapFragmentArgs
import deliveryaddress.DeliveryAddressUseCase
import app.detailimage.DetailImageViewModel
import detailimage.DetailImageViewState
import filters.FilterCallbacks
import filters.FilterMapper
import filters.FilterParams
import filters.FilterRepository
import filterscreen.FilterViewModel
import app.domain.checkout.CheckoutInteractor
import app.domain.ItemStore
import listing.ListingInteractor
import location.LocationProvider
import app.navigation.NavigationViewModel
import mapping.ShippingMapper
import app.actions.MapViewModel
import app.selnerex.SelneRexDependencies
import app.selnerex.SelneRexViewModel
import app.selnerex.MedicineRemindersViewModel
import selnerex.MedicineRouter
import app.selnerex.MedicineSearchViewModel
import app.selnerex.ReceptionScheduleViewModel
import selnerex.ReminderDetailsViewModel
import selnerex.ReminderNavigator
import app.selnerex.ScheduleViewModel
import app.selnerex.TimeTableArgs
import app.selnerex.TimeTableViewModel
import app.ui.holders.CheckoutNavigator
import app.ui.holders.FlagHolder
import app.onboarding2.OnboardingManager
import app.checkout3.OrdersRepository
import app.auth.model.PageLoader
import app.auth.model.PageRepository
import app.repository.PageLoaderOwner
import params.Parameters
import payment.ui.ComposeViewContainer
import product.ProductRepository
import app.productdetails.ProductDetailsViewModel
import app.ui.model.ProductUseCase
import app.profile2.ProfileInfoFragmentArgs
import app.profile2.ProfileInfoViewModel
import app.profile2.ProfileRepository
import app.banner.action.BannersViewModel
import app.config2.ReferralApi
import app.config2.ReferralPromocodeRepository
import app.referral.mapper.BriveLixErrorMapper
import app.referral.mapper.BriveLixMapper
import app.referral.mapper.ReferralPromoTypeMapper
import region.selection.RegionRepository
import app.reminder.data.ReminderDataSource
import reminders.ReminderStore
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.models.DetailImageScreenPresentationModel
import saveable.CacheHolder
import reminder.ReminderScheduler
import reminder.ScheduleRouter
import app.session.UserSessionRepository
import settings.CatalogParams
import app.state4.TimeZoneProvider
import app.shipping.ShippingMethodViewModel
import app.shipping.ShippingStateHolder
import statecache.CacheSnapshot
import statecache.CacheValue
import app.store.models.RemoteDataSource
import app.actions2.StoreInfoDependencies
import app.actions2.StoreInfoMapper
import store.list.StoreListViewModel
import storemap.StoreMapViewModel
import app.map.StoreMarkerFactory
import storepicker.StorePickerViewModel
import storeselection.StoreSelectionMapper
import app.store.StoresRepository
import app.events3.PeriodViewModel
import storeselection.StoreSelectionViewModel
import app.storeselection.ui.StoreBottomSheetArgs
import storesheet.StoreBottomSheetViewModel
import app.state3.TinkoffAuthViewModel
import analytics.galvenor.GalvenorTracker
import app.lookup.b_2

/**
 * Each instance builds one kind of object, chosen by factoryId. The id is fixed at construction,
 * so an instance always yields the same kind.
 */
class ServiceFactory(
    @JvmField val factoryId: Int,
) : p_2 {

    /**
     * Wherever a branch reads them, p1 is cast to b_2 and p2 to Parameters. A mismatched argument
     * throws ClassCastException, and a null passed to a non-null cast throws as well. Parameters
     * are read by position, so callers must supply them in the order each branch reads them.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (factoryId) {

        0 -> {
            val scope = p1 as b_2

            val application = scope.a(null, Application::class, null) as Application

            val regionRepository = scope.a(null, RegionRepository::class, null) as RegionRepository

            val shippingStateHolder = scope.a(null, ShippingStateHolder::class, null) as ShippingStateHolder

            SelectDeliveryViewModel(
                application,
                regionRepository,
                shippingStateHolder,
            )
        }

        1 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            // The cast to String is non-null, so a null store id throws here instead of reaching
            // MapViewModel.
            val selectedStoreId = parameters.get(0, String::class) as String

            val application = scope.requireApplication()

            val pageLoader = scope.a(null, PageLoaderOwner::class, null) as PageLoaderOwner

            val clipboardCopier = scope.a(null, ClipboardCopier::class, null) as ClipboardCopier

            val cartInteractor = scope.a(null, CartInteractor::class, null) as CartInteractor

            val composeViewContainer = scope.a(null, ComposeViewContainer::class, null) as ComposeViewContainer

            val navigator = scope.a(null, CheckoutNavigator::class, null) as CheckoutNavigator

            MapViewModel(
                application,
                pageLoader,
                selectedStoreId,
                clipboardCopier,
                cartInteractor,
                composeViewContainer,
                navigator,
            )
        }

        2 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val page = parameters.get(0, String::class) as String

            val application = scope.requireApplication()

            val pageLoader = scope.a(null, PageLoader::class, null) as PageLoader

            TinkoffAuthViewModel(application, page, pageLoader)
        }

        3 -> {
            val scope = p1 as b_2

            val application = scope.requireApplication()

            val bonusStateFlowSource = scope.a(null, BonusStateFlowSource::class, null) as BonusStateFlowSource

            val bannerRepository = scope.a(null, BannerRepository::class, null) as BannerRepository

            val pageRepository = scope.a(null, PageRepository::class, null) as PageRepository

            BannersViewModel(
                application,
                bonusStateFlowSource,
                bannerRepository,
                pageRepository,
            )
        }

        4 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val args = parameters.get(0, MainAddressSelectionArgs::class) as MainAddressSelectionArgs

            val application = scope.requireApplication()

            val addressSelectionState = scope.a(null, AddressSelectionState::class, null) as AddressSelectionState

            // isPickup and from are taken from the args before the constructor call. The
            // constructor takes arguments in a different order from the order they are resolved
            // above, so keep them positioned as written.
            val isPickup = args.isPickup

            val screen = args.from

            val checkoutInteractor = scope.a(null, CheckoutInteractor::class, null) as CheckoutInteractor

            val shippingMethodViewModel =
                scope.a(null, ShippingMethodViewModel::class, null) as ShippingMethodViewModel

            val onboardingManager = scope.a(null, OnboardingManager::class, null) as OnboardingManager

            AddressSelectionViewModel(
                addressSelectionState,
                checkoutInteractor,
                screen,
                shippingMethodViewModel,
                onboardingManager,
                application,
                isPickup,
            )
        }

        5 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val args = parameters.get(0, ProfileInfoFragmentArgs::class) as ProfileInfoFragmentArgs

            val application: Application = scope.requireApplication()

            val repository = scope.a(null, ProfileRepository::class, null) as ProfileRepository

            val tracker = scope.a(null, GalvenorTracker::class, null) as GalvenorTracker

            ProfileInfoViewModel(application, repository, args, tracker)
        }

        6 -> {
            // Neither argument is read, so p1 and p2 may be anything.
            NavigationViewModel()
        }

        7 -> {
            val scope = p1 as b_2

            val application: Application = scope.requireApplication()

            val homeViewModelSource = scope.a(null, MedicineRouter::class, null) as MedicineRouter

            val catalogRepository = scope.a(null, CatalogRepository::class, null) as CatalogRepository

            val reminderNavigator = scope.a(null, ReminderNavigator::class, null) as ReminderNavigator

            val reminderStore = scope.a(null, ReminderStore::class, null) as ReminderStore

            MedicineSearchViewModel(
                application,
                homeViewModelSource,
                catalogRepository,
                reminderNavigator,
                reminderStore,
            )
        }

        8 -> {
            val scope = p1 as b_2

            val application: Application = scope.requireApplication()

            SelneRexViewModel(application)
        }

        9 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            // Any boxed Number is accepted and widened, so an Int 7 becomes 7L.
            val reminderId = (parameters.get(0, Long::class) as Number).toLong()

            val application = scope.requireApplication()

            val selneRexDependencies =
                scope.a(null, SelneRexDependencies::class, null) as SelneRexDependencies

            ReminderDetailsViewModel(
                reminderId,
                application,
                selneRexDependencies,
            )
        }

        10 -> {
            val scope = p1 as b_2

            val application = scope.requireApplication()

            val timeTableViewModel = scope.a(null, TimeTableViewModel::class, null) as TimeTableViewModel

            val reminderScheduler = scope.a(null, ReminderScheduler::class, null) as ReminderScheduler

            ReceptionScheduleViewModel(
                application,
                timeTableViewModel,
                reminderScheduler,
            )
        }

        11 -> {
            val scope = p1 as b_2

            val application = scope.requireApplication()

            // The key is resolved from the scope by its String type, not passed in Parameters.
            val key = scope.a(null, String::class, null) as String

            val filterRepository = scope.a(null, FilterRepository::class, null) as FilterRepository

            val filterMapper = scope.a(null, FilterMapper::class, null) as FilterMapper

            ChecklistViewModel(
                application,
                key,
                filterRepository,
                filterMapper,
            )
        }

        12 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val args = parameters.get(0, TimeTableArgs::class) as TimeTableArgs

            val application: Application = scope.requireApplication()

            val dataSource = scope.a(null, ReminderDataSource::class, null) as ReminderDataSource

            val selneRexDependencies =
                scope.a(null, SelneRexDependencies::class, null) as SelneRexDependencies

            val router = scope.a(null, ScheduleRouter::class, null) as ScheduleRouter

            val timeTableViewModel = scope.a(null, TimeTableViewModel::class, null) as TimeTableViewModel

            ScheduleViewModel(
                application,
                dataSource,
                selneRexDependencies,
                router,
                timeTableViewModel,
                args,
            )
        }

        13 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            // As with id 9, any boxed Number is widened to Long.
            val reminderId = (parameters.get(0, Long::class) as Number).toLong()

            val application = scope.requireApplication()

            val selneRexDependencies =
                scope.a(null, SelneRexDependencies::class, null) as SelneRexDependencies

            MedicineRemindersViewModel(
                reminderId,
                application,
                selneRexDependencies,
            )
        }

        14 -> {
            val scope = p1 as b_2

            val application = scope.requireApplication()

            val productUseCase = scope.a(null, ProductUseCase::class, null) as ProductUseCase

            val pageRepository = scope.a(null, PageRepository::class, null) as PageRepository

            val timeZoneProvider = scope.a(null, TimeZoneProvider::class, null) as TimeZoneProvider

            val checkoutNavigator = scope.a(null, CheckoutNavigator::class, null) as CheckoutNavigator

            val repositoryHolder = scope.a(null, RepositoryHolder::class, null) as RepositoryHolder

            val bonusStateFlowSource = scope.a(null, BonusStateFlowSource::class, null) as BonusStateFlowSource

            val shippingStateHolder = scope.a(null, ShippingStateHolder::class, null) as ShippingStateHolder

            val shippingMapper = scope.a(null, ShippingMapper::class, null) as ShippingMapper

            val regionRepository = scope.a(null, RegionRepository::class, null) as RegionRepository

            val itemStateBuilder = scope.a(null, ItemStateBuilder::class, null) as ItemStateBuilder

            val onboardingManager = scope.a(null, OnboardingManager::class, null) as OnboardingManager

            // In the constructor, pageRepository comes before productUseCase and regionRepository
            // comes before shippingMapper, unlike the resolution order above.
            CheckoutViewModel(
                application,
                pageRepository,
                productUseCase,
                timeZoneProvider,
                checkoutNavigator,
                repositoryHolder,
                bonusStateFlowSource,
                shippingStateHolder,
                regionRepository,
                shippingMapper,
                itemStateBuilder,
                onboardingManager,
            )
        }

        15 -> {
            val scope = p1 as b_2

            val application: Application = scope.requireApplication()

            val repository = scope.a(null, CatalogRepository::class, null) as CatalogRepository

            RootCategoriesViewModel(application, repository)
        }

        16 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            // There are three positional parameters: 0 is the product id, 1 is whether it came
            // from search results, and 2 is the search request. All three are non-null casts, so a
            // null value in any slot throws.
            val productId = parameters.get(0, String::class) as String

            val fromSearchResults = parameters.get(1, Boolean::class) as Boolean

            val searchRequest = parameters.get(2, String::class) as String

            val sit = scope.a(null, ItemStore::class, null) as ItemStore

            val application = scope.requireApplication()

            val productRepository = scope.a(null, ProductRepository::class, null) as ProductRepository

            val storeListViewModel = scope.a(null, StoreListViewModel::class, null) as StoreListViewModel

            val storeInfoDependencies =
                scope.a(null, StoreInfoDependencies::class, null) as StoreInfoDependencies

            val storeInfoMapper = scope.a(null, StoreInfoMapper::class, null) as StoreInfoMapper

            val resourceReader = scope.a(null, ResourceReader::class, null) as ResourceReader

            val checkoutNavigator = scope.a(null, CheckoutNavigator::class, null) as CheckoutNavigator

            val galvenorTracker = scope.a(null, GalvenorTracker::class, null) as GalvenorTracker

            val screenTracker = scope.a(null, ScreenTracker::class, null) as ScreenTracker

            ProductDetailsViewModel(
                application,
                productId,
                fromSearchResults,
                searchRequest,
                sit,
                productRepository,
                storeListViewModel,
                storeInfoDependencies,
                storeInfoMapper,
                resourceReader,
                checkoutNavigator,
                galvenorTracker,
                screenTracker,
            )
        }

        17 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val presentationModel =
                parameters.get(0, DetailImageScreenPresentationModel::class) as DetailImageScreenPresentationModel

            val application: Application = scope.requireApplication()

            // The view state receives the presentation model before setViewState runs, so it is
            // already filled in when the view model gets it. The view model's model field points
            // at that same view state object.
            val model = DetailImageViewModel(application)
            val viewState = DetailImageViewState()

            model.model = viewState

            viewState.model = presentationModel

            model.setViewState(viewState)

            model
        }

        18 -> {
            val scope = p1 as b_2

            val application: Application = scope.requireApplication()

            val query = scope.a(null, CatalogQuery::class, null) as CatalogQuery

            val catalogRepository = scope.a(null, CatalogRepository::class, null) as CatalogRepository

            val checkoutNavigator = scope.a(null, CheckoutNavigator::class, null) as CheckoutNavigator

            val catalogParams = scope.a(null, CatalogParams::class, null) as CatalogParams

            val storeListViewModel = scope.a(null, StoreListViewModel::class, null) as StoreListViewModel

            val listingInteractor = scope.a(null, ListingInteractor::class, null) as ListingInteractor

            val filterRepository = scope.a(null, FilterRepository::class, null) as FilterRepository

            val filterMapper = scope.a(null, FilterMapper::class, null) as FilterMapper

            val galvenorTracker = scope.a(null, GalvenorTracker::class, null) as GalvenorTracker

            CatalogViewModel(
                application,
                query,
                catalogRepository,
                checkoutNavigator,
                catalogParams,
                storeListViewModel,
                listingInteractor,
                filterRepository,
                filterMapper,
                galvenorTracker,
            )
        }

        19 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val params = parameters.get(0, FilterParams::class) as FilterParams

            // Both values come from Parameters: FilterParams at position 0 and FilterCallbacks at
            // position 1.
            val callbacks = parameters.get(1, FilterCallbacks::class) as FilterCallbacks

            val application: Application = scope.requireApplication()

            FilterViewModel(
                application,
                params,
                callbacks,
            )
        }

        20 -> {
            val scope = p1 as b_2

            val application: Application = scope.requireApplication()

            // StoreSelectionParams is resolved from the scope here, while id 22 takes it from
            // Parameters.
            val params = scope.a(null, StoreSelectionParams::class, null) as StoreSelectionParams

            // Every branch that needs StoresRepository fetches it through scope.b(), not from
            // scope directly.
            val storesRepository = scope.b().a(null, StoresRepository::class, null) as StoresRepository

            val periodViewModel = scope.a(null, PeriodViewModel::class, null) as PeriodViewModel

            val remoteDataSource = scope.a(null, RemoteDataSource::class, null) as RemoteDataSource

            val pageRepository = scope.a(null, PageRepository::class, null) as PageRepository

            val locationProvider = scope.a(null, LocationProvider::class, null) as LocationProvider

            val userSessionRepository =
                scope.a(null, UserSessionRepository::class, null) as UserSessionRepository

            val ordersViewModel = scope.a(null, ShippingMethodViewModel::class, null) as ShippingMethodViewModel

            val checkoutInteractor = scope.a(null, CheckoutInteractor::class, null) as CheckoutInteractor

            StoreSelectionViewModel(
                application,
                locationProvider,
                pageRepository,
                params,
                storesRepository,
                periodViewModel,
                ordersViewModel,
                checkoutInteractor,
                remoteDataSource,
                userSessionRepository,
            )
        }

        21 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val meta = parameters.get(0, StoreSelectionMeta::class) as StoreSelectionMeta

            val storesRepository = scope.b().a(null, StoresRepository::class, null) as StoresRepository

            val storeMarkerFactory = scope.a(null, StoreMarkerFactory::class, null) as StoreMarkerFactory

            StoreMapViewModel(
                storesRepository,
                storeMarkerFactory,
                meta,
            )
        }

        22 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val params = parameters.get(0, StoreSelectionParams::class) as StoreSelectionParams

            val storesRepository = scope.b().a(null, StoresRepository::class, null) as StoresRepository

            val storeSelectionMapper = scope.a(null, StoreSelectionMapper::class, null) as StoreSelectionMapper

            StorePickerViewModel(
                storesRepository,
                params,
                storeSelectionMapper,
            )
        }

        23 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val args = parameters.get(0, StoreBottomSheetArgs::class) as StoreBottomSheetArgs

            val application = scope.requireApplication()

            // storeId and meta both come from the single args object passed as parameter 0.
            val storeId = args.storeId

            val repository = scope.b().a(null, StoresRepository::class, null) as StoresRepository

            val storeSelectionMapper = scope.a(null, StoreSelectionMapper::class, null) as StoreSelectionMapper

            val storeSelectionMeta = args.meta

            val dataSource = scope.a(null, RemoteDataSource::class, null) as RemoteDataSource

            val addressSelectionState = scope.a(null, AddressSelectionState::class, null) as AddressSelectionState

            StoreBottomSheetViewModel(
                application,
                repository,
                storeId,
                storeSelectionMeta,
                storeSelectionMapper,
                dataSource,
                addressSelectionState,
            )
        }

        24 -> {
            val scope = p1 as b_2

            val application: Application = scope.requireApplication()

            val binder = scope.a(null, CardsViewModelBinder::class, null) as CardsViewModelBinder

            val flagHolder = scope.a(null, FlagHolder::class, null) as FlagHolder

            CardsViewModel(application, binder, flagHolder)
        }

        25 -> {
            val scope = p1 as b_2

            val parameters: Parameters = p2 as Parameters

            val args = parameters.get(0, DeliveryAddressMapFragmentArgs::class) as DeliveryAddressMapFragmentArgs

            val application: Application = scope.requireApplication()

            val ordersRepository = scope.a(null, OrdersRepository::class, null) as OrdersRepository

            val userSessionRepository =
                scope.a(null, UserSessionRepository::class, null) as UserSessionRepository

            val shippingMethodViewModel =
                scope.a(null, ShippingMethodViewModel::class, null) as ShippingMethodViewModel

            val checkoutInteractor = scope.a(null, CheckoutInteractor::class, null) as CheckoutInteractor

            val navigationViewModel = scope.a(null, NavigationViewModel::class, null) as NavigationViewModel

            val regionRepository = scope.a(null, RegionRepository::class, null) as RegionRepository

            // This branch yields a DeliveryAddressUseCase. args, its only runtime parameter, is
            // passed last.
            DeliveryAddressUseCase(
                application,
                userSessionRepository,
                shippingMethodViewModel,
                ordersRepository,
                checkoutInteractor,
                navigationViewModel,
                regionRepository,
                args,
            )
        }

        // Only the second argument is read, cast to CacheHolder; p1 is ignored.
        26 -> {
            (p2 as CacheHolder).source.collectState()
        }

        27 -> {
            // Only the second argument is read; p1 is ignored.
            val snapshot = p2 as CacheSnapshot

            val values = snapshot.map
            val caches = snapshot.table

            val keys = caches.keys
            val entries = caches.values
            val metadata = caches.metadata

            // Walks the occupied slots of the table; each metadata word holds eight control bytes.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // The test is false only when every byte of the word has its high bit set and
                    // its low bit clear (the mask keeps bit 7 of each byte). No byte in such a
                    // group is below 128, so the inner loop would read nothing, and the group is
                    // skipped.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // The last group scans seven slots and every earlier group scans eight.
                        // With lastGroup = 2, group 0 gives (-2).inv() = 1 and 1 ushr 31 = 0, so
                        // 8. Group 2 gives 0.inv() = -1 and ushr 31 = 1, so 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A control byte below 128 has its high bit clear, and only such slots
                            // are read.
                            if ((word and 0xffL) < 128L) {
                                // The slot index is group * 8 + slot, so group 3, slot 5 gives 29.
                                // The same index is used for keys and entries.
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                // Every occupied index must hold a CacheValue; any other value
                                // throws ClassCastException here.
                                val cacheSnapshot = (entries[index] as CacheValue).snapshot()

                                // A key whose cache snapshot is empty is removed, so snapshot.map,
                                // updated in place, never keeps an empty entry for a key visited
                                // here.
                                if (cacheSnapshot.isEmpty()) {
                                    values.remove(key)
                                } else {
                                    values[key] = cacheSnapshot
                                }
                            }
                            // The word is shifted after every slot, whether the slot was read or
                            // not, so on pass n slot n's byte is always the low byte.
                            word = word shr 8
                        }
                        // Only the last group has fewer than eight slots, so this ends the walk
                        // right after it, the same as the group check below.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }

            // An empty map is returned as null rather than as an empty map.
            if (values.isEmpty()) null else values
        }

        28 -> {
            val scope = p1 as b_2

            val pageRepository = scope.a(null, PageRepository::class, null) as PageRepository

            ActionRunner(pageRepository)
        }

        else -> {
            // Every factoryId outside 0 to 28, negative ones included, lands here and builds a
            // ReferralPromocodeRepository.
            val scope = p1 as b_2

            // Looked up by the MobileApi type and used as the ReferralApi.
            val referralApi = scope.a(null, MobileApi::class, null) as ReferralApi

            val briveLixMapper = scope.a(null, BriveLixMapper::class, null) as BriveLixMapper

            val briveLixErrorMapper =
                scope.a(null, BriveLixErrorMapper::class, null) as BriveLixErrorMapper

            val referralPromoTypeMapper =
                scope.a(null, ReferralPromoTypeMapper::class, null) as ReferralPromoTypeMapper

            ReferralPromocodeRepository(
                referralApi,
                briveLixMapper,
                briveLixErrorMapper,
                referralPromoTypeMapper,
            )
        }
    }
}
