package analytics

import com.quarovex.clean.domain.models.Product

// The item details screen's product events, in Analytics' product shape (screen, list, source,
// then the product's name, id and price).

fun Analytics.logViewItem(screen: String?, list: String?, source: String?, product: Product) =
    viewItem(screen, list, source, product.name, product.id, product.price)

fun Analytics.logProductShown(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
    productAction(screen, list, source, name, id, price)

fun Analytics.logInstructionClick(instruction: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) {
    putParam("instruction", instruction)
    itemClick("Product", list, source, name, id, price)
}
