package orderstatus

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Puts the loaded status icon at the start of the view's text; kind 0 is the order status badge. */
class OrderStatusImageCallback(private val view: TextView, private val kind: Int) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        view.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
    }
}
