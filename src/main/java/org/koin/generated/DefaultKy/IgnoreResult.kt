/*
 * Singleton callback that accepts any value, including null, and discards it.
 */
package org.koin.generated.DefaultKy

internal object IgnoreResult : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
	}
}
