package bonusrules

import app.date.format.HtmlUtils
import app.dispatch3.DropdownItem
import app.dispatch3.DropdownModel
import app.dispatch3.HeaderItem
import app.dispatch3.ListItem
import app.state4.ResourceText
import bonus2.BonusRulesDomainModel
import header.ButtonModel
import ru.zenvenix.R

/**
 * Turns the loaded rules into the sheet's rows: a title, then one collapsed dropdown per rule
 * (its title, and its HTML text as styled text). A missing title or text becomes empty.
 */
class BonusRulesFormatter(
    val htmlUtils: HtmlUtils,
) {
    fun format(rules: BonusRulesDomainModel): List<ListItem> {
        val items = ArrayList<ListItem>()
        items.add(HeaderItem(ButtonModel(ResourceText(R.string.bonus_program_rules_title))))
        for (rule in rules.rules) {
            items.add(DropdownItem(DropdownModel(rule.title ?: "", HtmlUtils.fromHtml(rule.textHTML ?: ""))))
        }
        return items
    }
}
