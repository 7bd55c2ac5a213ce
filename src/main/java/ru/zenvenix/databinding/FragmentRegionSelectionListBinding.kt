package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of fragment_region_selection_list (the region selection dialog). */
class FragmentRegionSelectionListBinding private constructor(
    private val rootView: LinearLayout,
    val cancelTextView: TextView,
    val editTextSearch: AppCompatEditText,
    val iconClearSearch: ImageView,
    val regionsList: RecyclerView,
    val toolbar: ToolbarView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegionSelectionListBinding {
            val root = inflater.inflate(R.layout.fragment_region_selection_list, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentRegionSelectionListBinding = FragmentRegionSelectionListBinding(
            root as LinearLayout,
            find(root, R.id.cancel_textView),
            find(root, R.id.editText_search),
            find(root, R.id.icon_clear_search),
            find(root, R.id.regions_list),
            find(root, R.id.toolbar),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
