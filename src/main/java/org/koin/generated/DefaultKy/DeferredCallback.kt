/*
 * Binds a nullable callback to two fixed arguments so it can be called later with none; a null
 * callback makes the call do nothing.
 */
package org.koin.generated.DefaultKy

class DeferredCallback(
    val callback: Function2<GalleryElementData, ClickData, Unit>?,
    val firstArg: GalleryElementData,
    val secondArg: ClickData
) : () -> Unit {
    override operator fun invoke() {
        callback?.let { callback ->
        return callback.invoke(firstArg, secondArg)
        }
    }
}
