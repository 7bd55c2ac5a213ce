package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import catalogmodel.CatalogData
import ru.zenvenix.R

/**
 * The catalog's sort choices as a single-choice dialog (the selected one checked); a choice closes it and goes to
 * [onSelected].
 */
fun showSortDialog(context: Context, choices: List<*>, onSelected: (CatalogData.Sort) -> Unit) {
    val items = choices.filterIsInstance<CatalogData.Sort>()
    AlertDialog.Builder(context)
        .setTitle(R.string.catalog_sort)
        .setSingleChoiceItems(items.map { it.title }.toTypedArray(), items.indexOfFirst { it.isSelected }) { dialog, which ->
            dialog.dismiss()
            onSelected(items[which])
        }
        .show()
}
