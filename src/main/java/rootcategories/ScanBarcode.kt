package rootcategories

import app.catalog.actions.BaseEvent

/**
 * Opens the barcode scanner from the root categories screen.
 */
object ScanBarcode : BaseEvent()
