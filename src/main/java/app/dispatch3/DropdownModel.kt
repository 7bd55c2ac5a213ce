package app.dispatch3

/**
 * One collapsible row: the title is always shown, the text only while expanded
 * (ActionLambda kind 1 flips expanded and animates the text's height).
 */
data class DropdownModel(
    val title: String,
    val text: CharSequence,
) {
    var expanded: Boolean = false
}
