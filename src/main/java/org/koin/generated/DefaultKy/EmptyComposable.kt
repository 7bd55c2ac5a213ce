/*
 * Supplies a BoxScope content slot that draws nothing when invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object EmptyComposable {
    @Composable
    operator fun BoxScope.invoke() {
    }
}
