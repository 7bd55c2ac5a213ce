/*
 * Wraps a Kotlin function as an ActivityResultCallback, and each result is passed straight to that
 * function.
 */
package org.koin.generated.DefaultKy

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

class FunctionCallbackAdapter(
    handler: (ActivityResult?) -> Unit
) : ActivityResultCallback<ActivityResult>, FunctionAdapter {
    val function: (ActivityResult?) -> Unit = handler

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when their wrapped functions are equal, which keeps equals consistent
     * with hashCode. Any object that is not both an ActivityResultCallback and a FunctionAdapter
     * is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onActivityResult(result: ActivityResult) {
        function.invoke(result)
    }
}
