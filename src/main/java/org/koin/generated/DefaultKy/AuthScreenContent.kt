/*
 * Column content that lets the composer skip when nothing changed, and otherwise renders
 * AuthScreen with 300L and an AuthCallbackLambda wrapping the held handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class AuthScreenContent(
    @JvmField val handler: AuthHandler,
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    // Nothing changed and the composer may skip this group
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      AuthScreen(300L, AuthCallbackLambda(handler), composer, 6, 0)
    }
  }
}
