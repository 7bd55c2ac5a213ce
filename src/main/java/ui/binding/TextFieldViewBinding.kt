package ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of layout view_text_field inside a TextFieldView. */
class TextFieldViewBinding(
    private val rootView: View,
    val inputLayout: TextInputLayout,
    val inputField: TextInputEditText,
    val errorView: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
