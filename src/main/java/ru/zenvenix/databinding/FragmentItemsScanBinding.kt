package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/**
 * Program A's binding of its scanner layout (fragment_items_scan_a; program B's fragment_items_scan is another
 * layout): the toolbar and the camera scanner.
 */
class FragmentItemsScanBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: ToolbarView,
    @JvmField val zxingBarcodeScanner: DecoratedBarcodeView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentItemsScanBinding {
            val root = inflater.inflate(R.layout.fragment_items_scan_a, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentItemsScanBinding = FragmentItemsScanBinding(
            root as LinearLayout,
            find(root, R.id.toolbar),
            find(root, R.id.zxing_barcode_scanner),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
