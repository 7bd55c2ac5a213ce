package app.actions2

/**
 * A deferred action: [kind] selects what is done with [target] and [argument] (the callers create
 * it as TaskAction(kind, target, argument) and run it through invoke()).
 *
 * Each kind's work needs members of the class its caller hands in. Where that class is not in the
 * build yet, the branch throws UnsupportedOperationException and its comment says what it is to do
 * and which class it waits for.
 */
class TaskAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // MainFlowCollector: "replace" in the cart-conflict dialog (target MainActivity,
            // argument ChangeCartErrorResponse.ErrorDetailsResponse). Its products are to be force-
            // replaced in the cart (checkout3.ForceReplaceLambda posts forceReplaceToBundle), but no
            // MainActivity/view-model member that starts it is in the tree, and MainActivity is out.
            3 -> throw UnsupportedOperationException(
                "TaskAction 3: no MainActivity member starts the cart force-replace (ForceReplaceLambda)"
            )
            // DataStoreDelegate: the produceFile of the preferences store (target the application
            // Context, argument the delegate), i.e. filesDir/datastore/<delegate.fileName>.preferences_pb.
            13 -> throw UnsupportedOperationException(
                "TaskAction 13: waits for app.datastore.DataStoreDelegate (out of build) for its fileName"
            )
            // MultiTypeAdapter: a click on a check-list row (target the adapter, argument the
            // CheckListViewHolder) toggles that row through the adapter's listener.
            15 -> throw UnsupportedOperationException(
                "TaskAction 15: waits for app.catalog.subcategory.MultiTypeAdapter and CheckListViewHolder (out of build)"
            )
            // MultiTypeAdapter: a click on an address suggestion (target the CatalogItemViewHolder,
            // argument the AddressSuggestItem) hands the item to the holder's presenter.
            20 -> throw UnsupportedOperationException(
                "TaskAction 20: waits for address.CatalogItemViewHolder (out of build)"
            )
            // BaseApplication (chat SDK setData): run after the push unsubscribe (target the user
            // token, argument the widget id): stores the widget id, and the token when not blank.
            21 -> throw UnsupportedOperationException(
                "TaskAction 21: waits for the chat SDK storage (jivo AppLog/FileStorage, missing)"
            )
            // CatalogActionHandler: the paging-source factory for a catalog query (target the
            // CatalogQuery, argument the PromotionDetailsViewModel).
            26 -> throw UnsupportedOperationException(
                "TaskAction 26: waits for app.catalog.events.PromotionDetailsViewModel (out of build)"
            )
            // ItemAdapter: a click on an article card (target the adapter, argument the
            // ArticleDetailsItem) hands the item to the adapter's callback.
            27 -> throw UnsupportedOperationException(
                "TaskAction 27: waits for app.selnerex.ItemAdapter and app.articles2.ArticleDetailsItem (out of build)"
            )
            else -> throw UnsupportedOperationException("TaskAction: no caller creates kind $kind")
        }
    }
}
