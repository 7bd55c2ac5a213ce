package zg

import android.view.View
import com.quarovex.gorzdrav.R

/** A card that opens the catalogue's categories (a tap anywhere on it). */
class CategoriesSection : RowSection() {
    override fun title(view: View): CharSequence = view.context.getString(R.string.home_categories)
    override fun text(view: View): CharSequence = view.context.getString(R.string.home_categories_text)
}
