/*
 * Adapts stored callbacks to two function types. The three-argument constructor binds an item and
 * model for invoke(), while the one-argument constructor sets only scopeCallback for
 * invoke(scope).
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.KeyboardActionScope as ScopeHolder

class CallbackInvoker private constructor(
  private val callback: ((ActionPayload, ElementModel) -> Unit)?,
  private val item: ActionPayload?,
  private val model: ElementModel?,
  @JvmField val scopeCallback: (() -> Unit)?
) : () -> Unit, (ScopeHolder) -> Unit {

  constructor(
    callback: ((ActionPayload, ElementModel) -> Unit)?,
    item: ActionPayload,
    model: ElementModel
  ) : this(callback, item, model, null)

  constructor(callback: (() -> Unit)?) : this(null, null, null, callback)

  override fun invoke() {
    // item and model are null only after the single-callback constructor, which also leaves
    // callback null, so the !! is never reached then.
    this.callback?.let { it(item!!, model!!) }
  }

  override fun invoke(scope: ScopeHolder) {
    scopeCallback?.invoke()
  }
}
