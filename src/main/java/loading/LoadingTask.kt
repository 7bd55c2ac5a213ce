package loading

import bonus2.BonusRulesFetcher
import bonusrules.BonusRulesEffect
import bonusrules.BonusRulesFormatter
import bonusrules.BonusRulesState
import bonusrules.BonusRulesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A view model's first load, launched in its viewModelScope by its Koin definition
 * (app.di2.DefinitionFactory). kind picks the load and how source, viewModel and helper are cast:
 * 20 = the bonus programme rules. Kind 8 (bonus cards into ApplicationViewModel) has its only
 * caller in app.di2.DefinitionFactory, which is out of the build; it is not written here.
 */
class LoadingTask(
    val source: Any?,
    val viewModel: Any?,
    val helper: Any?,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> {
                val rules = (source as BonusRulesFetcher).fetchRules()
                val model = viewModel as BonusRulesViewModel
                // Without rules there is nothing to show, so the sheet is closed.
                if (rules != null) {
                    model.setViewState(BonusRulesState((helper as BonusRulesFormatter).format(rules)))
                } else {
                    model.postEffect(BonusRulesEffect.Close)
                }
            }
        }
    }
}
