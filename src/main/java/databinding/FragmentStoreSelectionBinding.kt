package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView

/** Binding of fragment_store_selection (StoreSelectionFragment): search line, map/list switcher, fast filters, tab container. */
internal class FragmentStoreSelectionBinding private constructor(
    private val rootView: LinearLayout,
    val search: SearchBarBinding,
    val switcher: TelvoriaControlView,
    val filterList: RecyclerView,
    val container: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The search line: back arrow, address field, voice and scan buttons. */
    class SearchBarBinding(
        private val rootView: LinearLayout,
        val imageView: AppCompatImageView,
        val counterButton: AppCompatEditText,
        val iconButton: View,
        val priceView: View,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStoreSelectionBinding {
            val root = inflater.inflate(R.layout.fragment_store_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentStoreSelectionBinding {
            val search: LinearLayout = find(root, R.id.search)
            return FragmentStoreSelectionBinding(
                root as LinearLayout,
                SearchBarBinding(search, find(search, R.id.ic_back), find(search, R.id.editText_search), find(search, R.id.ic_microphone), find(search, R.id.card_scan)),
                find(root, R.id.switcher),
                find(root, R.id.filter_list),
                find(root, R.id.container),
            )
        }

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
