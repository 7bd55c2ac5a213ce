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

/*
 * The rest of ServiceFactory (this file is on out-of-build.txt): the indices whose classes are still out of
 * the build. Each goes back into ServiceFactory when its classes come in.
 */
internal fun ServiceFactory.invokeRest(scope: Scope): Any = when (factoryId) {

        0 -> {
            val scope = p1 as Scope

            val application = scope.get<Application>()

            val regionRepository = scope.get<RegionRepository>()

            val shippingStateHolder = scope.get<ShippingStateHolder>()

            SelectDeliveryViewModel(
                application,
                regionRepository,
                shippingStateHolder,
            )
        }

        1 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            // The cast to String is non-null, so a null store id throws here instead of reaching
            // MapViewModel.
            val selectedStoreId = parameters.get<String>(0)

            val application = scope.androidApplication()

            val pageLoader = scope.get<PageLoaderOwner>()

            val clipboardCopier = scope.get<ClipboardCopier>()

            val cartInteractor = scope.get<CartInteractor>()

            val composeViewContainer = scope.get<ComposeViewContainer>()

            val navigator = scope.get<CheckoutNavigator>()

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
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val page = parameters.get<String>(0)

            val application = scope.androidApplication()

            val pageLoader = scope.get<PageLoader>()

            TinkoffAuthViewModel(application, page, pageLoader)
        }

        3 -> {
            val scope = p1 as Scope

            val application = scope.androidApplication()

            val bonusStateFlowSource = scope.get<BonusStateFlowSource>()

            val bannerRepository = scope.get<BannerRepository>()

            val pageRepository = scope.get<PageRepository>()

            BannersViewModel(
                application,
                bonusStateFlowSource,
                bannerRepository,
                pageRepository,
            )
        }

        4 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val args = parameters.get<MainAddressSelectionArgs>(0)

            val application = scope.androidApplication()

            val addressSelectionState = scope.get<AddressSelectionState>()

            // isPickup and from are taken from the args before the constructor call. The
            // constructor takes arguments in a different order from the order they are resolved
            // above, so keep them positioned as written.
            val isPickup = args.isPickup

            val screen = args.from

            val checkoutInteractor = scope.get<CheckoutInteractor>()

            val shippingMethodViewModel =
                scope.get<ShippingMethodViewModel>()

            val onboardingManager = scope.get<OnboardingManager>()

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
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val args = parameters.get<ProfileInfoFragmentArgs>(0)

            val application: Application = scope.androidApplication()

            val repository = scope.get<ProfileRepository>()

            val tracker = scope.get<GalvenorTracker>()

            ProfileInfoViewModel(application, repository, args, tracker)
        }

        7 -> {
            val scope = p1 as Scope

            val application: Application = scope.androidApplication()

            val homeViewModelSource = scope.get<MedicineRouter>()

            val catalogRepository = scope.get<CatalogRepository>()

            val reminderNavigator = scope.get<ReminderNavigator>()

            val reminderStore = scope.get<ReminderStore>()

            MedicineSearchViewModel(
                application,
                homeViewModelSource,
                catalogRepository,
                reminderNavigator,
                reminderStore,
            )
        }

        8 -> {
            val scope = p1 as Scope

            val application: Application = scope.androidApplication()

            SelneRexViewModel(application)
        }

        9 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            // Any boxed Number is accepted and widened, so an Int 7 becomes 7L.
            val reminderId = (parameters.get<Long>(0) as Number).toLong()

            val application = scope.androidApplication()

            val selneRexDependencies =
                scope.get<SelneRexDependencies>()

            ReminderDetailsViewModel(
                reminderId,
                application,
                selneRexDependencies,
            )
        }

        10 -> {
            val scope = p1 as Scope

            val application = scope.androidApplication()

            val timeTableViewModel = scope.get<TimeTableViewModel>()

            val reminderScheduler = scope.get<ReminderScheduler>()

            ReceptionScheduleViewModel(
                application,
                timeTableViewModel,
                reminderScheduler,
            )
        }

        11 -> {
            val scope = p1 as Scope

            val application = scope.androidApplication()

            // The key is resolved from the scope by its String type, not passed in Parameters.
            val key = scope.get<String>()

            val filterRepository = scope.get<FilterRepository>()

            val filterMapper = scope.get<FilterMapper>()

            ChecklistViewModel(
                application,
                key,
                filterRepository,
                filterMapper,
            )
        }

        12 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val args = parameters.get<TimeTableArgs>(0)

            val application: Application = scope.androidApplication()

            val dataSource = scope.get<ReminderDataSource>()

            val selneRexDependencies =
                scope.get<SelneRexDependencies>()

            val router = scope.get<ScheduleRouter>()

            val timeTableViewModel = scope.get<TimeTableViewModel>()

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
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            // As with id 9, any boxed Number is widened to Long.
            val reminderId = (parameters.get<Long>(0) as Number).toLong()

            val application = scope.androidApplication()

            val selneRexDependencies =
                scope.get<SelneRexDependencies>()

            MedicineRemindersViewModel(
                reminderId,
                application,
                selneRexDependencies,
            )
        }

        // 14 (CheckoutViewModel) is in ServiceFactory.kt; these are its lookups of the cart/shipping
        // chain, which wait with CheckoutViewModel.2.kt.
        14 -> {
            val scope = p1 as Scope

            val productUseCase = scope.get<ProductUseCase>()

            // The CheckoutNavigator and ShippingStateHolder lookups are in ServiceFactory.kt.
            val shippingMapper = scope.get<ShippingMapper>()
        }

        16 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            // There are three positional parameters: 0 is the product id, 1 is whether it came
            // from search results, and 2 is the search request. All three are non-null casts, so a
            // null value in any slot throws.
            val productId = parameters.get<String>(0)

            val fromSearchResults = parameters.get<Boolean>(1)

            val searchRequest = parameters.get<String>(2)

            val sit = scope.get<ItemStore>()

            val application = scope.androidApplication()

            val productRepository = scope.get<ProductRepository>()

            val storeListViewModel = scope.get<StoreListViewModel>()

            val storeInfoDependencies =
                scope.get<StoreInfoDependencies>()

            val storeInfoMapper = scope.get<StoreInfoMapper>()

            val resourceReader = scope.get<ResourceReader>()

            val checkoutNavigator = scope.get<CheckoutNavigator>()

            val galvenorTracker = scope.get<GalvenorTracker>()

            val screenTracker = scope.get<ScreenTracker>()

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

        18 -> {
            val scope = p1 as Scope

            val application: Application = scope.androidApplication()

            val query = scope.get<CatalogQuery>()

            val catalogRepository = scope.get<CatalogRepository>()

            val checkoutNavigator = scope.get<CheckoutNavigator>()

            val catalogParams = scope.get<CatalogParams>()

            val storeListViewModel = scope.get<StoreListViewModel>()

            val listingInteractor = scope.get<ListingInteractor>()

            val filterRepository = scope.get<FilterRepository>()

            val filterMapper = scope.get<FilterMapper>()

            val galvenorTracker = scope.get<GalvenorTracker>()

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
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val params = parameters.get<FilterParams>(0)

            // Both values come from Parameters: FilterParams at position 0 and FilterCallbacks at
            // position 1.
            val callbacks = parameters.get<FilterCallbacks>(1)

            val application: Application = scope.androidApplication()

            FilterViewModel(
                application,
                params,
                callbacks,
            )
        }

        20 -> {
            val scope = p1 as Scope

            val application: Application = scope.androidApplication()

            // StoreSelectionParams is resolved from the scope here, while id 22 takes it from
            // Parameters.
            val params = scope.get<StoreSelectionParams>()

            // Every branch that needs StoresRepository fetches it through scope.b(), not from
            // scope directly.
            val storesRepository = scope.getKoin().get<StoresRepository>()

            val periodViewModel = scope.get<PeriodViewModel>()

            val remoteDataSource = scope.get<RemoteDataSource>()

            val pageRepository = scope.get<PageRepository>()

            val locationProvider = scope.get<LocationProvider>()

            val userSessionRepository =
                scope.get<UserSessionRepository>()

            val ordersViewModel = scope.get<ShippingMethodViewModel>()

            val checkoutInteractor = scope.get<CheckoutInteractor>()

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
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val meta = parameters.get<StoreSelectionMeta>(0)

            val storesRepository = scope.getKoin().get<StoresRepository>()

            val storeMarkerFactory = scope.get<StoreMarkerFactory>()

            StoreMapViewModel(
                storesRepository,
                storeMarkerFactory,
                meta,
            )
        }

        22 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val params = parameters.get<StoreSelectionParams>(0)

            val storesRepository = scope.getKoin().get<StoresRepository>()

            val storeSelectionMapper = scope.get<StoreSelectionMapper>()

            StorePickerViewModel(
                storesRepository,
                params,
                storeSelectionMapper,
            )
        }

        23 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val args = parameters.get<StoreBottomSheetArgs>(0)

            val application = scope.androidApplication()

            // storeId and meta both come from the single args object passed as parameter 0.
            val storeId = args.storeId

            val repository = scope.getKoin().get<StoresRepository>()

            val storeSelectionMapper = scope.get<StoreSelectionMapper>()

            val storeSelectionMeta = args.meta

            val dataSource = scope.get<RemoteDataSource>()

            val addressSelectionState = scope.get<AddressSelectionState>()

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
            val scope = p1 as Scope

            val application: Application = scope.androidApplication()

            val binder = scope.get<CardsViewModelBinder>()

            val flagHolder = scope.get<FlagHolder>()

            CardsViewModel(application, binder, flagHolder)
        }

        25 -> {
            val scope = p1 as Scope

            val parameters: Parameters = p2 as ParametersHolder

            val args = parameters.get<DeliveryAddressMapFragmentArgs>(0)

            val application: Application = scope.androidApplication()

            val ordersRepository = scope.get<OrdersRepository>()

            val userSessionRepository =
                scope.get<UserSessionRepository>()

            val shippingMethodViewModel =
                scope.get<ShippingMethodViewModel>()

            val checkoutInteractor = scope.get<CheckoutInteractor>()

            val navigationViewModel = scope.get<NavigationViewModel>()

            val regionRepository = scope.get<RegionRepository>()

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
        else -> Unit
}
