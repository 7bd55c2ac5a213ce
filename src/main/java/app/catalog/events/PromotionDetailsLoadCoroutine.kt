/*
 * Runs one of three jobs that the view model launches at init, with case selecting the job. Case 0
 * collects checkoutNavigator.items into a CatalogFlowCollector. Case 1 loads the promotion once
 * through coordinator.searchAddress, copies it into the state's detail card, clears visible and
 * then hands a product-id query to catalogSortState. On an error result it only clears visible and
 * logs the message. Any other case collects queryState, skipping its initial value and debouncing,
 * into a second CatalogFlowCollector.
 */
package app.catalog.events

import ru.zenvenix.ui.main.catalog.catalog.model.ListSearchParam as CatalogQueryFilter
import logging.AppLogger
import app.promotion.PromotionDomainModel
import app.network2.ErrorResult
import app.network2.SuccessResult
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery

internal class PromotionDetailsLoadCoroutine(

    private val viewModel: PromotionDetailsViewModel,
    private val case: Int

) {

    suspend operator fun invoke() {

        when (case) {

            0 -> {

                viewModel.checkoutNavigator.items
                    .collect(
                        CatalogFlowCollector(
                            viewModel,
                            0
                        )
                    )
            }

            1 -> {

                val args = viewModel.navArgs

                val result = viewModel.coordinator.searchAddress(
                    args.promotionId,
                    args.isDeeplink
                )

                when (result) {

                    is SuccessResult<*> -> {

                        // A null promotion ends the job at once, with no state change and no
                        // product query.
                        val promotion =
                            result.data as PromotionDomainModel? ?: return

                        var newState: PromotionDetailsState? = null
                        val requireState = viewModel.getState()

                        // With no current state, newState stays null and setViewState receives
                        // null.
                        requireState?.let { state ->

                            val detailsCardModel =
                                PromotionDetailsCardPresentationModel(
                                    promotion.image,
                                    promotion.promocode,
                                    promotion.startDate,
                                    promotion.endDate,
                                    promotion.title,
                                    promotion.content,
                                    promotion.erid,
                                    promotion.advertiser,
                                    promotion.advertiser.isNotEmpty()
                                )

                            // The copy keeps the paging data, hierarchy and fallback flag, and
                            // clears the visible flag that init set to true.
                            newState = state.copy(
                                detailsCardModel = detailsCardModel
                            ).apply {

                                visible = false
                            }
                        }

                        viewModel.setViewState(newState)

                        // An empty id list skips the catalog query entirely.
                        promotion.productIds
                            .takeIf { it.isNotEmpty() }
                            ?.let { productIds ->

                                val filter = CatalogQueryFilter(
                                    productIds as List<String>,
                                    ""
                                )

                                viewModel.catalogSortState
                                    .v(
                                        CatalogQuery(filter)
                                    )
                            }
                    }

                    is ErrorResult -> {

                        val state = viewModel.getState()

                        // On failure, visible is cleared so the screen leaves its loading state.
                        state?.visible = false
                        viewModel.setViewState(state)

                        AppLogger.instance.error(result.message)
                    }
                }
            }

            else -> {

                // drop(1) skips the StateFlow's initial empty string, and debounce(500L) passes a
                // value only after 500 ms without a newer one. So typing a, ab and abc quickly
                // yields only abc.
                viewModel.queryState.drop(1)
                    .debounce(500L)
                    .collect(
                        CatalogFlowCollector(
                            viewModel,
                            1
                        )
                    )
            }
        }
    }
}
