package zg

import android.view.View
import com.quarovex.gorzdrav.R

/** A hint on how to search, with a button that takes it in and a close button. */
class HintSection : RowSection() {
    override fun text(view: View): CharSequence = view.context.getString(R.string.home_hint)
    override fun action(view: View): CharSequence = view.context.getString(R.string.button_ok)
    override fun close(view: View): CharSequence = view.context.getString(R.string.button_close)
}
