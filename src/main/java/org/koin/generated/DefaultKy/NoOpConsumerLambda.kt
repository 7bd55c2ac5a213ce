package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

// Accepts the value and deliberately does nothing with it
object NoOpConsumerLambda : (TextLayoutResult) -> Unit {
    /**
     * As an object it gives every caller the same instance.
     */
    override fun invoke(state: TextLayoutResult) {}
}
