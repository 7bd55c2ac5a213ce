package utils

/**
 * Formats whole amounts with their digits grouped: with `groupSeparator(3, ' ')` 15000 gives
 * "15 000"; zero gives the [Builder.zeroValue] text.
 */
class PriceFormatter private constructor(
    private val zeroValue: String,
    private val groupSize: Int,
    private val separator: Char?,
) {

    fun format(value: Int): String {
        if (value == 0) return zeroValue
        val digits = Math.abs(value.toLong()).toString()
        val grouped = if (separator == null) digits else digits.reversed().chunked(groupSize).joinToString(separator.toString()).reversed()
        return if (value < 0) "-$grouped" else grouped
    }

    class Builder {
        private var zeroValue = "0"
        private var groupSize = 3
        private var separator: Char? = null

        fun zeroValue(text: String) = apply { zeroValue = text }
        fun groupSeparator(size: Int, separator: Char) = apply { groupSize = size; this.separator = separator }
        fun build() = PriceFormatter(zeroValue, groupSize, separator)
    }
}
