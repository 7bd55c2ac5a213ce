/*
 * Toggle-style button that inflates a rounded container with an icon and a label, then reads its
 * text, icon and starting selection from XML attributes. It repaints the background, text color
 * and icon tint whenever the selection or the appearance changes. Each color comes from
 * ButtonAppearance when that value is non-null, otherwise from a color resource. Callers change
 * state through setSelectedState and setAppearance, and both of them call updateColors.
 */
package ru.zenvenix.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.f_2
import androidx.core.content.ContextCompat
import listeners.SelectedChangeListener
import ru.zenvenix.R
import style.ButtonAppearance
import utils.ViewHelper

internal class SelectableButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val container: LinearLayout
    private val iconView: ImageView
    private val textView: TextView

    private var isSelected: Boolean = false

    /**
     * Declared above init so it is already assigned when init calls updateColors.
     */
    private var appearance: ButtonAppearance = ButtonAppearance(null, null, null, null, null, null)

    private var selectedChangeListener: SelectedChangeListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_selectable_button, this, true)
        container = findViewById(R.id.container)
        iconView = findViewById(R.id.icon)
        textView = findViewById(R.id.text)
        // Making the children non-clickable leaves taps to the container, which carries the click
        // action.
        iconView.isClickable = false
        iconView.isFocusable = false
        textView.isClickable = false
        textView.isFocusable = false

        // The views must be bound before this point because the setters below use them; the
        // TypedArray is recycled in finally so it is released even if reading an attribute throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SelectableButtonView, 0, 0).apply {
            try {
                setText(getString(R.styleable.SelectableButtonView_btnText).orEmpty())
                // A resource id of 0 means the attribute is absent, so no icon is set in that
                // case.
                getResourceId(R.styleable.SelectableButtonView_buttonIcon, 0).takeIf { it != 0 }?.let { setIcon(it) }
                setSelectedState(getBoolean(R.styleable.SelectableButtonView_isSelectedState, false))
            } finally {
                recycle()
            }
        }
        ViewHelper.setOnClickAction(
            container,
            f_2(this, 17),
        )
        updateColors()
    }

    private fun updateColors() {
        // Each color takes the appearance value when it is non-null, else the matching resource;
        // for example, a selected button with a null selectedBackground uses
        // home_delivery_button_selected_bg.
        val backgroundColor = if (isSelected) (appearance.selectedBackground
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_selected_bg)) else (appearance.unselectedBackground
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_unselected_bg))
        // If the drawable cannot be loaded, the background becomes null.
        container.background =
            ContextCompat.getDrawable(context, R.drawable.bg_round_12)?.also { it.setTint(backgroundColor) }

        val textColor = if (isSelected) appearance.selectedText
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_selected_text) else appearance.unselectedText
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_unselected_text)
        val iconColor = if (isSelected) appearance.selectedIcon
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_selected_icon) else appearance.unselectedIcon
            ?: ContextCompat.getColor(context, R.color.home_delivery_button_unselected_icon)
        textView.setTextColor(textColor)
        // SRC_IN replaces the icon's color with iconColor while keeping its alpha, and the filter
        // stays on the view, so an icon set later through setIcon gets the same tint.
        iconView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    }

    fun setAppearance(appearance: ButtonAppearance) {
        this.appearance = appearance
        updateColors()
    }

    fun setOnSelectedChangeListener(listener: SelectedChangeListener) {
        selectedChangeListener = listener
    }

    fun setSelectedState(selectedState: Boolean) {
        isSelected = selectedState
        updateColors()
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setIcon(iconRes: Int) {
        iconView.setImageResource(iconRes)
    }
}
