package app.selnerex.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zenvenix.R

/**
 * When a dose is taken relative to a meal. Stored by ordinal (ruleOrdinal); the rule picker
 * shows the entries in this order and maps its position back by index.
 */
@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.RuleOfMedicine")
enum class MealTiming(@JvmField val titleRes: Int) {
    BEFORE_MEAL(R.string.medical_reminder_rule_before_meal),
    DURING_MEAL(R.string.medical_reminder_rule_during_meal),
    AFTER_MEAL(R.string.medical_reminder_rule_after_meal),
    REGARDLESS_OF_MEAL(R.string.medical_reminder_rule_regardless_of_meal);

    /** The same text as [titleRes], under the name the schedule picker reads. */
    val labelRes: Int get() = titleRes
}
