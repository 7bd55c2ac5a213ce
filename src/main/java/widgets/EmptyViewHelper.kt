package widgets

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.quarovex.gorzdrav.R

/** Fills an empty-state view (one holding an ImageView `image`). */
class EmptyViewHelper(private val emptyView: View) {

    fun setImage(@DrawableRes image: Int) {
        emptyView.requireViewById<ImageView>(R.id.image).setImageResource(image)
    }
}
