package ru.zenvenix.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of fragment_catalog_search (the catalog search screen): the query bar [search] and the list [content]. */
class FragmentCatalogSearchBinding private constructor(
    private val rootView: LinearLayout,
    val search: SearchBarBinding,
    val content: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The query bar of fragment_catalog_search: search icon, query field and cancel button. */
    class SearchBarBinding(
        private val rootView: LinearLayout,
        val thumb: ImageView,
        val queryEdit: AppCompatEditText,
        val queryCancel: TextView,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentCatalogSearchBinding {
            val bar: LinearLayout = find(root, R.id.search)
            return FragmentCatalogSearchBinding(
                root as LinearLayout,
                SearchBarBinding(bar, find(bar, R.id.thumb), find(bar, R.id.query_edit), find(bar, R.id.query_cancel)),
                find(root, R.id.content),
            )
        }

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
