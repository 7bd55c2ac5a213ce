package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of fragment_articles (the articles list). */
class FragmentArticlesBinding private constructor(
    private val rootView: LinearLayout,
    val rvArticles: RecyclerView,
    val toolbar: ToolbarView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentArticlesBinding {
            val root = inflater.inflate(R.layout.fragment_articles, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentArticlesBinding = FragmentArticlesBinding(
            root as LinearLayout,
            find(root, R.id.rv_articles),
            find(root, R.id.toolbar),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
