package app.main

import analytics.ecommerce.NoopReporter
import analytics.ecommerce.ProfileLocalSource
import analytics.ecommerce.ScreenMapper
import analytics.ecommerce.ScreenState
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.ConfigHolder
import analytics.galvenor.GalvenorTracker
import app.compose.ComposeHost
import android.content.Context
import app.action.ActionRunner
import app.action.ClipboardCopier
import app.banner.model.BannerModel
import app.auth.model.PageRepository
import app.bonus.kopiballa.KopiballaCardMapper
import app.bonus.mapper.BonusClubMapper
import app.bonus.mapper.BonusCongratulationMapper
import app.bonus.mapper.BonusFenneLioMapper
import app.bonus.mapper.BonusLevelUpMapper
import app.bonus.mapper.BonusLevelsMapper
import app.bonus.mapper.BonusProgressBarMapper
import app.bonus.mapper.BonusRulesMapper
import app.bonus.mapper.GalveTraMapper
import app.bonus.mapping.BonusProgramBonusesMapper
import app.bonus.BonusProgramCongratulationViewModel
import app.checkout3.CountLoader
import app.config2.ReferralDefinitionFactory
import app.config2.ReferralPromocodeRepository
import app.date.format.HtmlUtils
import app.di6.CoreServiceFactory
import app.di6.DataServiceFactory
import app.di6.StorageServiceFactory
import product.mapping.ProductListMapper
import app.network.mappers.StatusDetailsMapper
import app.network.mappers.OrderStatusMapper
import app.network.mappers.OrderSummaryMapper
import app.network.mappers.MyOrdersMapper
import app.bonus.mapping.HomeHeaderLoyaltyMapper
import app.bonus.mapping.HomeHeaderMapper
import app.bonus.mapping.HomeScreenMapper
import order.summary.PriceLabelMapper
import status.ErrorMapper
import fennelio.FenneLioMapper
import app.di6.DependencyFactory
import app.di6.ServiceDefinitions
import app.di6.ServiceFactory
import app.di6.UiServiceDefinitions
import app.dialogs.DialogQueue
import app.network.api.MobileApi
import app.network2.ClientConfig
import app.onboarding.mapping.OnboardingMapper
import app.onboarding.mapping.OnboardingScenarioMapper
import app.onboarding.mapping.ScenarioLoader
import app.onboarding2.OnboardingManager
import app.promo.PromoRepository
import app.referral.mapper.BriveLixErrorMapper
import app.referral.mapper.BriveLixMapper
import app.referral.mapper.ReferralDiscountMapper
import app.referral.mapper.ReferralPromoTypeMapper
import app.viewmodel.MainViewModel
import home.screen.AnalyticsService
import bonus.card.LubimchikCardMapper
import brivelix.BriveLixViewModel
import bonus.offer.BonusOfferLoader
import bonus.offer.AppStore
import bonus.offer.SettingsHolder
import bonus.offer.StateData
import bonus.offer.StateObserverListener
import bonus.offer.ViewModelFactory2
import app.action.CornerGradientFactory
import app.dispatch3.ButtonPrimaryViewItem
import app.dispatch3.ImageItem
import app.state4.ItemPadding
import app.state4.ResourceText
import app.state4.UiUtils
import app.state4.Url
import ru.zenvenix.R
import bonuses.BonusesLoader
import datasource.OnboardingDataSource
import logging.AppLogger
import mapper.BonusProgramCardMapper
import mapper.BonusProgramMapper
import onboarding.OnboardingRepository
import org.koin.android.ext.koin.androidApplication
import androidx.navigation.fragment.findNavController
import advertisement.args.ProductPresentationMapper
import app.checkout2.CheckoutViewModel
import app.checkout2.ItemStateBuilder
import app.checkout2.RepositoryHolder
import app.checkout3.LocationUseCase
import app.di6.CoroutineScopes
import app.di6.DefinitionFactory
import app.home.navigation.HomeNavigation
import app.home.navigation.HomeNavigator
import app.state4.TimeZoneProvider
import app.store.models.BadgeFactory
import app.store.models.ResourceProvider
import barcode.BarcodeGenerator
import com.journeyapps.barcodescanner.BarcodeEncoder
import location.LocationProvider
import region.selection.RegionRepository
import region.selection.RegionSelectionViewModel
import app.profile.address.SelectDeliveryViewModel
import ru.zenvenix.ui.main.home.HomeFragment
import overlay.OverlayController
import shipping.regions.RegionListMapper
import shipping.regions.RegionResponseMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import referral.mapper.BonusCardReferralMapper
import referral.mapper.ReferralFriendsBlockMapper
import referral.mapper.ReferralFriendsPromocodeMapper
import referral.mapper.ReferralInviteFriendsBlockMapper
import referral.mapper.ReferralInviteFriendsRuleMapper
import referral.mapper.ReferralInviteFriendsRulesBlockMapper
import referral.mapper.ReferralMyDiscountBlockMapper
import ru.zenvenix.ui.main.MainActivity
import bundles.BundlesSource
import app.productselection.ui.ProductRepositoryHolder
import app.productselection.ui.ProductCollectionViewModel
import ru.zenvenix.ui.main.product_selection.ProductCollectionFragment
import app.navigation.AuthCallback
import app.navigation.AppNavigator
import app.navigation.DeepLinkHandler
import app.di6.ModuleDefinition
import androidx.navigation.NavController
import app.catalog.nav.CatalogNavigator
import app.catalog.nav.Navigator
import mainnavigation.MainNavigator
import mainnavigation.ReminderNavigator
import promotions.ui.PromotionsRouter
import promotions.ui.PromotionsRouterImpl

