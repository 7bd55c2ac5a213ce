package catalogmvi

import app.catalog.CatalogUiEvent

/** CatalogFragment opens the filter sheet (its filter button). */
object ShowFilterDialog : CatalogUiEvent()
