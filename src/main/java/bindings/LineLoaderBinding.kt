package bindings

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The views of layout line_loader; layoutType tells which of the merged line-loader layouts it wraps. */
class LineLoaderBinding(
    private val rootView: FrameLayout,
    val filled: View,
    val spacer: View,
    val unfilled: View,
    val zeroPoint: View,
    val layoutType: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
