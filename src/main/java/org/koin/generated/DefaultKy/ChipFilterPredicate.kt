/*
 * Singleton predicate that accepts only FilterTarget instances; null and other values yield false.
 */
package org.koin.generated.DefaultKy

object ChipFilterPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is FilterTarget
}
