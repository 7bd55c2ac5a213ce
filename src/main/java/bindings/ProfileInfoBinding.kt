package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.text_field.TextFieldView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** The views of layout fragment_profile_info that ProfileInfoFragment binds. */
class ProfileInfoBinding(
    private val rootView: LinearLayout,
    val btnSave: ButtonView,
    val coverGender: View,
    val etEmail: TextInputEditText,
    val etGender: TextInputEditText,
    val etName: TextInputEditText,
    val etPhone: TextInputEditText,
    val infoBanner: AppCompatImageView,
    val infoBannerClose: AppCompatImageView,
    val infoBannerContainer: FrameLayout,
    val logoutContainer: LinearLayout,
    val profileInfoTitle: AppCompatTextView,
    val scrollView: NestedScrollView,
    val switchNews: SwitchCompat,
    val switchReceipts: SwitchCompat,
    val tfBirthday: TextFieldView,
    val toolbar: ToolbarView,
    val tvDelete: AppCompatTextView,
    val tvEmailError: AppCompatTextView,
    val tvLogout: AppCompatTextView,
    val tvNameError: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
