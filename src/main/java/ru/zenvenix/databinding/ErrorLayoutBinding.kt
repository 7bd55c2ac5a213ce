package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of the merge layout error_layout, whose root is the parent it is inflated into. */
class ErrorLayoutBinding private constructor(
    private val rootView: ViewGroup,
    val icon: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ErrorLayoutBinding {
            inflater.inflate(R.layout.error_layout, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): ErrorLayoutBinding = ErrorLayoutBinding(
            root as ViewGroup,
            ViewBindings.findChildViewById(root, R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.icon)),
        )
    }
}
