package app.actions2

import androidx.lifecycle.lifecycleScope
import app.main.ErrorDetailsSaveLambda
import jivo.AppLog
import kotlinx.coroutines.launch
import ru.zenvenix.data.network.errors.ChangeCartErrorResponse
import ru.zenvenix.ui.main.MainActivity

/**
 * A deferred action that its caller creates as TaskAction(kind, target, argument) and runs through
 * invoke(); [kind] selects what is done with [target] and [argument].
 *
 * Kinds of callers that are not in the build yet (13 DataStoreDelegate: the
 * preferences file of its fileName, 26 CatalogActionHandler, 27
 * selnerex.ItemAdapter) join here with the classes they act on.
 */
class TaskAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // BaseApplication (chat setData): once the old push subscription is dropped, the new
            // widget id is stored, and the user token when one is given.
            21 -> {
                val userToken = target as String
                AppLog.storage.setWidgetId(argument as String)
                if (userToken.isNotBlank()) {
                    AppLog.storage.setUserToken(userToken)
                }
                Unit
            }
            // MainFlowCollector: "replace" in the cart-change error dialog hands the error's products to
            // the checkout navigator.
            3 -> (target as MainActivity).lifecycleScope.launch(
                block = ErrorDetailsSaveLambda(argument as ChangeCartErrorResponse.ErrorDetailsResponse, target)
            )
            // MultiTypeAdapter kind 4: a tapped address suggestion goes to the holder's presenter.
            20 -> (target as address.CatalogItemViewHolder).presenter.invoke(argument)
            // MultiTypeAdapter kind 3: a tapped row of the filter's check list goes to the adapter's handler.
            15 -> {
                val adapter = target as app.catalog.subcategory.MultiTypeAdapter
                val position = (argument as app.filter.checklist.CheckListViewHolder).bindingAdapterPosition
                (adapter.listener as filters.FilterHandler).invoke(adapter.currentList[position] as app.filter.checklist.CheckItem)
            }
            else -> throw IllegalStateException("TaskAction: kind $kind has no action in the build")
        }
    }
}
