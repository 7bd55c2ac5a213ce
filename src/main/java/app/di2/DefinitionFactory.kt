/*
 * Builds dependency objects for an injection container: each instance is fixed to an integer index
 * at construction, and invoke switches on that index to construct the matching mapper, loader,
 * holder, store or view model. Collaborators are fetched from the supplied Scope by class and cast
 * to the expected type, and one branch also reads a call parameter. Three view-model branches
 * launch a background coroutine before returning, and the AppStore branch fills its first view
 * state from cached offer data. Any index without its own branch falls through to ScenarioLoader.
 */
package app.di2

import app.action.AssetIconResolver
import app.action.ClipboardCopier
import app.action.CornerGradientFactory
import app.action.ResourceReader
import androidx.lifecycle.viewModelScope
import app.context.ContextHolder
import appscope.ResultUtils
import presentation.state.ApplicationViewModel
import presentation.state.Dependencies
import barcode.BarcodeGenerator
import bonuscard.BonusCardMapper
import bonuses.BonusCardsLoader
import bonuses.BonusesLoader
import galvetra.GalveTraEmpty
import galvetra.GalveTraLoader
import galvetra.GalveTraViewModel
import galvetra.MapStyle
import app.bonus.mapper.BonusClubMapper
import app.bonus.mapper.BonusCongratulationMapper
import app.bonus.mapper.GalveTraMapper
import app.bonus.mapper.BonusFenneLioMapper
import app.bonus.mapper.BonusLevelUpMapper
import app.bonus.mapper.BonusLevelsMapper
import app.bonus.mapper.BonusRulesMapper
import bonus.offer.AppStore
import bonus.offer.BonusOfferLoader
import bonusoffer.OfferEffect
import bonus.offer.SettingsHolder
import bonus.offer.StateData
import bonus2.BonusRulesFetcher
import bonusrules.BonusRulesFormatter
import bonusrules.BonusRulesViewModel
import callbacks.ClickAction
import app.bonus.BonusProgramCongratulationViewModel
import datasource.OnboardingDataSource
import defaults.DefaultStore
import app.lookup.Scope
import app.core2.EnvironmentStorage
import app.filecache.FileCacheManager
import app.date.format.HtmlUtils
import jobs.BackgroundTask
import kotlinx.coroutines.launch
import levels.LevelMapper
import app.dispatch3.ButtonPrimaryViewItem
import app.dispatch3.ImageItem
import app.dispatch3.PrivilegeListBuilder
import app.collections2.ListUtils
import loading.LoadingTask
import logging.AppLogger
import mapper.BonusProgramCardMapper
import mapper.BonusProgramMapper
import app.network.api.MobileApi
import onboarding.OnboardingRepository
import app.onboarding.mapping.OnboardingMapper
import app.onboarding.mapping.OnboardingScenarioMapper
import app.onboarding.mapping.ScenarioLoader
import app.auth.model.PageRepository
import params.Parameters
import app.bonus2.BonusModuleDeps
import app.bonus2.BonusResources
import app.bonus2.PromoCardMapper
import app.bonus2.PromoViewModel
import referral.mapper.BonusCardReferralMapper
import referral.mapper.ReferralDiscountMapper
import referral.mapper.ReferralInviteFriendsBlockMapper
import referral.mapper.ReferralMyDiscountBlockMapper
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import app.checkout3.FileDownloader
import app.checkout3.StorageChecker
import app.state4.ItemPadding
import app.state4.ResourceText
import app.state4.UiUtils
import app.state4.UrlValue

// The index selects which dependency definition this factory creates.
class DefinitionFactory(val index: Int) : (Scope, Parameters) -> Any {

