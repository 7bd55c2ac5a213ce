/*
 * View action carrying a picked filter's id, which the history view model parses as an Int.
 */
package galvetra

import app.sheet.ViewAction

data class FilterSelected(val id: String) : ViewAction()
