/*
 * Shows a row with an optional icon and a title, both taken from XML attributes when the view is
 * created. init inflates the layout and requires the chevron, icon and title views. It then stores
 * the icon and title in a HeaderBinding, whose first and second slots setIcon and setTitle later
 * read.
 */
package ru.zenvenix.ui.utils.design_components.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ui.binding.HeaderBinding
import app.state4.TextValue
import app.state4.TextValue2
import app.state4.UiUtils
import ru.zenvenix.R
import feedback.ui.ComponentAdapter
import views.ViewLookup

class LargeRowChevronStyleView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    private val binding: HeaderBinding

    /**
     * A resource ID of 0 hides the icon with GONE instead of loading it; any other ID makes the
     * icon VISIBLE and sets the image.
     */
    fun setIcon(iconRes: Int) {
        val ivIcon = binding.first as ImageView
        if (iconRes != 0) {
            ivIcon.visibility = VISIBLE
            ivIcon.setImageResource(iconRes)
        } else {
            ivIcon.visibility = GONE
        }
    }

    fun setTitle(title: TextValue2) {
        (binding.second as TextView?)!!.text = title.resolve(this.context)
    }

    init {
        // 2. Надуваем вью
        LayoutInflater.from(context).inflate(R.layout.view_large_row_chevron_style, this)

        // 3. Находим вью
        val ivChevron = ViewLookup.findChildViewById(this, R.id.iv_arrow_right) as ImageView?
        val ivIcon = ViewLookup.findChildViewById(this, R.id.iv_icon) as ImageView?
        val tvTitle = ViewLookup.findChildViewById(this, R.id.tv_title) as TextView?

        // 4. Валидация с детальным выводом ошибки
        if (ivChevron == null || ivIcon == null || tvTitle == null) {
            // Reports the first missing view in check order: iv_arrow_right, then iv_icon, then
            // tv_title.
            val missingId = if (ivChevron == null) R.id.iv_arrow_right
            else if (ivIcon == null) R.id.iv_icon
            else R.id.tv_title

            ComponentAdapter.throwNullPointer("Missing required view with ID: " + getResources().getResourceName(missingId))
        }

        // Привязываем ViewBinding вручную
        binding = HeaderBinding(this, ivIcon, tvTitle, 4)

        // 5. Читаем настройки из attrs.xml
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.LargeRowChevronStyleView, 0, 0)
        try {
            // Устанавливаем стандартные отступы для Large через наш UiUtils
            setPadding(
                UiUtils.dpToPx(12), UiUtils.dpToPx(16),
                UiUtils.dpToPx(12), UiUtils.dpToPx(16)
            )

            // Заголовок
            val titleText = a.getString(R.styleable.LargeRowChevronStyleView_title)
            // A missing title attribute becomes an empty title, and a missing icon attribute
            // yields 0, which setIcon turns into a hidden icon.
            val title = if (titleText != null) titleText else ""
            val iconResId = a.getResourceId(R.styleable.LargeRowChevronStyleView_icon, 0)
            setTitle(TextValue(title))
            setIcon(iconResId)
        } finally {
            // The TypedArray is recycled in finally, so it is released even when setTitle or
            // setIcon throws.
            a.recycle()
        }
    }
}
