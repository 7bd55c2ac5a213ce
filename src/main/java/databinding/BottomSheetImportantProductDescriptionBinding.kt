package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView

/** The binding of bottom_sheet_important_product_description (FenneLioDescriptionBottomSheet). */
class BottomSheetImportantProductDescriptionBinding private constructor(
    val root: ScrollView,
    val button: ButtonView,
    val description: AppCompatTextView,
    val footnotesContainer: LinearLayout,
    val header: AppCompatTextView,
    val image: AppCompatImageView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetImportantProductDescriptionBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_important_product_description, parent, false)
            if (attachToParent) parent?.addView(root)
            return BottomSheetImportantProductDescriptionBinding(
                root as ScrollView,
                find(root, R.id.button),
                find(root, R.id.description),
                find(root, R.id.footnotes_container),
                find(root, R.id.header),
                find(root, R.id.image),
            )
        }

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
