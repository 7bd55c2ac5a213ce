package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up the views of hand-written bindings: each lookup searches the children of a root view
 * for an id and gives null when none has it. Subclasses carry one flag.
 */
open class ViewFinder(@JvmField val value: Boolean = false) {
    companion object {
        @JvmStatic
        fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

        @JvmStatic
        fun <T : View> findChildView(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

        @JvmStatic
        fun <T : View> findView(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

        @JvmStatic
        fun <T : View> find(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
    }
}

/** The same child lookup under the name the toolbar views use. */
typealias ViewLookup = ViewBindings
