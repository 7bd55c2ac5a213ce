package app.productdetails

/**
 * The product details screen's "buy in one click" action (ProductDetailsClickHandler kinds 1 and 3 dispatch it): the
 * view model opens store selection for the product alone (ShopType.StoreSingleOption), as ProductDetailsViewModel.2's
 * StoreSelectionClicked does.
 */
object BuyOneClickContinuation : ProductDetailsClickEvent()
