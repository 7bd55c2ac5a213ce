package zg

import android.view.View
import com.quarovex.gorzdrav.R

/** The first card of the home screen: the app's name. */
class TopSection : RowSection() {
    override fun title(view: View): CharSequence = view.context.getString(R.string.app_name)
}
