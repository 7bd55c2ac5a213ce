/*
 * Joins two modifiers into one chain, first then second. fold and toString visit first's elements
 * before second's. Equality depends on order, so swapped halves compare unequal.
 */
package app.ui.transform

internal class ChainedPipeline(val first: Modifier, val second: Modifier): Modifier{
    override fun <R> fold(initial: R, operation: (R, ModifierElement) -> R) = second.fold(initial = first.fold(initial,operation),operation)
    override fun matches(predicate: (ModifierElement) -> Boolean) = first.matches(predicate) && second.matches(predicate)

    override fun equals(other: Any?): Boolean =
            other is ChainedPipeline && first == other.first && second == other.second

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String =
            fold("", JoinItemsFunction).let { "[$it]" }
}
