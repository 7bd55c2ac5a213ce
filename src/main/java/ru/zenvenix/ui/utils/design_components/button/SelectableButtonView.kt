/*
 * Toggle-style button of an icon and a label inside a rounded container whose colours depend on a
 * selected flag. Styled attributes set the starting text, icon and selection; later changes go
 * through the setters, and setSelectedState and setAppearance repaint through updateColors. Taps
 * on the container go through a delayed click helper; the listener stored by
 * setOnSelectedChangeListener is not called by this class's own setters.
 */
package ru.zenvenix.ui.utils.design_components.button

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.callbacks2.SwitchingThunk
import app.state4.UiUtils
import functions.SuspendFunction2
import androidx.core.content.ContextCompat
import ru.zenvenix.R
import ui.appearance.SelectableButtonAppearance

class SelectableButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val container: LinearLayout
    private val icon: ImageView
    private val label: TextView

    internal var selected: Boolean = false
    internal var listener: SuspendFunction2? = null
    private var appearance: SelectableButtonAppearance =
        SelectableButtonAppearance(null, null, null, null, null, null)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_selectable_button, this, true)
        // The !! makes construction throw at once if the layout lacks any of these ids.
        container = findViewById<LinearLayout>(R.id.container)!!
        icon = findViewById<ImageView>(R.id.icon)!!
        label = findViewById<TextView>(R.id.text)!!

        // Icon and label are neither clickable nor focusable so touches fall through to the
        // container, which holds the click listener.
        icon.isClickable = false
        icon.isFocusable = false

        label.isClickable = false
        label.isFocusable = false

        context.theme.obtainStyledAttributes(attrs, R.styleable.SelectableButtonView, 0, 0).apply {
            try {
                setText(getString(R.styleable.SelectableButtonView_btnText).orEmpty())
                // A 0 resource id means the attribute is unset, and whatever icon the layout gives
                // is kept.
                getResourceId(R.styleable.SelectableButtonView_buttonIcon, 0).takeIf { it != 0 }
                    ?.let { setIcon(it) }
                setSelectedState(getBoolean(R.styleable.SelectableButtonView_isSelectedState, false))
            } finally {
                recycle()
            }
        }

        UiUtils.setClickListenerWithDelay(container, 300L, { SwitchingThunk(this, 12)() })
        updateColors()
    }

    fun setAppearance(appearance: SelectableButtonAppearance) {
        this.appearance = appearance
        updateColors()
    }

    fun setOnSelectedChangeListener(listener: SuspendFunction2) {
        this.listener = listener
    }

    fun setSelectedState(selected: Boolean) {
        this.selected = selected
        updateColors()
    }

    fun setText(text: String) {
        label.text = text
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    private fun updateColors() {
        // Each colour uses the appearance value when it is non-null and otherwise the colour
        // resource for the current state.
        val bgColor = if (selected) appearance.selectedBackground
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_selected_bg)
        else appearance.unselectedBackground
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_unselected_bg)

        // The background drawable is fetched again on every repaint and then tinted with the
        // chosen colour.
        val bgDrawable = ContextCompat.getDrawable(context, R.drawable.bg_round_12)
        bgDrawable?.setTint(bgColor)

        container.background = bgDrawable

        val textColor = if (selected) appearance.selectedTextColor
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_selected_text)
        else appearance.unselectedTextColor
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_unselected_text)

        val iconColor = if (selected) appearance.selectedIconColor
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_selected_icon)
        else appearance.unselectedIconColor
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_unselected_icon)

        label.setTextColor(textColor)
        // SRC_IN keeps the icon's shape and alpha but replaces its colours with iconColor.
        icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    }
}
