package pn

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The item details screen's arguments, as its callers put them: the product's code ("item_code"),
 * and the catalogue root group and group it was opened from, which analytics report as the
 * product's category ("root_group") and section ("group").
 */
data class ProductArgs(val itemCode: String, val category: String, val section: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProductArgs(
            bundle.getString("item_code") ?: throw IllegalArgumentException("Argument \"item_code\" is missing"),
            bundle.getString("root_group").orEmpty(),
            bundle.getString("group").orEmpty()
        )
    }
}
