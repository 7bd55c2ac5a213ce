/*
 * Stateless singleton text-layout callback that discards every TextLayoutResult it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object NoOpCallbackLambda : (TextLayoutResult) -> Unit {
    override fun invoke(receiver: TextLayoutResult) {
        // Intentionally empty
    }
}
