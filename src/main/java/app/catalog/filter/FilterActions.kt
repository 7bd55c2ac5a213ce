package app.catalog.filter

import app.sheet.ViewEffect

/** The filter sheet's close mark. */
object CloseFilter : CatalogAction()

/** The filter sheet's "clear" text: every filter of the query is dropped. */
object ClearFilters : CatalogAction()

/** The filter sheet is dismissed (FilterDialogHandler kind 0). */
object CloseDialog : ViewEffect()
