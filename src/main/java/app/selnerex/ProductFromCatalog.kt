/*
 * A catalog product list item whose equality, hash and text form depend only on name and image.
 */
package app.selnerex

internal data class ProductFromCatalog(
  val productName: String,
  val productImage: String,
) : ListItem() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductFromCatalog) return false
    if (this.productName != other.productName) return false
    return this.productImage == other.productImage
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier combination, so items that are equal by name and image also
    // hash alike.
    return this.productName.hashCode() * 31 + this.productImage.hashCode()
  }

  override fun toString(): String {
    return "ProductFromCatalog(productName=$productName, productImage=$productImage)"
  }
}
