/*
 * Returns the entry's value if it is an ELKRoot, otherwise null.
 */
package org.koin.generated.DefaultKy

internal object MapEntryValueExtractor : (Map.Entry<Any?, Any?>) -> ELKRoot? {
    override fun invoke(entry: Map.Entry<Any?, Any?>): ELKRoot? {
        return entry.value as? ELKRoot
    }
}
