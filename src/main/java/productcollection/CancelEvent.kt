package productcollection

import app.productselection.ui.ProductCollectionFragmentBase

/** Closes the product collection screen (its collection is no longer held). */
object CancelEvent : ProductCollectionFragmentBase()
