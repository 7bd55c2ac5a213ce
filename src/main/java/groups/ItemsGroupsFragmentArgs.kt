package groups

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the catalogue screen (Safe-Args' class, written by hand: the build runs no
 * Safe-Args): the group whose subgroups it shows (none: the root groups) and the name of the root
 * group the client came through.
 */
data class ItemsGroupsFragmentArgs(val parentId: Long = 0, val rootGroupName: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ItemsGroupsFragmentArgs(bundle.getLong("parent_id", 0), bundle.getString("root_group_name"))
    }
}
