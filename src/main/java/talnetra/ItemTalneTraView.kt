/*
 * Immutable offer data: price and the bundle flag are required, while discount, expiry, price id
 * and store count may be null.
 */
package talnetra

data class ItemTalneTraView(val discountPercent: Int?,
                                    val expiring: String?,
                                    val price: Int,
                                    val priceId: String?,
                                    val storeCount: Int?,
                                    val isBundle: Boolean)
