package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of the merge layout view_header, whose root is the parent it is inflated into. */
class ViewHeaderBinding private constructor(
    private val rootView: ViewGroup,
    val button: TextView,
    val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewHeaderBinding {
            inflater.inflate(R.layout.view_header, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): ViewHeaderBinding = ViewHeaderBinding(root as ViewGroup, find(root, R.id.button), find(root, R.id.tv_title))

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
