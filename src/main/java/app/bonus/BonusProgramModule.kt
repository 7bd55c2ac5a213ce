package app.bonus

import androidx.lifecycle.viewModelScope
import app.date.format.HtmlUtils
import bonus2.BonusRulesFetcher
import bonuses.BonusesLoader
import bonusrules.BonusRulesFormatter
import bonusrules.BonusRulesViewModel
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.action.AssetIconResolver
import app.action.CornerGradientFactory
import app.action.ResourceReader
import app.bonus2.BonusModuleDeps
import app.bonus2.BonusResources
import app.bonus2.PromoCardMapper
import app.bonus2.PromoViewModel
import app.checkout3.FileDownloader
import app.context.ContextHolder
import app.dispatch3.PrivilegeListBuilder
import app.filecache.FileCacheManager
import presentation.Presenter
import presentation.PresenterImpl
import ru.zenvenix.feature.bonus_program.main.presentation.BonusProgramFragment
import loading.LoadingTask
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import bonuses.BonusCardsLoader
import presentation.state.ApplicationViewModel
import presentation.state.Dependencies
import org.koin.dsl.module
import galvetra.GalveTraEmpty
import galvetra.GalveTraLoader
import galvetra.GalveTraViewModel
import galvetra.MapStyle
import fennelio.FenneLioDetailsMapper
import fennelio.FenneLioRepository
import fennelio.FenneLioScreenMapper
import productdescription.AppViewModel

/**
 * Koin module of this area, started by BaseApplication. The rules sheet's definitions are those of
 * app.di2.DefinitionFactory 9, 13 and 20, the programme screen's those of its 1, 3, 7, 17, 18 and 21
 * (that factory is out of the build), and its presenter that of app.di6.DependencyFactory 12 over the
 * screen's NavController.
 */
val bonusProgramModule: Module = module {
    single { BonusRulesFetcher(get<BonusesLoader>()) }
    single { BonusRulesFormatter(htmlUtils = get<HtmlUtils>()) }
    viewModel {
        val fetcher = get<BonusRulesFetcher>()
        val formatter = get<BonusRulesFormatter>()
        val viewModel = BonusRulesViewModel(application = androidApplication())
        // The rules load starts with the view model.
        viewModel.viewModelScope.launch(block = LoadingTask(fetcher, viewModel, formatter, null, 20))
        viewModel
    }

    // The levels sheet (BonusLevelsBottomSheet, the programme's bonus cards dialog): app.di2.DefinitionFactory's
    // ApplicationViewModel definition, loading the levels with the view model (LoadingTask 8).
    single { BonusCardsLoader(get<BonusesLoader>()) }
    single { Dependencies(get(), get(), get()) }
    viewModel {
        val loader = get<BonusCardsLoader>()
        val dependencies = get<Dependencies>()
        val viewModel = ApplicationViewModel(androidApplication())
        viewModel.viewModelScope.launch(block = LoadingTask(loader, viewModel, dependencies, null, 8))
        viewModel
    }

    // The programme screen (BonusProgramFragment): its view model over the programme's data
    // (FileCacheManager: the main loyalty endpoint and the agreement file) and its item mappers.
    single { FileDownloader(get()) }
    single { ContextHolder(androidApplication()) }
    single { FileCacheManager(get(), get(), get(), get()) }
    single { CornerGradientFactory(androidApplication()) }
    single { ResourceReader(androidApplication()) }
    single { AssetIconResolver() }
    single { PrivilegeListBuilder(get(), get()) }
    single { BonusResources() }
    single { PromoCardMapper(get(), get(), get(), get()) }
    single { BonusModuleDeps(androidApplication(), get(), get(), get()) }
    viewModel { params -> PromoViewModel(androidApplication(), get(), get(), get(), params.get()) }

    // The history sheet (GalveTraBottomSheet, the programme's history dialog): app.di2.DefinitionFactory's 6, 14
    // and 15, the history pages loaded through BonusesLoader (GalveTraLoader).
    single { MapStyle() }
    single { GalveTraEmpty() }
    single { GalveTraLoader(get(), get()) }
    viewModel { GalveTraViewModel(androidApplication(), get(), get()) }

    // The important-product description sheet (FenneLioDescriptionBottomSheet, the level programme banner's link):
    // its view model (app.search.InjectionLambda 12) over the FenneLio repository (app.di6.CoreServiceFactory.2's).
    single { FenneLioDetailsMapper() }
    single { FenneLioScreenMapper() }
    single { FenneLioRepository(get(), get(), get()) }
    viewModel { AppViewModel(androidApplication(), get()) }
    // The important-product assignment sheet (FenneLioAssignmentBottomSheet, product details' FenneLioAssignment):
    // its view model over the same repository, with the product id of the sheet's arguments.
    viewModel { params -> valvalin.PromoViewModel(androidApplication(), get(), params.get()) }
    scope<BonusProgramFragment> {
        scoped<Presenter> { PresenterImpl(get(), get(), getSource<BonusProgramFragment>()!!.findNavController()) }
    }
}
