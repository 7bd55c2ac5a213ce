package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.header.LargeHeaderView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of fragment_promotions (the promotions tab). */
internal class FragmentPromotionsBinding private constructor(
    private val rootView: LinearLayoutCompat,
    val header: LargeHeaderView,
    val rvPromotions: RecyclerView,
    val toolbar: ToolbarView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPromotionsBinding {
            val root = inflater.inflate(R.layout.fragment_promotions, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentPromotionsBinding = FragmentPromotionsBinding(
            root as LinearLayoutCompat,
            find(root, R.id.header),
            find(root, R.id.rv_promotions),
            find(root, R.id.toolbar),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
