package app.store.models

/**
 * The scope the presentation mapper builds its resource texts in; the texts are resolved later
 * against the view's context.
 */
class ResourceProvider
