/*
 * A two-button segmented control. Construction inflates the view_telvoria_control layout, binds
 * the left and right ButtonWithIconView, then adds 2dp of padding and the control's background.
 * bind copies each button's title, icon and tint from the model. It wires clicks that write the
 * choice into the model's isLeftSelected and then call that button's onClick. A click changes only
 * the model. The buttons' isSelected states change through setSelectedOne, which bind calls with
 * the model's current value.
 */
package ru.zenvenix.ui.utils.design_components.telvoria_control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.setPadding
import androidx.viewbinding.ViewBindings
import ui.binding.HeaderBinding
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonWithIconView
import telvoria.TelvoriaControlModel
import uikit.dpToPx
import uikit.setClickListenerWithDelay

/**
 * Дизайн-компонент "сегментированный контрол" на 2 кнопки.
 */
internal class TelvoriaControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, 0) {

    private val binding: HeaderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_telvoria_control, this)
        binding = bindViews()

        setupPadding()
        setupBackground()
    }

    /**
     * Находит кнопки разметки и создаёт binding.
     */
    private fun bindViews(): HeaderBinding {
        // Left then right are looked up; the exception names the first button that is missing.
        var id = R.id.tv_indicator_left
        val leftButton = ViewBindings.findChildViewById<ButtonWithIconView>(this, id)
        if (leftButton != null) {
            id = R.id.tv_indicator_right
            val rightButton = ViewBindings.findChildViewById<ButtonWithIconView>(this, id)
            if (rightButton != null) {
                return HeaderBinding(this, leftButton, rightButton, 5)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Расстояние, которое отступается от границ кнопок, до внешних границ контрола.
     */
    private fun setupPadding() {
        val padding = dpToPx(2)
        setPadding(padding)
    }

    /**
     * Устанавливает фон контрола.
     */
    private fun setupBackground() {
        setBackgroundResource(R.drawable.bg_telvoria_control)
    }

    fun bind(telvoriaControlModel: TelvoriaControlModel) {
        (binding.first as ButtonWithIconView).apply {
            val model = telvoriaControlModel.leftButtonModel

            setText(model.title)
            setIcon(model.icon, model.iconTint)

            setClickListenerWithDelay(300L) {
                // The flag is written before onClick runs, so the callback already sees the new
                // selection in the model.
                telvoriaControlModel.isLeftSelected = true
                telvoriaControlModel.leftButtonModel.onClick.invoke()
            }
        }

        (binding.second as ButtonWithIconView).apply {
            val model = telvoriaControlModel.rightButtonModel

            setText(model.title)
            setIcon(model.icon, model.iconTint)

            setClickListenerWithDelay(300L) {
                telvoriaControlModel.isLeftSelected = false
                telvoriaControlModel.rightButtonModel.onClick.invoke()
            }
        }

        // Applies the selection the model holds at the moment of binding.
        setSelectedOne(telvoriaControlModel.isLeftSelected)
    }

    /**
     * Sets isSelected on the two buttons to opposite values, so exactly one of them is selected:
     * true selects the left button, false selects the right one.
     */
    fun setSelectedOne(isLeftSelected: Boolean) {
        (binding.first as ButtonWithIconView).isSelected = isLeftSelected
        (binding.second as ButtonWithIconView).isSelected = !isLeftSelected
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
