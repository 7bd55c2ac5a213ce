/*
 * Continuation for a suspended applyCoupon call on a SwitchingCollector. On resume it records the
 * outcome and calls applyCoupon again, passing itself so the call can continue.
 */
package app.cart

import app.search.SwitchingCollector
import app.domain.checkout.Cart
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckoutContinuation(val function: SwitchingCollector, request: Continuation<Any?>?) : ContinuationImpl(request) {

    var value: Any? = null
    var owner: CartViewModel2? = null
    var request: Cart? = null
    var result: Any? = null
    var resultState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the whole Result wrapper here, not an unwrapped value.
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function.
        resultState = resultState or Int.MIN_VALUE
        return function.applyCoupon(null, this)
    }
}
