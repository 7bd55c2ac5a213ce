package mm

import accountmanagement.AccountManagementViewModel
import android.app.Application
import bn.AccountRemoveViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import com.quarovex.api.GzApi
import com.quarovex.api.GzApiFactory
import com.quarovex.notifications.FcmService
import com.quarovex.notifications.HmsService
import com.quarovex.repository.CityRepository
import com.quarovex.repository.ClientRepository
import com.quarovex.repository.worker.MigrationWorker
import com.quarovex.ui.account_management.AccountManagementFragment
import com.quarovex.ui.account_remove.AccountRemoveFragment
import com.quarovex.ui.city_choose.CityChooseActivity
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.order_cancel.CancelOrderFragment
import com.quarovex.ui.order_details.OrderDetailsFragment
import io.OrderDetailsViewModel
import com.quarovex.ui.order_payment.OrderPaymentActivity
import com.quarovex.ui.order_check.OrderCheckViewModel
import com.quarovex.ui.order_check.OrderCheckActivity
import com.quarovex.ui.order_success.OrderSuccessActivity
import ko.OrderSuccessViewModel
import com.quarovex.ui.addresses_for_stores.AddressesFragment
import addresses.AddressesViewModel
import viewmodel.StoresForOrderViewModel
import com.quarovex.ui.stores_for_order.StoresForOrderActivity
import com.quarovex.ui.splash.SplashActivity
import com.quarovex.ui.splash.city_choose.ChooseCityActivity
import com.quarovex.ui.web.WebActivity
import com.quarovex.ui.orders.OrdersChooseActivity
import com.quarovex.ui.orders.OrdersFragment
import com.quarovex.ui.home.HomeFragment
import com.quarovex.ui.consultation_details.ConsultationDetailFragment
import viewmodel.ConsultationViewModel
import com.quarovex.ui.items_groups.ItemsGroupsFragment
import groups.ItemsGroupsViewModel
import analytics.GalveNorEvents
import zg.HomeViewModel
import basket.BasketViewModel
import com.quarovex.clean.presentation.items_cart.CartFragment
import orders.OrdersViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerFragment_MembersInjector
import javax.inject.Provider
import ordercancel.CancelOrderViewModel
import payment.OrderPaymentViewModel
import viewmodel.CityViewModel
import viewmodel.ViewModelFactory
import work.ChildWorkerFactory
import xo.CityChooseViewModel
import viewmodel.CityChooseViewModel as CityListViewModel

/**
 * Program B's object graph, written by hand (the build runs no Dagger annotation processor): the
 * API, the repositories, the view model factory, and the injectors dagger-android's
 * DaggerAppCompatActivity asks the application for.
 */
class AppComponent(private val application: Application) {

    private val prefs by lazy { application.getSharedPreferences(PREFS, Context.MODE_PRIVATE) }

    val api: GzApi by lazy { GzApiFactory.create(application) }

    val cityRepository by lazy { CityRepository(api, prefs) }

    val clientRepository by lazy { ClientRepository(api, prefs) }

