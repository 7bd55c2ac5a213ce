package util

import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonUtilsTest {
    @Test
    fun priceFormatUsesTheGroupingSeparatorSetOnTheSymbols() {
        val symbols = DecimalFormatSymbols(Locale.US)
        val text = CommonUtils.formatDecimal(symbols, ' ', "###,###,##0.00", symbols, BigDecimal("1234567.5"))
        assertEquals("1 234 567.50", text)
    }

}
