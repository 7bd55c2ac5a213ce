@file:JvmName("PriceText")

package app.checkout

import app.state4.FormattedText
import ru.zenvenix.R
import java.text.DecimalFormat

private val PriceFormat = DecimalFormat("0.##")

/** An amount as the price text of the checkout rows and bonus progress ("%s ₽", up to two decimals). */
fun priceText(value: Double): FormattedText = FormattedText(R.string.format_price_rub, arrayOf<Any?>(PriceFormat.format(value)))
