package loading

import callback.Callback

/**
 * What runs after a store load, picked by kind. Kind 25: nothing more; the loaded stores reach
 * the screen through the repository's flow.
 */
class LoadingCallback(private val kind: Int) : Callback<Any> {
    override fun onResult(result: Any) = Unit
}
