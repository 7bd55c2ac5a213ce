package bonusrules

import android.app.Application
import app.sheet.BaseViewModel
import app.sheet.ViewAction

/**
 * View model of the bonus programme rules sheet. Its state is set by the load that its Koin
 * definition starts (loading.LoadingTask kind 20); the sheet sends it no actions.
 */
class BonusRulesViewModel(
    application: Application,
) : BaseViewModel<BonusRulesState, ViewAction, BonusRulesEffect>(application)
