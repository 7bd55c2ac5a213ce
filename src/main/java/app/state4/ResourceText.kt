package app.state4

import android.content.Context
import androidx.annotation.StringRes

/**
 * A string resource, read from the context when shown.
 */
data class ResourceText(@StringRes val resId: Int) : TextValue2() {

    override fun resolve(context: Context): CharSequence = context.getString(resId)
}
