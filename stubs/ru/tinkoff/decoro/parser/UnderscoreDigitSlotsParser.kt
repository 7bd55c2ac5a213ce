// Stand-in for the decoro input-mask library's slot parser (ru.tinkoff.decoro, served by no registry here):
// "_" is a digit slot, any other character a fixed one.
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.Slot

class UnderscoreDigitSlotsParser {

    fun parseSlots(pattern: CharSequence): Array<Slot> =
        pattern.map { c -> if (c == '_') Slot(null, Char::isDigit) else Slot(c) { it == c } }.toTypedArray()
}
