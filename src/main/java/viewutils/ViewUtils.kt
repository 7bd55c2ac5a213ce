package viewutils

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child lookup for hand-written bindings: the descendant of root with the id, or null. */
object ViewUtils {
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
