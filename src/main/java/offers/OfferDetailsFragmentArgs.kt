package offers

import android.os.Bundle
import androidx.navigation.NavArgs

/** OfferDetailsFragment's arguments (Safe-Args' class, written by hand: the build runs no Safe-Args). */
data class OfferDetailsFragmentArgs(val code: String, val title: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferDetailsFragmentArgs =
            OfferDetailsFragmentArgs(
                bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is missing"),
                bundle.getString("title") ?: ""
            )
    }
}
