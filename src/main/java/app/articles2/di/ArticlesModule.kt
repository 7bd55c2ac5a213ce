package app.articles2.di

import androidx.navigation.fragment.findNavController
import app.articles2.ArticlesPagingSource
import app.articles2.ArticlesViewModel
import app.articles2.ArticleDetailsViewModel2
import app.checkout3.LookupUseCase
import app.di6.DefinitionFactory
import mainnavigation.MainNavigator
import mainnavigation.ReminderNavigator
import mappers.LookupMapper
import mappers.SourceMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.zenvenix.ui.main.articles.ArticleDetailsFragment
import ru.zenvenix.ui.main.articles.ArticlesFragment

/**
 * The articles list that the profile opens (ArticlesFragment): its view model (app.di6.DefinitionFactory 12)
 * over the articles paging source and the articles API, and its router, the main navigator over the
 * screen's NavController (as app.di6.DependencyFactory 9 builds it). Started through app.di.promotionsModule.
 */
val articlesModule: Module = module {
    factory { LookupUseCase(get(), LookupMapper(), SourceMapper()) }
    factory { ArticlesPagingSource(get()) }
    viewModel { DefinitionFactory(12)(this, it) as ArticlesViewModel }
    scope<ArticlesFragment> {
        scoped<ReminderNavigator> { MainNavigator(get(), get(), getSource<ArticlesFragment>()!!.findNavController()) }
    }
    // An article (ArticleDetailsFragment): its view model (DefinitionFactory 13) takes the article id as parameter.
    viewModel { DefinitionFactory(13)(this, it) as ArticleDetailsViewModel2 }
    scope<ArticleDetailsFragment> {
        scoped<ReminderNavigator> { MainNavigator(get(), get(), getSource<ArticleDetailsFragment>()!!.findNavController()) }
    }
}
