package app.catalog.di

import app.catalog.CatalogViewModel
import app.catalog.filter.CheckoutResult
import checklist.FilterCheckListViewModel
import app.catalog.filter.source.CatalogFilterParamsSource
import app.catalog.filter.source.CatalogFilterStateSource
import app.catalog.filter.source.FilterParamsSource
import app.catalog.filter.source.FilterStateSource
import app.catalog.actions.RootCategoriesViewModel
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import app.di6.ServiceFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import repository.CatalogRepository
import tracking.AnalyticsTracker

/**
 * Koin module of this area, started by BaseApplication: the catalog tab's root screen (RootCategoriesFragment), its
 * view model as app.di6.ServiceFactory 15 builds it, over the catalog repository (CoreServiceFactory 6, by its own
 * constructor).
 */
val catalogModule: Module = module {
    single { CatalogRepository(get(), get()) }
    viewModel { ServiceFactory(15)(this, it) as RootCategoriesViewModel }
    // The catalog screen (CatalogFragment passes its route query) and its sort dialog's screen log.
    single { AnalyticsTracker() }
    viewModel { (query: CatalogQuery) -> CatalogViewModel(get(), query, get(), get(), get(), get(), get(), get(), get(), get()) }
    // The filter sheet (CatalogFilterBottomSheetFragment injects the sources, its view model takes them as parameters).
    singleOf(::CatalogFilterParamsSource) { bind<FilterParamsSource>() }
    singleOf(::CatalogFilterStateSource) { bind<FilterStateSource>() }
    viewModel { (params: FilterParamsSource, state: FilterStateSource) -> CheckoutResult(get(), params, state) }
    // The filter's check list (FilterCheckListBottomSheetFragment passes the filter's id): the catalog's filter options.
    viewModel { (filterId: String) -> FilterCheckListViewModel(get(), filterId, get()) }
}
