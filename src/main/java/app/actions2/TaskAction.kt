package app.actions2

import jivo.AppLog

/**
 * A deferred action that its caller creates as TaskAction(kind, target, argument) and runs through
 * invoke(); [kind] selects what is done with [target] and [argument].
 *
 * Kinds of callers that are not in the build yet (3 MainFlowCollector, 13 DataStoreDelegate: the
 * preferences file of its fileName, 15 MultiTypeAdapter, 26 CatalogActionHandler, 27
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
            // MultiTypeAdapter kind 4: a tapped address suggestion goes to the holder's presenter.
            20 -> (target as address.CatalogItemViewHolder).presenter.invoke(argument)
            else -> throw IllegalStateException("TaskAction: kind $kind has no action in the build")
        }
    }
}
