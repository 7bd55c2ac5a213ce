package ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** View binding of layout store_info (StoreInfoView merges it into itself, so root is the view). */
class StoreInfoBinding(
    val rootView: LinearLayoutCompat,
    val distance: AppCompatTextView,
    val headerContainer: LinearLayoutCompat,
    val image: AppCompatImageView,
    val infoContainer: LinearLayoutCompat,
    val arrowRight: AppCompatImageView,
    val name: AppCompatTextView,
    val partnerInformer: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
