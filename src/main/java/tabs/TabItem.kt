package tabs

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import storeslist.StoresListFragment
import storesmap.StoresMapFragment

/** The tabs of a stores screen, in their tab layout's order: the map first, then the list (kept in saved state: Parcelable). */
@Parcelize
enum class TabItem : Parcelable {
    MAP_FRAGMENT_TAB_ITEM,
    LIST_FRAGMENT_TAB_ITEM;

    companion object {
        fun all(): List<TabItem> = entries

        fun fromId(position: Int): TabItem = entries[position]

        /** The fragment of the tab at [position] for the screen [caller] (its class name, kept in the arguments). */
        fun fragment(caller: String, position: Int): Fragment =
            when (fromId(position)) {
                MAP_FRAGMENT_TAB_ITEM -> StoresMapFragment()
                LIST_FRAGMENT_TAB_ITEM -> StoresListFragment()
            }.apply { arguments = bundleOf("caller" to caller) }
    }
}
