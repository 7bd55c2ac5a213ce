package feedback.shared.sdk.api.network.entities

/**
 * A button of a page; its type picks the view, its text is the label.
 */
data class Button(val type: ButtonType, val text: String?)
