package app.state2

import androidx.lifecycle.n0_2
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
        n0_2<Any?>, FunctionAdapter {
    override fun a(o: Any?) {
        function.invoke(o)
    }

    /**
     * Two wrappers of the same function compare equal, and hashCode matches, so a new wrapper
     * finds an existing registration.
     */
    override fun equals(other: Any?): Boolean {
        if (other is n0_2<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
