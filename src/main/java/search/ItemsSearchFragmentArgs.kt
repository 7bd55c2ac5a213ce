package search

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the search screen (Safe-Args' class, written by hand: the build runs no
 * Safe-Args): a query to search at once (none when the screen opens for typing).
 */
data class ItemsSearchFragmentArgs(val query: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ItemsSearchFragmentArgs(bundle.getString("query"))
    }
}
