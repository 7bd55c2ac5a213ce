/*
 * Shows a promo row with a tinted sale icon, a title and a description, all configured from XML
 * attributes during init. init inflates the layout, checks three child views and builds a
 * FeedbackCheckButtonBinding. It then reads the title, description and rowStyle attributes.
 * setStyle maps the style to a pair of color resources, and applyColors tints fresh copies of the
 * background and icon drawables with them.
 */
package ru.zenvenix.ui.utils.design_components.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.FeedbackCheckButtonBinding
import app.state4.TextValue
import app.state4.TextValue2
import app.state4.UiUtils
import androidx.core.content.ContextCompat
import logging.Logger
import app.ui.models.Order
import app.ui.models.RowModel
import ru.zenvenix.R
import feedback.ui.ComponentAdapter
import views.ViewLookup

class PromoRowMediumView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {
    private val binding: FeedbackCheckButtonBinding

    /**
     * Writes to the binding's title slot, while setDescription writes to the separator slot.
     */
    private fun setTitle(title: TextValue2?) {
        (binding.title as TextView?)!!.text = title!!.resolve(this.context)
    }

    /**
     * FIRST and SECOND each select an icon color and a background color; any other Order value is
     * only reported to Logger and leaves the current colors.
     */
    private fun setStyle(value: Order) {
        when (value) {
            Order.SECOND -> applyColors(
                R.color.icon_color_promo_row_style_2,
                R.color.bg_promo_row_style_2
            )

            Order.FIRST -> applyColors(
                R.color.icon_color_promo_row_style_1,
                R.color.bg_promo_row_style_1
            )

            else -> {
                Logger.reportUnexpected()
            }
        }
    }

    /**
     * mutate gives each call its own drawable state, so tinting the background or icon here does
     * not recolor other views that load the same drawable resources. If a drawable resource
     * returns null, the ?. calls pass null to background or setImageDrawable.
     */
    fun applyColors(iconColor: Int, backgroundColor: Int) {
        // 1. Настраиваем фон
        val bgDrawable =
            ContextCompat.getDrawable(this.context, R.drawable.bg_promo_row_view)
                ?.mutate()
        val finalBgColor = ContextCompat.getColor(this.context, backgroundColor)
        bgDrawable?.setTint(finalBgColor)

        (binding.root as PromoRowMediumView?)!!.background = bgDrawable

        // 2. Настраиваем иконку
        val iconDrawable =
            ContextCompat.getDrawable(this.context, R.drawable.ic_sale)
                ?.mutate()
        val finalIconColor = ContextCompat.getColor(this.context, iconColor)
        iconDrawable?.setTint(finalIconColor)

        (binding.icon as ImageView?)!!.setImageDrawable(iconDrawable)
    }

    private fun setDescription(description: TextValue2?) {
        (binding.separator as TextView?)!!.text = description!!.resolve(this.context)
    }

    fun setup(model: RowModel) {
        throw NullPointerException()
    }

    init {
        // 1. Надуваем вью через LayoutInflater
        LayoutInflater.from(context).inflate(R.layout.view_promo_row_medium, this)

        // 2. Находим все вью по ID
        val ivIcon = ViewLookup.findChildViewById(this, R.id.iv_icon) as ImageView?
        val tvDescription = ViewLookup.findChildViewById(this, R.id.tv_description) as TextView?
        val tvTitle = ViewLookup.findChildViewById(this, R.id.tv_title) as TextView?

        // 3. Защитный блок валидации (Null-Safety)
        if (ivIcon == null || tvDescription == null || tvTitle == null) {
            // Reports the first missing view in check order: iv_icon, then tv_description, then
            // tv_title.
            val missingId =
                if (ivIcon == null) R.id.iv_icon else if (tvDescription == null) R.id.tv_description else R.id.tv_title

            ComponentAdapter.throwNullPointer("Missing required view with ID: " + getResources().getResourceName(missingId))
        }

        // 4. Привязываем ViewBinding вручную
        binding = FeedbackCheckButtonBinding(this, ivIcon, tvDescription, tvTitle, 5)

        // 5. Читаем атрибуты из XML вашей кастомной верстки
        val style = Order.FIRST
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PromoRowView, 0, 0)

        try {
            setPadding(
                UiUtils.dpToPx(12), UiUtils.dpToPx(16),
                UiUtils.dpToPx(12), UiUtils.dpToPx(16)
            )

            // Заголовок
            var t = array.getString(R.styleable.PromoRowView_title)
            if (t == null) {
                t = ""
            }
            // Title and description are applied only when non-empty, so an absent attribute keeps
            // the text the layout defines.
            if (t.length > 0) {
                setTitle(TextValue(t))
            }

            // Описание
            val d = array.getString(R.styleable.PromoRowView_description)
            val desc = if (d != null) d else ""
            if (desc.length > 0) {
                setDescription(TextValue(desc))
            }

            // Кастомный перечисленный Enum стиля
            when (array.getInteger(R.styleable.PromoRowView_rowStyle, 0)) {
                // rowStyle 0, which is also the default when the attribute is missing, applies
                // FIRST, and 1 applies SECOND, for example icon_color_promo_row_style_2 on
                // bg_promo_row_style_2. Any other number calls no setStyle and keeps the layout's
                // own background and icon.
                0 -> setStyle(style)
                1 -> setStyle(Order.SECOND)
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even when setTitle,
            // setDescription or setStyle throws.
            array.recycle()
        }
    }
}
