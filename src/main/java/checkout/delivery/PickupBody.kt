package checkout.delivery

import com.google.gson.annotations.SerializedName

/**
 * Body of mobile/v3/cart/my/pickup: the store the order is picked up from.
 */
data class PickupBody(
    @SerializedName("storeId") val storeId: String,
)
