package format

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Formats amounts (bonuses, prices) with grouped thousands and at most two decimals: 1234.5 → "1 234,5". */
object AmountFormatter {

    fun format(amount: Double, context: Context): String {
        val symbols = DecimalFormatSymbols(Locale("ru")).apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        return DecimalFormat("#,##0.##", symbols).format(amount)
    }
}
