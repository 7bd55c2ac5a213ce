package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of the merge layout selne_rex_status_view (the time table's intake status badge), inflated into its parent. */
class SelneRexStatusViewBinding private constructor(
    private val rootView: ViewGroup,
    val ivIcon: ImageView,
    val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SelneRexStatusViewBinding {
            inflater.inflate(R.layout.selne_rex_status_view, parent)
            return SelneRexStatusViewBinding(parent, find(parent, R.id.iv_icon), find(parent, R.id.tv_title))
        }

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