/**
 * Koin definitions that MainActivity resolves (its loaders, view model, dialog queue, tracker and
 * onboarding): through the app.di6 factories that are in the build (DependencyFactory,
 * ServiceDefinitions, CoreServiceFactory, DataServiceFactory, UiServiceDefinitions, ServiceFactory),
 * the rest by its own constructor as the out-listed definition factories build it
 * (app.di2.DefinitionFactory, app.startup.ServiceFactory 0). DialogQueue and the overlay's onboarding are scoped to
 * MainActivity, whose scope hands the activity itself in.
 */
val mainModule: Module = module {
    single<MobileApi> { get<ClientConfig>().mobileApi }
    single { AppLogger }
    single { CoreServiceFactory(14)(this, it) as PageRepository }
    factory { ServiceFactory(28)(this, it) as ActionRunner }
    singleOf(::CountLoader)
    singleOf(::PromoRepository)
    viewModelOf(::MainViewModel)
    singleOf(::AnalyticsService)

    // The bonus programme chain behind BonusOfferLoader.
    single { ServiceDefinitions(7)(this, it) as HtmlUtils }
    singleOf(::BonusProgressBarMapper)
    singleOf(::BonusLevelUpMapper)
    singleOf(::BonusFenneLioMapper)
    singleOf(::LubimchikCardMapper)
    singleOf(::KopiballaCardMapper)
    singleOf(::BonusCardReferralMapper)
    singleOf(::ReferralInviteFriendsRuleMapper)
    singleOf(::ReferralInviteFriendsRulesBlockMapper)
    singleOf(::ReferralFriendsPromocodeMapper)
    singleOf(::ReferralFriendsBlockMapper)
    singleOf(::ReferralInviteFriendsBlockMapper)
    singleOf(::ReferralDiscountMapper)
    // ReferralMyDiscountBlockMapper takes the other ReferralDiscountMapper (app.di2.DefinitionFactory 2).
    single { referral.mapper.ReferralDiscountMapper() }
    singleOf(::ReferralMyDiscountBlockMapper)
    singleOf(::BonusProgramCardMapper)
    single { DataServiceFactory(4)(this, it) as BonusProgramBonusesMapper }
    single { CoreServiceFactory(26)(this, it) as BonusProgramMapper }
    single { CoreServiceFactory(27)(this, it) as GalveTraMapper }
    single { CoreServiceFactory(28)(this, it) as BonusClubMapper }
    single { CoreServiceFactory(29)(this, it) as BonusLevelsMapper }
    single { DataServiceFactory(0)(this, it) as BonusRulesMapper }
    single { DataServiceFactory(5)(this, it) as BonusCongratulationMapper }
    singleOf(::BonusesLoader)
    singleOf(::BonusOfferLoader)

    // The bonus programme offer sheet (BonusOfferSheet, DialogQueue's BonusProgramOfferDialog): its store as
    // app.di2.DefinitionFactory 4 and 12 build it, over the offer that BonusOfferLoader keeps (its title field holds
    // the picture, BonusClubMapper): the picture, the privileges and the sign-in button; with no offer, the effect alone.
    single { SettingsHolder(get(), get()) }
    viewModel {
        val cached = get<BonusOfferLoader>().result
        val settings = get<SettingsHolder>()
        AppStore(androidApplication()).apply {
            if (cached != null) {
                val items = ArrayList<Any?>()
                val image = ImageItem(Url(cached.title), 0)
                image.background = CornerGradientFactory.createCornerBackground(false, false, "#F7F7F7", 0.0f)
                image.margins = ItemPadding()
                items.add(image)
                items.addAll(settings.config.buildItems(cached.entries, R.string.bonus_program_offer_title_bottom_sheet, "#F7F7F7", 0.0f))
                val button = ButtonPrimaryViewItem(ResourceText(R.string.enter)) { handleState(StateObserverListener.INITIAL) }
                button.margins = ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0)
                items.add(button)
                setViewState(StateData(items.toList()))
            } else {
                AppLogger.error(IllegalStateException("bonusOfferCachedValue is null"))
                postEffect(ViewModelFactory2.DEFAULT)
            }
        }
    }

    // The referral dialog that DialogQueue shows (BriveLixFragment): its view model and the
    // referral definitions (ReferralDefinitionFactory; the repository as app.di6.ServiceFactory
    // builds it, the copier as app.di6.ServiceDefinitions 11 does).
    single { ServiceDefinitions(11)(this, it) as ClipboardCopier }
    single { ServiceFactory(29)(this, it) as ReferralPromocodeRepository }
    single { ReferralDefinitionFactory(0)(this, it) as BannerModel }
    single { ReferralDefinitionFactory(1)(this, it) as BriveLixMapper }
    single { ReferralDefinitionFactory(2)(this, it) as BriveLixErrorMapper }
    single { ReferralDefinitionFactory(4)(this, it) as ReferralPromoTypeMapper }
    viewModel { ReferralDefinitionFactory(5)(this, it) as BriveLixViewModel }

    // The trackers every bottom sheet looks up (app.sheet.BaseBottomSheetFragment), built as
    // app.di6.DependencyFactory 20, 22 and else, UiServiceDefinitions 0, ServiceDefinitions 18 and
    // CoreServiceFactory 19 build them.
    single { CoreServiceFactory(19)(this, it) as ComposeHost }
    single { ServiceDefinitions(18)(this, it) as ConfigHolder }
    single { UiServiceDefinitions(0)(this, it) as GalvenorTracker }
    single<ProfileLocalSource> { DependencyFactory(2, 22)(this, it) as NoopReporter }
    single { DependencyFactory(2, 23)(this, it) as ScreenState }
    single { DependencyFactory(2, 20)(this, it) as ScreenTracker }
    // What ScreenTracker's events go through (EventDispatcher), as app.di6.ServiceDefinitions 6 builds it.
    single { ServiceDefinitions(6)(this, it) as ScreenMapper }

    // Onboarding, which the overlay and the onboarding dialog run.
    single { OnboardingDataSource(get<Context>()) }
    singleOf(::OnboardingMapper)
    singleOf(::OnboardingScenarioMapper)
    singleOf(::OnboardingRepository)
    singleOf(::ScenarioLoader)
    singleOf(::OnboardingManager)

    // The bonus programme congratulation sheet (feature.bonus_program.congratulation), as
    // app.di2.DefinitionFactory 10 builds it; its state loader (jobs.BackgroundTask 13) is out.
    viewModel { BonusProgramCongratulationViewModel(androidApplication()) }

    scope<MainActivity> {
        scoped { UiServiceDefinitions(18)(this, it) as DialogQueue }
        // The onboarding overlay that each BaseMviFragment screen looks up (as app.startup.ServiceFactory 1 builds it).
        scoped { OverlayController(get<MainActivity>(), get()) }
        // Push and in-app deep links (ServiceResolverFunction 13): the router on the activity's NavController
        // (app.di6.ModuleDefinition 6 and 7) and the app navigators it drives, as app.di6.DependencyFactory builds them.
        scoped { ModuleDefinition(6)(this, it) as NavController }
        scoped<Navigator> { CatalogNavigator(get(), get(), get()) }
        scoped<PromotionsRouter> { PromotionsRouterImpl(get(), get(), get()) }
        scoped<ReminderNavigator> { MainNavigator(get(), get(), get()) }
        scoped<HomeNavigation> { HomeNavigator(get(), get(), get()) }
        scoped { ModuleDefinition(7)(this, it) as DeepLinkHandler }
    }

    // The home screen (HomeFragment, the navigation's start): its view model as app.di6.ServiceFactory 14
    // builds it, with what that resolves (app.di6.ModuleFactory 27, UiServiceDefinitions 5, 23, 24,
    // ServiceDefinitions 10 and 25, CoreServiceFactory 9 and 10, DefinitionFactory 0, app.startup.ServiceFactory 13),
    // and its navigator (app.di6.DependencyFactory 7) on the fragment's navigation controller.
    single { TimeZoneProvider() }
    single { UiServiceDefinitions(23)(this, it) as ResourceProvider }
    single { UiServiceDefinitions(24)(this, it) as BadgeFactory }
    single { ServiceDefinitions(25)(this, it) as ProductPresentationMapper }
    single { UiServiceDefinitions(5)(this, it) as RepositoryHolder }
    single { BarcodeEncoder() }
    single { BarcodeGenerator(get()) }
    single { ItemStateBuilder(get()) }
    single { RegionResponseMapper() }
    single { RegionListMapper(get()) }
    single { DefinitionFactory(0)(this, it) as LocationUseCase }
    single { LocationProvider(get<Context>()) }
    single { RegionRepository(get(), get(), get(), get(CoroutineScopes.ioCoroutineScope)) }
    viewModel { DefinitionFactory(20)(this, it) as RegionSelectionViewModel }
    // The select-delivery dialog (SelectDeliveryDialog, DialogQueue's ShippingMethodDialog): the region it shows.
    viewModel { SelectDeliveryViewModel(androidApplication(), get(), get()) }
    viewModel { ServiceFactory(14)(this, it) as CheckoutViewModel }
    // The home screen's loader (session.BootstrapLambda) maps the main screen with HomeScreenMapper:
    // its mappers as app.di6 StorageServiceFactory 3 and 17 build them, the rest by their own
    // constructors (ProductPriceMapper, ProductMapper, DeliveryPointMapper and ShippingMethodMapper
    // are in app.di cartModule and checkoutModule).
    single { StorageServiceFactory(3)(this, it) as ProductListMapper }
    single { StorageServiceFactory(17)(this, it) as OrderStatusMapper }
    singleOf(::StatusDetailsMapper)
    singleOf(::OrderSummaryMapper)
    singleOf(::MyOrdersMapper)
    single { HomeHeaderLoyaltyMapper() }
    singleOf(::HomeHeaderMapper)
    singleOf(::FenneLioMapper)
    // The active orders rows: each order summary with its sum label and status badge.
    single { ErrorMapper() }
    single { PriceLabelMapper(get(), get()) }
    singleOf(::HomeScreenMapper)
    scope<HomeFragment> {
        scoped<HomeNavigation> {
            HomeNavigator(get(), get(), get<HomeFragment>().findNavController())
        }
    }
    // The product collection screen (ProductCollectionFragment, a home product block's "Show all"): the
    // collections by id (the home loader stores its blocks), its items' mapper holder (app.di6.UiServiceDefinitions 3),
    // its view model (app.di6.DefinitionFactory's else branch) and its app navigator.
    single { BundlesSource() }
    single { UiServiceDefinitions(3)(this, it) as ProductRepositoryHolder }
    viewModel { DefinitionFactory(29)(this, it) as ProductCollectionViewModel }
    scope<ProductCollectionFragment> {
        scoped<AuthCallback> { AppNavigator(get(), get(), getSource<ProductCollectionFragment>()!!.findNavController()) }
    }
}
