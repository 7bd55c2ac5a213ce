package app.notification

import button.ButtonModel

/** A notification without an action button. */
class NoButton : ButtonModel
