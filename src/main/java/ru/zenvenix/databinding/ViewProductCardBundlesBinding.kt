package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of the merge layout view_product_card_bundles, whose root is the ProductCardBundlesView it is inflated into. */
class ViewProductCardBundlesBinding private constructor(
    private val rootView: ViewGroup,
    val groupBundles: View,
    val tvBundles: AppCompatTextView,
    val ivExpand: AppCompatImageView,
    val ivArrow: AppCompatImageView,
    val rvBundles: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewProductCardBundlesBinding {
            inflater.inflate(R.layout.view_product_card_bundles, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): ViewProductCardBundlesBinding = ViewProductCardBundlesBinding(
            root as ViewGroup, find(root, R.id.group_bundles), find(root, R.id.tv_bundles),
            find(root, R.id.iv_expand), find(root, R.id.iv_arrow), find(root, R.id.rv_bundles)
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
