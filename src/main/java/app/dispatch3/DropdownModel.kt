package app.dispatch3

/**
 * The state of one dropdown row: the row's toggle (ActionLambda kind 1) flips [expanded] and
 * turns the icon and the text's height to match.
 */
data class DropdownModel(var expanded: Boolean = false)
