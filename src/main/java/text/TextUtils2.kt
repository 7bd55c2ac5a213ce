package text

/**
 * Text helpers of the app's Java and Kotlin code: blank and empty checks, search and replace in a
 * char sequence, and the phone form the customer platform identifies a user by.
 */
object TextUtils2 {

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** A null text counts as empty. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun indexOf(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOf(string, startIndex, ignoreCase)

    /** As above; [defaults] is the caller's mask of arguments it left at their defaults, all given here. */
    @JvmStatic
    fun indexOf(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        text.indexOf(string, startIndex, ignoreCase)

    @JvmStatic
    fun trimString(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun startsWith(text: CharSequence, char: Char): Boolean = text.startsWith(char)

    @JvmStatic
    fun replaceRange(text: CharSequence, startIndex: Int, endIndex: Int, replacement: CharSequence): CharSequence =
        text.replaceRange(startIndex, endIndex, replacement)

    /** The phone's digits less the first [countryDigits] (the country code): "79990001122" gives "9990001122". */
    @JvmStatic
    fun normalizePhone(countryDigits: Int, digits: String): String = digits.drop(countryDigits)
}
