/*
 * Carries the dosage entry's view state: the entered value, the list of dosage names and a
 * validity flag.
 */
package app.calendar.state

import app.selnerex.DosageItem
import app.sheet.ViewState

data class DosageState(
    var dosageValue: String,
    var dosageNameList: List<DosageItem>,
    val isValid: Boolean
) : ViewState() {
    override fun toString(): String =
        "State(dosageValue=$dosageValue, dosageNameList=$dosageNameList, isValid=$isValid)"
}
