package bindings

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R

/** The views of fragment_catalog that CatalogFragment keeps (it looks them up itself in onCreateView). */
class FragmentCatalogBinding(
    private val rootView: SwipeRefreshLayout,
    val emptyCatalogItem: ItemEmptyCatalogBinding,
    val layCol: ConstraintLayout,
    val layFrame: FrameLayout,
    val layTopBlock: LinearLayout,
    val recCatalog: RecyclerView,
    val recFastOptions: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val toolbarSearch: ToolbarSearchBinding,
    val tvCurrentCategoryTitle: AppCompatTextView,
    val tvFilter: AppCompatTextView,
    val tvPreviousSubcategory: AppCompatTextView,
    val tvProductCount: AppCompatTextView,
    val tvSort: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = rootView
}

/** item_empty_catalog: the empty view's "show the catalog" button. */
class ItemEmptyCatalogBinding(private val rootView: View, val btnShowCatalog: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemEmptyCatalogBinding(view, view.findViewById<Button>(R.id.btn_show_catalog)!!)
    }
}

/** toolbar_search: back card, search card with its field, scan button. */
class ToolbarSearchBinding(
    private val rootView: LinearLayout,
    val cardBack: CardView,
    val cardSearch: CardView,
    val etSearch: EditText,
    val imButtonScan: ImageButton,
    val layToolbar: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarSearchBinding(
            view as LinearLayout, view.findViewById<CardView>(R.id.card_back)!!, view.findViewById<CardView>(R.id.card_search)!!,
            view.findViewById<EditText>(R.id.et_search)!!, view.findViewById<ImageButton>(R.id.im_button_scan)!!, view
        )
    }
}
