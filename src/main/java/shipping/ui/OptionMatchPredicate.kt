/*
 * Checks whether a holder's text equals the text of its latest layout input. Kinds 0 and 1 behave
 * the same way: a null holder gives false, and otherwise they build a kind 2 predicate on the same
 * holder and return its Boolean. Any other kind reads the holder directly and throws if it is
 * null.
 */
package shipping.ui

class OptionMatchPredicate(val holder: TextLayoutHolder?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return if (this.kind != 0) {
            if (this.kind != 1) {
                // True when the laid-out text is the holder's current text.
                val holder = this.holder!!
                val text = holder.text
                val result = holder.layoutResult.value
                text == result?.layoutInput?.text
            } else {
                val holder = this.holder
                if (holder != null) {
                    OptionMatchPredicate(holder, 2).invoke() as Boolean
                } else {
                    false
                }
            }
        } else {
            val holder = this.holder
            if (holder != null) {
                OptionMatchPredicate(holder, 2).invoke() as Boolean
            } else {
                false
            }
        }
    }
}
