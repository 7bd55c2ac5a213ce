/*
 * Holds one scheduled product entry (id, name, optional image, taking status and the original day
 * time slot in milliseconds) as a read-only value. equals and hashCode both use all five
 * properties, so two entries are equal only when every field matches, and equal entries always
 * produce the same hash.
 */
package app.selnerex

import app.selnerex.model.IntakeTakingStatus

class Product (
    val id:Long ,
    val productName: String,
    val productImage: ProductImage?,
    val tackingStatus: IntakeTakingStatus,
    val originalDayTimeSlotMs: Long
        ){

    override fun toString(): String {
        return "Product(id=$id, productName=$productName, productImage=$productImage, tackingStatus=$tackingStatus, originalDayTimeSlotMs=$originalDayTimeSlotMs)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another Product can be equal, so subclasses or other types return false here before
        // any field is compared.
        if (other !is Product) return false

        if (id != other.id) return false
        if (productName != other.productName) return false
        if (productImage != other.productImage) return false
        if (tackingStatus != other.tackingStatus) return false
        if (originalDayTimeSlotMs != other.originalDayTimeSlotMs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productName.hashCode()
        // A null image adds 0 to the hash, which agrees with equals, where two null images compare
        // as equal.
        result = 31 * result + (productImage?.hashCode() ?: 0)
        result = 31 * result + tackingStatus.hashCode()
        result = 31 * result + originalDayTimeSlotMs.hashCode()
        return result
    }


}