    /**
     * Implementing the function type lets an instance serve directly as a definition lambda taking
     * the resolving scope and the call's parameters. Every branch ends in a constructor call, so
     * each invocation returns a new object typed as Any, which callers must cast.
     */
    override fun invoke(scope: Scope, params: Parameters): Any {
        // Indices 0 through 28 each have their own branch; anything else, such as 29 or -1,
        // reaches the else branch and yields a ScenarioLoader. Each `as` cast throws
        // ClassCastException if scope.get returns an object of another type, so a wrong
        // registration fails here at construction.
        return when (index) {
            7 -> {
                // This is the only branch that reads Parameters: position 0 must hold a
                // PromoTypeResponse or the cast throws, so whoever requests a PromoViewModel has
                // to pass it.
                val promoType = params.get(0, PromoTypeResponse::class) as PromoTypeResponse
                PromoViewModel(
                    application = ResultUtils.getApplication(scope),
                    fileCacheManager = scope.get(null, FileCacheManager::class, null) as FileCacheManager,
                    environmentStorage = scope.get(null, EnvironmentStorage::class, null) as EnvironmentStorage,
                    dependencies = scope.get(null, BonusModuleDeps::class, null) as BonusModuleDeps,
                    promoType = promoType
                )
            }
            // The loader and Dependencies are resolved up front because they go to the loading
            // task, not to the constructor, which only receives the application.
            8 -> {
                val application = ResultUtils.getApplication(scope)
                val bonusCardsLoader = scope.get(null, BonusCardsLoader::class, null) as BonusCardsLoader
                val dependencies = scope.get(null, Dependencies::class, null) as Dependencies
                // The view model has to exist before the task because the task takes it as an
                // argument; launch returns without waiting, so the view model is handed back while
                // loading may still run, and the coroutine is cancelled when its viewModelScope is
                // cleared.
                val viewModel = ApplicationViewModel(
                    application = application,
                )
                // Starts loading in the view model's scope
                viewModel.viewModelScope.launch(block = LoadingTask(bonusCardsLoader, viewModel, dependencies, null, 8))
                viewModel
            }
            // Same construct-then-launch pattern as index 8, with the rules fetcher and formatter
            // passed to LoadingTask; the trailing numbers (20 here, 8 there) are passed through
            // unchanged.
            9 -> {
                val application = ResultUtils.getApplication(scope)
                val bonusRulesFetcher = scope.get(null, BonusRulesFetcher::class, null) as BonusRulesFetcher
                val formatter = scope.get(null, BonusRulesFormatter::class, null) as BonusRulesFormatter
                val viewModel = BonusRulesViewModel(
                    application = application,
                )
                // Starts loading in the view model's scope
                viewModel.viewModelScope.launch(block = LoadingTask(bonusRulesFetcher, viewModel, formatter, null, 20))
                viewModel
            }
            // FileCacheManager takes BonusesLoader, a class this factory builds at index 22,
            // alongside the downloader, context holder and clipboard copier.
            1 -> FileCacheManager(
                bonusesLoader = scope.get(null, BonusesLoader::class, null) as BonusesLoader,
                storage = scope.get(null, FileDownloader::class, null) as FileDownloader,
                context = scope.get(null, ContextHolder::class, null) as ContextHolder,
                clipboardCopier = scope.get(null, ClipboardCopier::class, null) as ClipboardCopier,
            )
            // Built with no dependencies; index 0 resolves this class.
            2 -> ReferralDiscountMapper()
            // Wraps ReferralDiscountMapper, the class constructed at index 2.
            0 -> ReferralMyDiscountBlockMapper(
                discountsMapper = scope.get(null, ReferralDiscountMapper::class, null) as ReferralDiscountMapper,
            )
            // Combines seven mappers; BonusCardMapper, LevelMapper and
            // ReferralMyDiscountBlockMapper are classes this factory builds at indices 24, 25 and
            // 0.
            23 -> BonusProgramCardMapper(
                fenneLioMapper = scope.get(null, BonusFenneLioMapper::class, null) as BonusFenneLioMapper,
                cardMapper = scope.get(null, BonusCardMapper::class, null) as BonusCardMapper,
                levelMapper = scope.get(null, LevelMapper::class, null) as LevelMapper,
                referralMapper = scope.get(null, BonusCardReferralMapper::class, null) as BonusCardReferralMapper,
                levelUpMapper = scope.get(null, BonusLevelUpMapper::class, null) as BonusLevelUpMapper,
                inviteFriendsMapper = scope.get(null, ReferralInviteFriendsBlockMapper::class, null) as ReferralInviteFriendsBlockMapper,
                referralMyDiscountBlockMapper = scope.get(null, ReferralMyDiscountBlockMapper::class, null) as ReferralMyDiscountBlockMapper,
            )
            24 -> BonusCardMapper()
            25 -> LevelMapper()
            // Bundles the application with HtmlUtils, the barcode generator and PromoCardMapper
            // (index 21); index 7 resolves this bundle for PromoViewModel.
            17 -> BonusModuleDeps(
                application = ResultUtils.getApplication(scope),
                htmlUtils = scope.get(null, HtmlUtils::class, null) as HtmlUtils,
                barcodeGenerator = scope.get(null, BarcodeGenerator::class, null) as BarcodeGenerator,
                promoCardMapper = scope.get(null, PromoCardMapper::class, null) as PromoCardMapper,
            )
            3 -> BonusResources()
            // Resolved by index 8 and passed to that branch's LoadingTask rather than to the view
            // model.
            19 -> Dependencies(
                htmlUtils = scope.get(null, HtmlUtils::class, null) as HtmlUtils,
                cornerGradientFactory = scope.get(null, CornerGradientFactory::class, null) as CornerGradientFactory,
                resourceReader = scope.get(null, ResourceReader::class, null) as ResourceReader,
            )
            // Both parts are resolved from the scope; index 21 and SettingsHolder at index 12 each
            // take this builder.
            18 -> PrivilegeListBuilder(
                cornerGradientFactory = scope.get(null, CornerGradientFactory::class, null) as CornerGradientFactory,
                assetIconResolver = scope.get(null, AssetIconResolver::class, null) as AssetIconResolver,
            )
            20 -> BonusRulesFormatter(htmlUtils = scope.get(null, HtmlUtils::class, null) as HtmlUtils)
            // Chains to PrivilegeListBuilder (index 18) and BonusResources (index 3) in addition
            // to the gradient factory and resource reader.
            21 -> PromoCardMapper(
                cornerGradientFactory = scope.get(null, CornerGradientFactory::class, null) as CornerGradientFactory,
                resourceReader = scope.get(null, ResourceReader::class, null) as ResourceReader,
                privilegeListBuilder = scope.get(null, PrivilegeListBuilder::class, null) as PrivilegeListBuilder,
                bonusResources = scope.get(null, BonusResources::class, null) as BonusResources,
            )
            // Unlike the view models at 8, 9 and 10, this one gets its loader through the
            // constructor and no coroutine is launched here.
            6 -> GalveTraViewModel(
                application = ResultUtils.getApplication(scope),
                historyLoader = scope.get(null, GalveTraLoader::class, null) as GalveTraLoader,
                galveTraEmpty = scope.get(null, GalveTraEmpty::class, null) as GalveTraEmpty,
            )
            // Combines MobileApi with six response mappers; indices 1, 5, 11, 13 and 10 all
            // resolve this loader.
            22 -> BonusesLoader(
                mobileApi = scope.get(null, MobileApi::class, null) as MobileApi,
                bonusProgramMapper = scope.get(null, BonusProgramMapper::class, null) as BonusProgramMapper,
                galveTraMapper = scope.get(null, GalveTraMapper::class, null) as GalveTraMapper,
                bonusClubMapper = scope.get(null, BonusClubMapper::class, null) as BonusClubMapper,
                bonusLevelsMapper = scope.get(null, BonusLevelsMapper::class, null) as BonusLevelsMapper,
                bonusRulesMapper = scope.get(null, BonusRulesMapper::class, null) as BonusRulesMapper,
                bonusCongratulationMapper = scope.get(null, BonusCongratulationMapper::class, null) as BonusCongratulationMapper,
            )
            // These three take no arguments.
            14 -> MapStyle()
            16 -> DefaultStore()
            15 -> GalveTraEmpty()
            // Both wrappers take only BonusesLoader from index 22.
            5 -> BonusOfferLoader(bonusesLoader = scope.get(null, BonusesLoader::class, null) as BonusesLoader)
            13 -> BonusRulesFetcher(bonusesLoader = scope.get(null, BonusesLoader::class, null) as BonusesLoader)
            // The offer sheet store: dependencies are resolved before construction, then the apply
            // block chooses between building the initial view state and reporting a missing cache.
            4 -> {
                val application = ResultUtils.getApplication(scope)
                val bonusOfferLoader = scope.get(null, BonusOfferLoader::class, null) as BonusOfferLoader
                val settingsHolder = scope.get(null, SettingsHolder::class, null) as SettingsHolder
                AppStore(application = application).apply {
                    // The cached offer is read once at creation; later changes to the cache do not
                    // reach this store.
                    val cacheResult = bonusOfferLoader.bonusOfferCachedValue
                    if (cacheResult != null) {
                        // Bound reference to this store's process, so the button click below is
                        // delivered back to the same AppStore instance.
                        val process = this::process
                        val items = ArrayList<Any>()
                        // Items are appended in this order: image, privilege entries, button; the
                        // image gets marginTop 0 and a default ItemPadding.
                        val imageItem = ImageItem(UrlValue(cacheResult.imageUrl), 0)
                        // The same color string and 0.0f value are also passed to the privilege
                        // list builder below.
                        imageItem.background = settingsHolder.cornerGradientFactory.create(false, false, "#F7F7F7", 0.0f)
                        imageItem.marginTop = 0
                        imageItem.padding = ItemPadding()
                        items.add(imageItem)
                        // Whatever the builder returns is appended after the image item unchanged.
                        items.addAll(
                            settingsHolder.privilegeListBuilder.build(
                                cacheResult.privileges,
                                R.string.bonus_program_offer_title_bottom_sheet,
                                "#F7F7F7",
                                0.0f,
                            )
                        )
                        // The button label comes from R.string.enter and its ClickAction wraps the
                        // bound process reference with the constant 25.
                        val buttonItem = ButtonPrimaryViewItem(ResourceText(R.string.enter), ClickAction(process, 25))
                        // The value 16 goes through UiUtils.dpToPx for top, start and end margins;
                        // no bottom margin is set.
                        buttonItem.marginTop = UiUtils.dpToPx(16)
                        buttonItem.marginStart = UiUtils.dpToPx(16)
                        buttonItem.marginEnd = UiUtils.dpToPx(16)
                        items.add(buttonItem)
                        // ListUtils.toList converts the ArrayList before it becomes
                        // StateData.items, and this is the only place the view state is set here.
                        setViewState(
                            StateData(
                                items = ListUtils.toList(items),
                            ),
                        )
                    } else {
                        // With no cached offer no view state is set: the store logs an
                        // IllegalStateException and posts OfferEffect.Default instead.
                        AppLogger.error(IllegalStateException("bonusOfferCachedValue is null"))
                        postEffect(
                            OfferEffect.Default
                        )
                    }
                }
            }
            // The AppStore branch reads privilegeListBuilder and cornerGradientFactory from this
            // holder.
            12 -> SettingsHolder(
                privilegeListBuilder = scope.get(null, PrivilegeListBuilder::class, null) as PrivilegeListBuilder,
                cornerGradientFactory = scope.get(null, CornerGradientFactory::class, null) as CornerGradientFactory,
            )
            // Follows the view-model pattern of index 8 but launches BackgroundTask with
            // BonusesLoader directly, and no formatter is passed.
            10 -> {
                val application = ResultUtils.getApplication(scope)
                val bonusesLoader = scope.get(null, BonusesLoader::class, null) as BonusesLoader
                val viewModel = BonusProgramCongratulationViewModel(
                    application = application,
                )
                // Starts loading in the view model's scope
                viewModel.viewModelScope.launch(block = BackgroundTask(bonusesLoader, viewModel, null, 13))
                viewModel
            }
            // Wraps BonusesLoader; index 8 resolves this class for its loading task.
            11 -> BonusCardsLoader(bonusesLoader = scope.get(null, BonusesLoader::class, null) as BonusesLoader)
            // The onboarding chain runs OnboardingRepository to OnboardingMapper (index 28) to
            // OnboardingScenarioMapper (index 27), and the else branch takes the repository.
            26 -> OnboardingRepository(
                mobileApi = scope.get(null, MobileApi::class, null) as MobileApi,
                onboardingDataSource = scope.get(null, OnboardingDataSource::class, null) as OnboardingDataSource,
                onboardingMapper = scope.get(null, OnboardingMapper::class, null) as OnboardingMapper,
            )
            27 -> OnboardingScenarioMapper()
            // The last numbered branch; after it, every remaining index builds a ScenarioLoader
            // from PageRepository, OnboardingRepository and StorageChecker.
            28 -> OnboardingMapper(
                scenarioMapper = scope.get(null, OnboardingScenarioMapper::class, null) as OnboardingScenarioMapper,
            )
            else -> ScenarioLoader(
                pageRepository = scope.get(null, PageRepository::class, null) as PageRepository,
                onboardingRepository = scope.get(null, OnboardingRepository::class, null) as OnboardingRepository,
                storageChecker = scope.get(null, StorageChecker::class, null) as StorageChecker,
            )
        }
    }
}
