/*
 * Calls the optional action with the target and its load value; a null action does nothing.
 */
package org.koin.generated.DefaultKy

internal class DeferredInvoke(
    private val action: ((BaseElement, Any?) -> Unit)?,
    private val target: BaseElement,
) : () -> Unit {
  override fun invoke() {
    val localAction1 = action
    localAction1?.invoke(target, target.load)
  }
}
