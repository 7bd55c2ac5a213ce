package rootcategories

import app.catalog.actions.BaseEvent

/**
 * A refresh of the root categories has started: the screen stops its pull-to-refresh spinner.
 */
object Refresh : BaseEvent()
