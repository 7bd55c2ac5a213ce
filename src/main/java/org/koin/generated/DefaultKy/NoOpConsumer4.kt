/*
 * Text layout callback that does nothing with each TextLayoutResult it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object NoOpConsumer4 : (TextLayoutResult) -> Unit {
    override fun invoke(receiver: TextLayoutResult) {}
}
