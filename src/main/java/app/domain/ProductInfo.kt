/*
 * Price and flag data for one product, where the price fields may be null but the flags cannot.
 */
package app.domain

data class ProductInfo(
    val title:String,
    val priceId:String?,
    val bonus:Double?,
    val isFavorite:Boolean,
    val oldPrice: Double?,
    val actualPrice:Double?,
    val discount:Int?,
    val isPickupAvailable:Boolean,
    val deliveryAvailable:Boolean,
    val byPrescription:Boolean
)
