package rootcategories

import app.catalog.actions.BaseAction

/**
 * The root categories list was pulled to refresh: the categories load again.
 */
object RefreshRequested : BaseAction()
