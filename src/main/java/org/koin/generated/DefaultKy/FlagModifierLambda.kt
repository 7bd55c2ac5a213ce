/*
 * Composable callable that draws the held spacer's RenderIndicator each time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

class FlagModifierLambda(val spacer: ELKSpacer, val flags: Int) {

    @Composable
    operator fun invoke(): Unit = spacer.RenderIndicator()
}
