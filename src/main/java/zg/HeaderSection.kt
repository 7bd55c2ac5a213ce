package zg

import android.view.View

/** The title above a list section of the home screen. */
class HeaderSection(private val title: String?) : RowSection() {
    override fun title(view: View): CharSequence? = title
}
