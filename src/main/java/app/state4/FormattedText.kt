package app.state4

import android.content.Context
import androidx.annotation.StringRes

/**
 * A string resource with format arguments, formatted when shown.
 */
class FormattedText(@StringRes val resId: Int, val args: Array<out Any?>) : TextValue2() {

    override fun resolve(context: Context): CharSequence = context.getString(resId, *args)

    override fun equals(other: Any?): Boolean =
        this === other || (other is FormattedText && other.resId == resId && other.args.contentEquals(args))

    override fun hashCode(): Int = 31 * resId + args.contentHashCode()
}
