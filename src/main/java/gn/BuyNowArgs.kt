package gn

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The buy-now screen's arguments: the product the item details screen hands on (its code, the
 * chosen expiring option, the quantity), and the phone, client and tab to start with.
 */
data class BuyNowArgs(
    val productCode: String? = null,
    val productExpiringId: Long? = null,
    val quantity: Int = 1,
    val phone: String = "",
    val clientId: Long? = null,
    val defaultTab: Int = 0,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyNowArgs = BuyNowArgs(
            productCode = bundle.get("productCode")?.toString(),
            productExpiringId = (bundle.get("productExpiringId") as? Number)?.toLong(),
            quantity = (bundle.get("quantity") as? Number)?.toInt()?.takeIf { it > 0 } ?: 1,
            phone = bundle.getString("phone") ?: "",
            clientId = (bundle.get("clientId") as? Number)?.toLong(),
            defaultTab = bundle.getInt("defaultTab", 0),
        )
    }
}
