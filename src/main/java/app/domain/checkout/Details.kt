/*
 * Holds the title, message and button text that ActualCartError409 carries.
 */
package app.domain.checkout

data class Details(
    val buttonText: String,
    val messageText: String,
    val titleText: String
)
