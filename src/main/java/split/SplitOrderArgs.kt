package split

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the split-order sheet: the store whose stock would be split ("storeId", required). */
class SplitOrderArgs private constructor(val storeId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("storeId", storeId) }

    class Builder(private val storeId: String) {
        fun build(): SplitOrderArgs = SplitOrderArgs(storeId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplitOrderArgs {
            require(bundle.containsKey("storeId")) { "Required argument \"storeId\" is missing and does not have an android:defaultValue" }
            return SplitOrderArgs(requireNotNull(bundle.getString("storeId")) { "Argument \"storeId\" is marked as non-null but was passed a null value." })
        }
    }
}
