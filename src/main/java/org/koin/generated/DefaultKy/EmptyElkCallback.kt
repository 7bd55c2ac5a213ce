/*
 * A text-layout callback that discards every result it receives.
 */
package org.koin.generated.DefaultKy

object EmptyElkCallback : (androidx.compose.ui.text.TextLayoutResult) -> Unit {
    // Intentionally ignores the value
    override fun invoke(value: androidx.compose.ui.text.TextLayoutResult) {
    }
}
