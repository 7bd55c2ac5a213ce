/*
 * A bonus amount label. init picks the size of the end bonus icon from the bonusType attribute.
 * setBonusValue either hides the view or shows the formatted amount with a sign and a background
 * tint chosen by sign.
 */
package ru.zenvenix.ui.utils.design_components.label

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.zenvenix.R
import uiutils.dpToPx
import uiutils.setDrawables

class BonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BonusView, 0, 0).apply {
            try {
                // bonusType 0, which is also the default when the attribute is absent, gives a 14
                // dp icon and 1 gives 12 dp. Any other value sets no icon.
                when (getInteger(R.styleable.BonusView_bonusType, 0)) {
                    0 -> setDrawable(dpToPx(14))
                    1 -> setDrawable(dpToPx(12))
                }
            } finally {
                recycle()
            }
        }
    }

    private fun setDrawable(size: Int) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_bonus)!!
        // The drawable's bounds are fixed to size by size before it is handed to setDrawables.
        drawable.setBounds(0, 0, size, size)
        setDrawables(end = drawable)
    }

    fun setBonusValue(bonus: Double?) {
        // Both null and zero hide the view, and a later call with a non-zero value is needed to
        // show it again.
        if (bonus == null || bonus == 0.0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        val backgroundColorId = if (bonus >= 0.0) R.color.bonus_positive_bg else R.color.bonus_negative_bg

        // Разделитель тысяч — пробел, нулевая дробная часть отбрасывается
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = ' '
        // For example, 1234567.0 formats as "1 234 567.00" and the replace leaves "1 234 567",
        // while 12.5 stays "12.50".
        val formattedBonus = DecimalFormat("###,###,##0.00", symbols)
            .format(BigDecimal(bonus))
            .replace(".00", "")

        // Only positive amounts are wrapped in the positive_value string. A negative amount keeps
        // the formatter's minus sign, so -30.0 shows as "-30".
        val bonusText = if (bonus > 0.0) {
            context.getString(R.string.positive_value, formattedBonus)
        } else {
            formattedBonus
        }

        backgroundTintList = ContextCompat.getColorStateList(context, backgroundColorId)
        text = bonusText
    }
}
