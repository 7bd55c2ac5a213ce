package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

/**
 * Accepts any TextLayoutResult and does nothing with it.
 */
object NoOpConsumer2 : Function1<TextLayoutResult, Unit> {
    override fun invoke(layoutResult: TextLayoutResult) {
    }
}
