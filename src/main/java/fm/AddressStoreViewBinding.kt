package fm

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout view_address_store (AddressStoreView merges it into itself, so root is the view). */
class AddressStoreViewBinding(
    val rootView: View,
    val clAddress: View,
    val ivArrowRight: View,
    val ivLogo: View,
    val ivSelectArrowRight: View,
    val llSelect: View,
    val tvAddress: View,
    val tvFavoriteStore: View,
    val tvName: View,
    val tvSelectStore: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
