/*
 * Binds an item to a two-argument click callback, giving a one-argument handler; a null callback
 * makes every call a no-op.
 */
package org.koin.generated.DefaultKy

internal class ActionInvoker(
    private val callback: ((ELKUserInfo, ClickData) -> Unit)?,
    private val item: ELKUserInfo
) : (ClickData) -> Unit {
    override fun invoke(clickData: ClickData) {
        callback?.invoke(item, clickData)
    }
}
