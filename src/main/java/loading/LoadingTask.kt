package loading

import app.action.CornerGradientFactory
import app.date.format.HtmlUtils
import app.dispatch3.ConditionItem
import app.dispatch3.ImageItem
import app.dispatch3.ListItem
import app.dispatch3.SubtitleListItem
import app.state4.ItemPadding
import app.state4.ResColor
import app.state4.UiUtils
import app.state4.Url
import bonus2.BonusRulesFetcher
import bonuses.BonusCardsLoader
import bonuslevels.LevelsEffect
import presentation.state.ApplicationViewModel
import presentation.state.DataState
import presentation.state.Dependencies
import ru.zenvenix.R
import bonusrules.BonusRulesEffect
import bonusrules.BonusRulesFormatter
import bonusrules.BonusRulesState
import bonusrules.BonusRulesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A view model's first load, launched in its viewModelScope by its Koin definition
 * (app.di2.DefinitionFactory). kind picks the load and how source, viewModel and helper are cast:
 * 20 = the bonus programme rules; 8 = the bonus levels (BonusCardsLoader) into the levels sheet's
 * ApplicationViewModel, built as app.paging.SuspendTask2's block 8 (the other version's levels
 * load, kept out there) lays them out: per level its image, its text and one row per privilege on
 * one white rounded block. (The footnotes after the levels wait for their row: BulletListItem,
 * written nowhere.)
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
            8 -> {
                val levels = (source as BonusCardsLoader).load()
                val model = viewModel as ApplicationViewModel
                if (levels != null) {
                    val dependencies = helper as Dependencies
                    val resources = dependencies.analytics.context.resources
                    val cornerRadius = resources.getDimension(R.dimen.bonus_cards_root_corner_radius)
                    val items = ArrayList<ListItem>()
                    for (level in levels.levels) {
                        // The last row of a level's block (its text without privileges, else its
                        // last privilege) closes the block: 16dp bottom padding, rounded bottom.
                        val image = ImageItem(Url(level.image ?: ""), resources.getDimensionPixelSize(R.dimen.bonus_card_home_radius))
                        image.insetTop = UiUtils.dpToPx(8)
                        image.margins = ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0)
                        image.background = CornerGradientFactory.createCornerBackground(true, false, "#FFFFFF", cornerRadius)
                        items.add(image)
                        val privileges = level.privileges.orEmpty()
                        val text = SubtitleListItem(level.text ?: "", ResColor(R.color.grey_1200))
                        text.margins = ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(24), UiUtils.dpToPx(16), if (privileges.isEmpty()) UiUtils.dpToPx(16) else 0)
                        text.background = CornerGradientFactory.createCornerBackground(false, privileges.isEmpty(), "#FFFFFF", cornerRadius)
                        items.add(text)
                        privileges.forEachIndexed { index, privilege ->
                            val last = index == privileges.lastIndex
                            val item = ConditionItem(HtmlUtils.fromHtml(privilege.textHTML ?: ""), privilege.icon ?: false)
                            item.margins = ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(if (index == 0) 16 else 6), UiUtils.dpToPx(16), if (last) UiUtils.dpToPx(16) else 0)
                            item.background = CornerGradientFactory.createCornerBackground(false, last, "#FFFFFF", cornerRadius)
                            items.add(item)
                        }
                    }
                    model.setViewState(DataState(items.toList()))
                } else {
                    // Without levels there is nothing to show, so the sheet is closed.
                    model.postEffect(LevelsEffect.CLOSE_SCREEN)
                }
            }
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
