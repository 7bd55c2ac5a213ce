package cart

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The row that tells how many prescriptions the client has; a tap comes out of [recipesClicks]. */
class RecipesAdapter : RowAdapter(R.layout.item_cart_recipes) {

    private val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val recipesClicks: Flow<Unit> = clicks

    private var count = 0

    fun setCount(count: Int) {
        this.count = count
        notifyDataSetChanged()
    }

    override fun bind(view: View) {
        (view as TextView).text = view.resources.getQuantityString(R.plurals.format_cart_recipes, count, count)
        view.setOnClickListener { clicks.tryEmit(Unit) }
    }
}
