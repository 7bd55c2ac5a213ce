/*
 * Pointer-input modifier node that notes once it has been measured and, while handling input, runs
 * two coroutine jobs side by side. offsetOrNull translates the provider's bounds by the left and
 * top that its own configurator reports for the given configurator. It returns null if either node
 * is detached, the gate is not yet measured, or the provider gives null.
 */
package app.ui2

import app.gate.GateDelegate
import app.geometry.Bounds
import app.lazylayout.BoundsLambda
import app.search.ActionSuspendLambda
import app.search.InjectionLambda
import app.ui.input.PointerInputHandler
import app.ui.transform.TransformModifierNode
import app.layout.WebViewConfigurator
import app.layout.LayoutAwareNode
import app.layout.BitmapCache
import app.ui.transform.PointerEventData
import app.cart.ResumableStateLambda
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProductGate : TransformModifierNode(), PointerInputHandler, LayoutAwareNode {
    lateinit var delegate: GateDelegate
    /**
     * Stays false until the first onMeasured call, and offsetOrNull returns null until then.
     */
    private var hasLayout = false

    override fun onMeasured(eventData: PointerEventData) {
        hasLayout = true
    }

    override suspend fun handleInput(configurator: WebViewConfigurator, provider: InjectionLambda) {
        val boundsLambda = BoundsLambda(this, configurator, provider, 3)
        // coroutineScope returns only after both launched jobs finish; a failure in either cancels
        // the other.
        coroutineScope {
            launch(block = ActionSuspendLambda(this@ProductGate, configurator, provider, 22))
            launch(block = ResumableStateLambda(this@ProductGate, boundsLambda, 6))
        }
    }

    override val shouldInterceptPointer: Boolean
        get() = false

    companion object {
        fun offsetOrNull(gate: ProductGate, configurator: WebViewConfigurator, provider: InjectionLambda): Bounds? {
            if (!gate.isAttached || !gate.hasLayout) return null
            val own = BitmapCache.requireConfigurator(gate)
            if (!configurator.node().isAttached) return null
            val rect: Bounds = provider() ?: return null
            val childBounds = own.boundsOf(configurator, false)
            // left and top packed into one long: high 32 bits x, low 32 bits y
            return rect.translate((childBounds.left.toRawBits().toLong() shl 32) or (childBounds.top.toRawBits().toLong() and 4294967295L))
        }
    }
}
