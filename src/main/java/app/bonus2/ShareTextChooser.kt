/*
 * Route carrying one text string, posted for a QueryChanged action.
 */
package app.bonus2

data class ShareTextChooser(val text: String) : BonusRoute()
