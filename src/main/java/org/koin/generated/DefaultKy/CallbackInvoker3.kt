/*
 * Runs the optional callback with the stored ClickData; when the callback is null, invoking does
 * nothing.
 */
package org.koin.generated.DefaultKy

@Suppress("ktlint:standard:filename")
internal class CallbackInvoker3(
    val callback: ((ClickData) -> Unit)?,
    val value: ClickData,
) : () -> Unit{
    override fun invoke() {
        callback?.invoke(value)
    }
}
