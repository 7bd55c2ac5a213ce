package recipes

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.quarovex.clean.domain.models.Recipe
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The client's prescriptions (given as the ArrayList argument "ARG_RECIPES"): a tap on one sends
 * its active ingredient to [searchQueries], to search the products for it.
 */
class RecipesDialog : DialogFragment() {

    private val queries = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val searchQueries: Flow<String> = queries

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val recipes = requireArguments().let { BundleCompat.getParcelableArrayList(it, "ARG_RECIPES", Recipe::class.java) }.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_recipes)
            .setItems(recipes.map { it.name }.toTypedArray()) { _, which -> queries.tryEmit(recipes[which].activeIngredient) }
            .create()
    }

    companion object {
        const val TAG = "RecipesDialog"
    }
}
