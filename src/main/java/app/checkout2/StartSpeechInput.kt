package app.checkout2

/** Home effect: the toolbar's microphone starts speech input; its result comes back to onSearchResult. */
object StartSpeechInput : Action()
