package listing

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The products screen's (clean ItemsFragment's) arguments (Safe-Args' class, written by hand: the
 * build runs no Safe-Args). The catalogue opens it for a last group with "group_id" (the group's
 * id: [categoryId]), "title" (its name: [catalogTitle]) and "root_group" (the name of the root group
 * it lies under: [catalogId], shown as the list's header).
 */
data class ItemsFragmentArgs(val catalogId: String, val catalogTitle: String, val categoryId: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemsFragmentArgs = ItemsFragmentArgs(
            bundle.getString("root_group") ?: "",
            bundle.getString("title") ?: "",
            @Suppress("DEPRECATION") bundle.get("group_id")?.toString()
        )
    }
}
