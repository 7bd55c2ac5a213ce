/*
 * Binds an owner and click data to a nullable callback, giving a no-argument click listener; a
 * null callback makes every call do nothing.
 */
package org.koin.generated.DefaultKy

internal class BoundCallback(
    private val callback: ((UserInfoMiniModel, ClickData) -> Unit)?,
    private val owner: UserInfoMiniModel,
    private val item: ClickData
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(owner, item)
    }
}
