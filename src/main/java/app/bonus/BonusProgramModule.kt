package app.bonus

import androidx.lifecycle.viewModelScope
import app.date.format.HtmlUtils
import bonus2.BonusRulesFetcher
import bonuses.BonusesLoader
import bonusrules.BonusRulesFormatter
import bonusrules.BonusRulesViewModel
import kotlinx.coroutines.launch
import loading.LoadingTask
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of this area, started by BaseApplication. The rules sheet's definitions are those of
 * app.di2.DefinitionFactory 9, 13 and 20 (that factory is out of the build).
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
}
