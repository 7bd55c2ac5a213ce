package org.koin.generated.DefaultKy

class CallbackInvoker(
  private val callback: ((ActionPayload, ElementModel) -> Unit)?,
  private val item: ActionPayload,
  private val model: ElementModel
) : () -> Unit {
  /**
   * With a null callback, the click does nothing.
   */
  override fun invoke() {
    this.callback?.let { it(item, model) }
  }
}
