package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of fragment_article_details (an article: image and title in a collapsing bar over the text). */
class FragmentArticleDetailsBinding private constructor(
    private val rootView: CoordinatorLayout,
    @JvmField val appbarFragmentGeneral: AppBarLayout,
    @JvmField val articleDetailsContainer: Container,
    @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    @JvmField val content: AppCompatTextView,
    @JvmField val toolbar: ToolbarView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The image and title block inside the collapsing bar (article_details_container). */
    class Container(val root: View, val imageView: AppCompatImageView, val promotionTitle: AppCompatTextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentArticleDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_article_details, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentArticleDetailsBinding {
            val container = find<View>(root, R.id.article_details_container)
            return FragmentArticleDetailsBinding(
                root as CoordinatorLayout,
                find(root, R.id.appbar_fragment_general),
                Container(container, find(container, R.id.image_view), find(container, R.id.promotion_title)),
                find(root, R.id.collapsing_toolbar),
                find(root, R.id.content),
                find(root, R.id.toolbar),
            )
        }

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
