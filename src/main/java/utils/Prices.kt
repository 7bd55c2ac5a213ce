package utils

import android.content.Context
import com.quarovex.gorzdrav.R

/** An amount in roubles as the screens show it: 1234.5 gives "1 234,50 ₽" (kopecks only when there are any). */
fun formatPrice(amount: Double, context: Context): String {
    val number = java.text.NumberFormat.getNumberInstance(java.util.Locale("ru")).apply {
        minimumFractionDigits = if (amount % 1.0 == 0.0) 0 else 2
        maximumFractionDigits = 2
    }.format(amount)
    return context.getString(R.string.format_price_rub, number)
}
