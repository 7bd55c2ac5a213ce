package org.koin.generated.DefaultKy

internal class CallbackWrapper(
    private val callback: (() -> Unit)?,
) : (t6.f_2) -> Unit {
    /**
     * The state is never read; a null callback makes this a no-op.
     */
    override fun invoke(state: t6.f_2) {
        callback?.invoke()
    }
}
