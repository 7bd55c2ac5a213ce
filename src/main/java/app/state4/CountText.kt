package app.state4

import android.content.Context
import androidx.annotation.PluralsRes

/**
 * A count shown through a plurals resource (the products count of the totals), formatted with the
 * count when shown.
 */
data class CountText(@PluralsRes val resId: Int, val count: Int) : TextValue2() {

    override fun resolve(context: Context): CharSequence =
        context.resources.getQuantityString(resId, count, count)
}