    val viewModelFactory by lazy {
        ViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<out ViewModel>>(
                CityViewModel::class.java to Provider { CityViewModel(cityRepository, clientRepository) },
                CityChooseViewModel::class.java to Provider { CityChooseViewModel(cityRepository) },
                CityListViewModel::class.java to Provider { CityListViewModel(cityRepository) },
                OrderPaymentViewModel::class.java to Provider { OrderPaymentViewModel(clientRepository) },
                CancelOrderViewModel::class.java to Provider { CancelOrderViewModel(clientRepository) },
                OrderDetailsViewModel::class.java to Provider { OrderDetailsViewModel(clientRepository) },
                AccountManagementViewModel::class.java to Provider { AccountManagementViewModel(clientRepository) },
                AccountRemoveViewModel::class.java to Provider { AccountRemoveViewModel(clientRepository) },
                zn.AddCardViewModel::class.java to Provider { zn.AddCardViewModel(api) },
                OrdersViewModel::class.java to Provider { OrdersViewModel(clientRepository) },
                HomeViewModel::class.java to Provider { HomeViewModel(api, clientRepository, cityRepository, prefs) },
                BasketViewModel::class.java to Provider { BasketViewModel(api, clientRepository) },
                auth.AuthViewModel::class.java to Provider { auth.AuthViewModel(api, clientRepository) },
                OrderCheckViewModel::class.java to Provider { OrderCheckViewModel(api, clientRepository) },
                gn.BuyNowViewModel::class.java to Provider { gn.BuyNowViewModel(api, clientRepository) },
                AddressesViewModel::class.java to Provider { AddressesViewModel(api) },
                StoresForOrderViewModel::class.java to Provider { StoresForOrderViewModel(api, clientRepository) },
                OrderSuccessViewModel::class.java to Provider { OrderSuccessViewModel() },
                viewmodel.ItemScanViewModel::class.java to Provider { viewmodel.ItemScanViewModel(api) },
                search.SuggestionViewModel::class.java to Provider { search.SuggestionViewModel(api, prefs) },
                offers.OffersViewModel::class.java to Provider { offers.OffersViewModel(api) },
                consultationlist.ConsultationsViewModel::class.java to Provider { consultationlist.ConsultationsViewModel(api, clientRepository) },
                com.quarovex.ui.stores.StoresViewModel::class.java to Provider { com.quarovex.ui.stores.StoresViewModel(api, application) },
                feedback.FeedbackViewModel::class.java to Provider { feedback.FeedbackViewModel(api, clientRepository, application) },
                profileedit.ProfileEditViewModel::class.java to Provider { profileedit.ProfileEditViewModel(api, clientRepository) }
            )
        )
    }

    /** The view models of screens opened with arguments, each made from its screen's arguments. */
    val viewModelFactoryProvider by lazy {
        ViewModelFactoryProvider(
            mapOf<Class<out ViewModel>, (androidx.lifecycle.SavedStateHandle) -> ViewModel>(
                ConsultationViewModel::class.java to { ConsultationViewModel(api, clientRepository, it) },
                ItemsGroupsViewModel::class.java to { ItemsGroupsViewModel(api, it) },
                offers.OfferDetailsViewModel::class.java to { offers.OfferDetailsViewModel(api, it) },
                pn.ProductViewModel::class.java to { pn.ProductViewModel(api, it) },
                listing.ItemsViewModel::class.java to { listing.ItemsViewModel(api, it) },
                searchresults.SearchResultViewModel::class.java to { searchresults.SearchResultViewModel(api, clientRepository, it) }
            )
        )
    }

    val appRepository by lazy { repo.AppRepository(api, prefs, clientRepository) }

    /** Workers with dependencies get a ChildWorkerFactory here as they come into the build. */
    val workerFactory by lazy {
        AppWorkerFactory(mapOf(MigrationWorker::class.java to Provider<ChildWorkerFactory> { MigrationWorker.MigrationWorkerFactory(appRepository) }))
    }

    fun androidInjector(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf(
            SplashActivity::class.java to injector<SplashActivity> { it.viewModelFactory = viewModelFactory },
            ChooseCityActivity::class.java to injector<ChooseCityActivity> { it.viewModelFactory = viewModelFactory },
            CityChooseActivity::class.java to injector<CityChooseActivity> { it.viewModelFactory = viewModelFactory },
            // The main screen hands the injector on to the fragments it hosts.
            NavigationActivity::class.java to injector<NavigationActivity> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it, androidInjector())
            },
            WebActivity::class.java to injector<WebActivity> { },
            com.quarovex.ui.items.filters.FilterActivity::class.java to injector<com.quarovex.ui.items.filters.FilterActivity> { },
            com.quarovex.ui.items.filters.faset.FacetActivity::class.java to injector<com.quarovex.ui.items.filters.faset.FacetActivity> { },
            com.quarovex.clean.presentation.items.filters.FilterActivity::class.java to injector<com.quarovex.clean.presentation.items.filters.FilterActivity> { },
            com.quarovex.clean.presentation.items.filters.faset.FacetActivity::class.java to injector<com.quarovex.clean.presentation.items.filters.faset.FacetActivity> { },
            OrdersChooseActivity::class.java to injector<OrdersChooseActivity> {
                it.viewModelFactory = viewModelFactory
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it, androidInjector())
            },
            OrdersFragment::class.java to injector<OrdersFragment> { it.viewModelFactory = viewModelFactory },
            AddressesFragment::class.java to injector<AddressesFragment> { it.viewModelFactory = viewModelFactory },
            StoresForOrderActivity::class.java to injector<StoresForOrderActivity> { it.viewModelFactory = viewModelFactory },
            OrderCheckActivity::class.java to injector<OrderCheckActivity> { it.viewModelFactory = viewModelFactory },
            OrderSuccessActivity::class.java to injector<OrderSuccessActivity> { it.viewModelFactory = viewModelFactory },
            HomeFragment::class.java to injector<HomeFragment> { it.viewModelFactory = viewModelFactory },
            com.quarovex.ui.auth_confirm_code.ConfirmCodeFragment::class.java to injector<com.quarovex.ui.auth_confirm_code.ConfirmCodeFragment> {
                it.viewModelFactory = viewModelFactory
                it.galveNorEvents = GalveNorEvents()
            },
            com.quarovex.ui.profile_edit.ProfileEditFragment::class.java to injector<com.quarovex.ui.profile_edit.ProfileEditFragment> {
                it.viewModelFactory = viewModelFactory
                it.galveNorEvents = GalveNorEvents()
            },
            com.quarovex.ui.auth_phone.AuthFragment::class.java to injector<com.quarovex.ui.auth_phone.AuthFragment> {
                it.viewModelFactory = viewModelFactory
                it.galveNorEvents = GalveNorEvents()
            },
            CartFragment::class.java to injector<CartFragment> {
                it.viewModelFactory = viewModelFactory
                it.galveNorEvents = GalveNorEvents()
            },
            ItemsGroupsFragment::class.java to injector<ItemsGroupsFragment> {
                it.abstractFactory = viewModelFactoryProvider
                it.galveNorEvents = GalveNorEvents()
            },
            ConsultationDetailFragment::class.java to injector<ConsultationDetailFragment> { it.abstractFactory = viewModelFactoryProvider },
            com.quarovex.ui.consultations.ConsultationsFragment::class.java to injector<com.quarovex.ui.consultations.ConsultationsFragment> { it.viewModelFactory = viewModelFactory },
            com.quarovex.ui.items_search_results.ItemsSearchResultFragment::class.java to injector<com.quarovex.ui.items_search_results.ItemsSearchResultFragment> {
                it.abstractFactory = viewModelFactoryProvider
                it.viewModelFactory = viewModelFactory
            },
            com.quarovex.clean.presentation.items.ItemsFragment::class.java to injector<com.quarovex.clean.presentation.items.ItemsFragment> {
                it.abstractFactory = viewModelFactoryProvider
                it.viewModelFactory = viewModelFactory
            },
            com.quarovex.ui.offers.OffersFragment::class.java to injector<com.quarovex.ui.offers.OffersFragment> { it.viewModelFactory = viewModelFactory },
            com.quarovex.ui.offer_details.OfferDetailsFragment::class.java to injector<com.quarovex.ui.offer_details.OfferDetailsFragment> {
                it.abstractFactory = viewModelFactoryProvider
                it.viewModelFactory = viewModelFactory
            },
            com.quarovex.ui.item_details.ItemDetailsFragment::class.java to injector<com.quarovex.ui.item_details.ItemDetailsFragment> {
                it.abstractFactory = viewModelFactoryProvider
                it.viewModelFactory = viewModelFactory
                it.galveNorEvents = GalveNorEvents()
            },
            com.quarovex.ui.items_scan.ItemScanFragment::class.java to injector<com.quarovex.ui.items_scan.ItemScanFragment> { it.viewModelFactory = viewModelFactory },
            com.quarovex.ui.items_search.ItemsSearchFragment::class.java to injector<com.quarovex.ui.items_search.ItemsSearchFragment> { it.viewModelFactory = viewModelFactory },
            OrderPaymentActivity::class.java to injector<OrderPaymentActivity> { it.viewModelFactory = viewModelFactory },
            CancelOrderFragment::class.java to injector<CancelOrderFragment> { it.viewModelFactory = viewModelFactory },
            OrderDetailsFragment::class.java to injector<OrderDetailsFragment> { it.viewModelFactory = viewModelFactory },
            com.quarovex.ui.buy_now.BuyNowFragment::class.java to injector<com.quarovex.ui.buy_now.BuyNowFragment> { it.viewModelFactory = viewModelFactory },
            // The stores screen hands the injector on to its map and list tabs.
            com.quarovex.ui.stores.StoresFragment::class.java to injector<com.quarovex.ui.stores.StoresFragment> {
                it.viewModelFactory = viewModelFactory
                DaggerFragment_MembersInjector.injectAndroidInjector(it, androidInjector())
            },
            com.quarovex.ui.stores.StoresMapFragment::class.java to injector<com.quarovex.ui.stores.StoresMapFragment> { it.viewModelFactory = viewModelFactory },
            com.quarovex.ui.stores.StoresListFragment::class.java to injector<com.quarovex.ui.stores.StoresListFragment> { it.viewModelFactory = viewModelFactory },
            // The store choice hands the injector on to the map it shows.
            com.quarovex.ui.stores.StoreChooseActivity::class.java to injector<com.quarovex.ui.stores.StoreChooseActivity> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it, androidInjector())
            },
            com.quarovex.ui.feedback.FeedbackFragment::class.java to injector<com.quarovex.ui.feedback.FeedbackFragment> { it.viewModelFactory = viewModelFactory },
            AccountManagementFragment::class.java to injector<AccountManagementFragment> { it.viewModelFactory = viewModelFactory },
            AccountRemoveFragment::class.java to injector<AccountRemoveFragment> { it.viewModelFactory = viewModelFactory },
            com.quarovex.ui.new_card.add.AddCardFragment::class.java to injector<com.quarovex.ui.new_card.add.AddCardFragment> { it.viewModelFactory = viewModelFactory },
            FcmService::class.java to injector<FcmService> { inject(it) },
            HmsService::class.java to injector<HmsService> { inject(it) }
        ),
        emptyMap()
    )

    private fun <T> injector(inject: (T) -> Unit): Provider<AndroidInjector.Factory<*>> =
        Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { instance -> inject(instance) } } }

    companion object {
        const val PREFS = "gorzdrav"
    }
}
