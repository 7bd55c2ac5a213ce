package catalog

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quarovex.gorzdrav.R

/** Opens the details of the product [code], under the category [rootGroup] and section [group] it was found in. */
fun Fragment.openItemDetails(code: String?, rootGroup: String, group: String) {
    findNavController().navigate(
        R.id.action_to_item_details,
        bundleOf("item_code" to code, "root_group" to rootGroup, "group" to group)
    )
}
