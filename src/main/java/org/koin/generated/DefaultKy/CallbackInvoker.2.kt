package org.koin.generated.DefaultKy

import coroutine.ScopeHolder

/**
 * The scope is ignored; a null callback makes invoke do nothing.
 */
class CallbackInvoker(@JvmField val callback: (() -> Unit)?) : (ScopeHolder) -> Unit {
    override fun invoke(scope: ScopeHolder) {
        callback?.invoke()
    }
}
