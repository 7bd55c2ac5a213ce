/*
 * Sheet view state carrying a bonus title, description and image URL.
 */
package app.bonus

import app.sheet.ViewState

data class State(
    val title: String,
    val description: String,
    val imageURL: String
) : ViewState()
