package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of the merge layout view_direct_to_catalog, whose root is the parent it is inflated into. */
class ViewDirectToCatalogBinding private constructor(
    private val rootView: ViewGroup,
    val btnCatalog: Button,
    val ivIcon: ImageView,
    val tvDescription: TextView,
    val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewDirectToCatalogBinding {
            inflater.inflate(R.layout.view_direct_to_catalog, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): ViewDirectToCatalogBinding = ViewDirectToCatalogBinding(
            root as ViewGroup,
            find(root, R.id.btn_catalog),
            find(root, R.id.iv_icon),
            find(root, R.id.tv_description),
            find(root, R.id.tv_title),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
