package utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Shows a typed Russian phone number as "+7 (999) 123-45-67" while it is typed; formatPhone gives
 * the digits the API takes ("79991234567").
 */
class PhoneFormatter : TextWatcher {

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (editing) return
        val formatted = display(s.toString())
        if (formatted != s.toString()) {
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
        }
    }

    companion object {
        /** The number's digits with the country code 7 first (a leading 8 is the same trunk prefix). */
        fun formatPhone(phone: String): String {
            val digits = phone.filter { it.isDigit() }
            return when {
                digits.length == 11 && digits.startsWith("8") -> "7" + digits.drop(1)
                digits.length == 10 -> "7$digits"
                else -> digits
            }
        }

        /** The number as it is shown: "+7 (999) 123-45-67". */
        fun format(phone: String): String = display(phone)

        private fun display(text: String): String {
            var digits = text.filter { it.isDigit() }
            if (digits.isEmpty()) return ""
            if (digits[0] == '7' || digits[0] == '8') digits = digits.drop(1)
            digits = digits.take(10)
            val out = StringBuilder("+7")
            digits.forEachIndexed { i, c ->
                when (i) {
                    0 -> out.append(" (")
                    3 -> out.append(") ")
                    6, 8 -> out.append('-')
                }
                out.append(c)
            }
            return out.toString()
        }
    }
}
