package app.store.models

import app.label.presentation.PricePresentationModel
import app.state4.FormattedText
import app.state4.TextValue
import app.state4.TextValue2
import product.model.PriceDomainModel
import ru.zenvenix.R
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Turns a product price into the texts of a price view: the price in roubles, the crossed-out
 * old price, the discount and the expiry text.
 */
class BadgeFactory {

    fun obtainPricePresentation(price: PriceDomainModel?): PricePresentationModel {
        if (price == null) return PricePresentationModel(TextValue2.EMPTY)
        return PricePresentationModel(
            value = rub(price.base),
            oldValue = price.crossed?.let { rub(it) },
            discount = price.discountPercent?.let {
                FormattedText(R.string.price_discount_percent, arrayOf<Any?>(format(it)))
            },
            expireText = price.expiring?.expireText?.let { TextValue(it) }
        )
    }

    private fun rub(value: Double) = FormattedText(R.string.price_rub, arrayOf<Any?>(format(value)))

    // Two decimals with a space between thousands, ".00" dropped: 1500.0 gives "1 500".
    private fun format(value: Double): String {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = ' '
        return DecimalFormat("###,###,##0.00", symbols).format(BigDecimal(value)).replace(".00", "")
    }
}
