package observers

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to a function; kind names the function's use
 * (3: the store selection view model's filter and store sources).
 */
class ObserverAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
