/*
 * Accepts a CallbackResult and does nothing with it, so every result is discarded.
 */
package org.koin.generated.DefaultKy

import callback.CallbackResult

object DiscardHandler2 : (CallbackResult) -> Unit {

    override fun invoke(result: CallbackResult) {
    }
}
