package ui.binding

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** The views of fragment_code_confirm that CodeConfirmFragment binds (it looks them up itself). */
class MultiStateBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnHidePolicy: AppCompatImageView,
    @JvmField val btnNewCode: ButtonView,
    @JvmField val code1: ItemCardBinding,
    @JvmField val code2: ItemCardBinding,
    @JvmField val code3: ItemCardBinding,
    @JvmField val code4: ItemCardBinding,
    @JvmField val etHiddenInput: AppCompatEditText,
    @JvmField val llPolicy: LinearLayout,
    @JvmField val toolbar: ToolbarView,
    @JvmField val tvDesc: AppCompatTextView,
    @JvmField val tvError: AppCompatTextView,
    @JvmField val tvSupportNumber: AppCompatTextView,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): View = root
}
