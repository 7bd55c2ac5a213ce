package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ru.zenvenix.ui.utils.design_components.button.ButtonView

/** The views of layout fragment_greetings_city_selection that GreetingsCitySelectionFragment binds. */
class GreetingsBinding(
    private val rootView: ConstraintLayout,
    val chooseCityButton: ButtonView,
    val confirmButton: ButtonView,
    val currentCityNameTextView: AppCompatTextView,
    val currentCityTextView: AppCompatTextView,
    val logoImageView: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
