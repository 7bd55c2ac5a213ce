package app.state4

/**
 * An image for the view: a drawable resource with an optional tint ([Res]), a URL ([Url]) or a
 * drawable at hand ([DrawableImage]).
 */
sealed class ImageValue
