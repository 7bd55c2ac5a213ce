package app.catalog.events

import androidx.lifecycle.lifecycleScope
import app.catalog.sort.SortOption
import app.coroutines.MultiCaseSuspendLambda
import logging.AppLogger
import app.paging.CombinedFlow
import app.paging.PendingQuery
import app.paging.PurchaseEvent
import kotlinx.coroutines.launch
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment

/**
 * One callback type dispatching on case: 0 takes a paging load event, 1 takes paging data, and any
 * other value takes a chosen sort option.
 */
internal class PromotionDetailsCallback(

    private val fragment: PromotionDetailsFragment,
    private val case: Int

) : (Any) -> Unit {

    override fun invoke(p1: Any) {

        when (case) {

            0 -> {

                val item = p1 as PurchaseEvent

                // Refresh only when refresh is pending, append has ended and the adapter is empty.
                // Refresh then turns on the empty-products fallback.
                if (
                    item.source.refresh is PendingQuery &&
                    item.append.endReached &&
                    fragment.catalogPagingAdapter.itemCount < 1
                ) {

                    fragment.getViewModel().handleIntent(Refresh)
                }
            }

            1 -> {

                val item = p1 as CombinedFlow

                AppLogger.instance
                    .log("PromotionDetailsFragment initViews: $item")

                // Runs in the view lifecycle scope, so the work is cancelled when the view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    MultiCaseSuspendLambda(fragment, item, 15)()
                }
            }

            else -> {

                val item = p1 as SortOption

                fragment.getViewModel()
                    .handleIntent(
                        ModalSortButton(
                            sort = item.sort,
                            desc = item.desc
                        )
                    )
            }
        }
    }
}
