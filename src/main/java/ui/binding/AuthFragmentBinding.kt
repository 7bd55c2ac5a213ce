package ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** The views of program A's fragment_auth that AuthFragment binds (it looks them up itself). */
class AuthFragmentBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnContinue: ButtonView,
    @JvmField val etInput: AppCompatEditText,
    @JvmField val frameInput: ConstraintLayout,
    @JvmField val icClearInput: AppCompatImageView,
    @JvmField val sberAuthButton: View,
    @JvmField val toolbar: ToolbarView,
    @JvmField val tvInputError: AppCompatTextView,
    @JvmField val tvPrivacyPolicy: AppCompatTextView,
    @JvmField val tvUserPolicy: AppCompatTextView,
    @JvmField val yandexAuthButton: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = root
}
