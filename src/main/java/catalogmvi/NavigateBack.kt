package catalogmvi

import app.catalog.CatalogUiEvent

/** CatalogFragment leaves the screen (back from the top level of the hierarchy). */
object NavigateBack : CatalogUiEvent()

/** CatalogFragment opens the barcode scanner. */
object ShowScanScreen : CatalogUiEvent()
