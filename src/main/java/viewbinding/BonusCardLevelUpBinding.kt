package viewbinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.line_loader.LineLoaderView

/**
 * The views of view_bonus_card_level_up that BonusCardInfoView binds; [root] is the view it was
 * inflated into.
 */
internal class BonusCardLevelUpBinding(
    val root: View,
    val button: ButtonView,
    val description: AppCompatTextView,
    val fromValue: AppCompatTextView,
    val icon: AppCompatImageView,
    val lineLoader: LineLoaderView,
    val needValue: AppCompatTextView,
    val title: AppCompatTextView,
    val valuesLayout: LinearLayoutCompat,
)
