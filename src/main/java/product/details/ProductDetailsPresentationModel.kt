/*
 * View state of a product details screen with items, actual price, favorite icon color, name and
 * an optional counter; items and counter are reassignable.
 */
package product.details

import app.counter.CounterState
import app.items.view.ListItem as ProductDetailsItem
import app.sheet.ViewState

data class ProductDetailsPresentationModel(var items: List<ProductDetailsItem>,
                          val actualPrice: String,
                          val favoriteIconColor: Int,
                          val name: String,
                          var counter: CounterState?
) : ViewState()
