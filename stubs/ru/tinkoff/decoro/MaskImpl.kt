// Stand-in for the decoro input-mask library (ru.tinkoff.decoro:decoro, served by no registry here):
// only the members the project calls. A mask is a row of slots; each slot takes one character that it
// accepts (a digit slot) or holds a fixed character; a non-terminated mask repeats its last slot for
// input past the end.
package ru.tinkoff.decoro

/** One place of a mask: [fixed] when it holds a set character, else the characters [accepts] lets in. */
class Slot(val fixed: Char?, val accepts: (Char) -> Boolean)

class MaskImpl private constructor(private val slots: Array<Slot>, private val terminated: Boolean) {

    /** [input] laid through the mask: fixed characters put in place, rejected characters dropped. */
    fun format(input: CharSequence): String {
        val out = StringBuilder()
        var index = 0
        for (c in input) {
            var slot = slotAt(index) ?: break
            while (slot.fixed != null && slot.fixed != c) {
                out.append(slot.fixed); index++
                slot = slotAt(index) ?: return out.toString()
            }
            if (slot.fixed == c || slot.accepts(c)) {
                out.append(c); index++
            }
        }
        return out.toString()
    }

    private fun slotAt(index: Int): Slot? = when {
        index < slots.size -> slots[index]
        terminated || slots.isEmpty() -> null
        else -> slots.last()
    }

    companion object {
        @JvmStatic
        fun createNonTerminated(slots: Array<Slot>) = MaskImpl(slots, terminated = false)

        @JvmStatic
        fun createTerminated(slots: Array<Slot>) = MaskImpl(slots, terminated = true)
    }
}
