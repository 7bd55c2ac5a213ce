package searchargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The search results screen's arguments (Safe-Args' class, written by hand): the searched [query]. */
data class SearchResultArgs(val query: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultArgs = SearchResultArgs(bundle.getString("query"))
    }
}
