package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of the merge layout view_counter, whose root is the parent it is inflated into. */
class ViewCounterBinding private constructor(
    private val rootView: ViewGroup,
    val icMinus: AppCompatImageView,
    val icPlus: AppCompatImageView,
    val tvCounter: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewCounterBinding {
            inflater.inflate(R.layout.view_counter, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): ViewCounterBinding =
            ViewCounterBinding(root as ViewGroup, find(root, R.id.ic_minus), find(root, R.id.ic_plus), find(root, R.id.tv_counter))

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
