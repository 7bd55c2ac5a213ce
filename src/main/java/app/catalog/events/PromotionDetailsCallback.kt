/*
 * Handles one callback from the promotion details fragment, with case choosing how the Any
 * argument is cast. Case 0 takes load states, case 1 takes a paging data snapshot, and any other
 * case takes a sort option.
 */
package app.catalog.events

import androidx.lifecycle.lifecycleScope
import catalogmodel.CatalogData.Sort as SortOption
import app.coroutines.MultiCaseSuspendLambda
import logging.AppLogger
import androidx.paging.CombinedLoadStates as PurchaseEvent
import androidx.paging.LoadState.NotLoading as PendingQuery
import androidx.paging.PagingData as CombinedFlow
import kotlinx.coroutines.launch
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment

internal class PromotionDetailsCallback(

    private val fragment: PromotionDetailsFragment,
    private val case: Int

) : (Any) -> Unit {

    override fun invoke(p1: Any) {

        when (case) {

            0 -> {

                val item = p1 as PurchaseEvent

                // All three conditions must hold: the refresh finished, pagination reached its end
                // and the adapter is empty. Only then does Refresh run, which sets
                // isEmptyProductsFallback in the view model.
                if (
                    item.source.refresh is PendingQuery &&
                    item.append.endOfPaginationReached &&
                    fragment.catalogPagingAdapter.itemCount < 1
                ) {

                    fragment.viewModel.handleIntent(Refresh)
                }
            }

            1 -> {

                val item = p1 as CombinedFlow<*>

                AppLogger.instance
                    .log("PromotionDetailsFragment initViews: $item")

                // The work is launched on the view lifecycle scope, so it ends when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    MultiCaseSuspendLambda(fragment, item, null, 15)(null)
                }
            }

            else -> {

                val item = p1 as SortOption

                // The chosen key and direction go through handleIntent, which applies them to the
                // first hierarchy item's query.
                fragment.viewModel
                    .handleIntent(
                        ModalSortButton(
                            sort = item.key,
                            desc = item.desc
                        )
                    )
            }
        }
    }
}
