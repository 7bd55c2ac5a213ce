/*
 * Address action holding an id; its toString labels it Collection.
 */
package app.checkout2

data class CollectionFilter(val id: String) : AddressAction() {
    override fun toString(): String = "Collection(id=$id)"
}
