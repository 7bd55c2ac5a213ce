package recipes

import android.view.View
import android.widget.TextView
import com.quarovex.clean.domain.models.Recipe
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The client's prescriptions, one row each (its name over its active ingredient): a tap sends the
 * active ingredient to [searchQueries], to search the products for it.
 */
class SearchState : Section<Recipe>(android.R.layout.simple_list_item_2) {

    private val queries = MutableSharedFlow<String>(extraBufferCapacity = 1)

    fun searchQueries(): Flow<String> = queries

    override fun bind(view: View, item: Recipe, position: Int) {
        view.requireViewById<TextView>(android.R.id.text1).text = item.name
        view.requireViewById<TextView>(android.R.id.text2).text = item.activeIngredient
        view.setOnClickListener { queries.tryEmit(item.activeIngredient) }
    }
}
