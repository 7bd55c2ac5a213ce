/*
 * One expiring price entry: price, its id, optional discount and store count.
 */
package app.domain

data class ProductDetailsExpiring(
    val discountPercent:Int?,
    val expiring:String,
    val price:Double,
    val priceId:String,
    val storeCount:Int?,
    val isBundle:Boolean

)
