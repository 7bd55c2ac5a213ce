package feedback.ui

/** What a screenshot card's taps act on (ScreenshotClickListener): the form's screenshot host and its dialogs. */
class ScreenshotActions(@JvmField val owner: ScreenshotHost)
