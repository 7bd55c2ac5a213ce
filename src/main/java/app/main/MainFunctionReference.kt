/*
 * Wraps a bound function reference whose invoke casts its single argument and forwards it to a
 * method on the receiver, chosen by kind. Kind 1 passes a selection result to
 * ProductCollectionViewModel and kind 5 passes a BonusEvent to PromoViewModel; any other kind
 * throws IllegalStateException through error().
 */
package app.main

import app.bonus2.BonusEvent
import app.bonus2.PromoViewModel
import app.productselection.ui.ProductCollectionViewModel
import app.productselection.ui.ProductSelectionBase
import kotlin.jvm.internal.FunctionReferenceImpl

class MainFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            1 -> (receiver as ProductCollectionViewModel).onSelectionResult(o as ProductSelectionBase)
            5 -> (receiver as PromoViewModel).handleAction(o as BonusEvent)
            // Kinds 0, 2-4 and 6 and up are in MainFunctionReference.2.kt (kept out).
            else -> error("MainFunctionReference: kind $kind is in MainFunctionReference.2.kt")
        }
        // The forwarded method's result is dropped and Unit is returned, as the (Any?) -> Any?
        // type needs.
        return Unit
    }
}
