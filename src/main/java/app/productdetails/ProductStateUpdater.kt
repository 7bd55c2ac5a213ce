/*
 * Rebuilds the list items and view config of a ProductState for the product with the given id,
 * using bundle sections that are already loaded. invoke walks the model's items once and replaces
 * bundle, also-bought and analogs blocks with ones freshly built by the view model's item builder.
 * It then appends any section that has data but no block in the list. The state passed in is
 * mutated in place rather than copied, and the last view config flag is recomputed from the load
 * flags, the selected option and whether both sections are empty.
 */
package app.productdetails

import app.domain.BundleProductCollection
import app.items.view.AnalogsView
import app.items.view.BundleProductDetailsView
import app.items.view.BundleProductsInfoView
import app.items.view.ListItem
import app.items.view.OfferedProductsView
import app.items.view.RecommendationBlock

internal class ProductStateUpdater(
    private val viewModel: ProductDetailsViewModel,
    private val isFirstLoad: Boolean,
    private val isRefreshing: Boolean,
    private val sections: BundleProductCollection?,
    private val id: String
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        val builder = viewModel.itemBuilder
        // The argument must be a ProductState; any other value makes the cast throw.
        val state = it as ProductState
        val model = state.model
        // With no model, only the view config below is updated.
        if (model != null) {
            val displayBlocks = ArrayList<ListItem>()
            for (item in model.items) {
                val displayBlock = when (item) {
                    is BundleProductsInfoView -> {
                        // Marks as first only the bundle entry whose productId equals id, clearing
                        // the flag on every other entry.
                        val newList = item.list.map { product ->
                            product.copy(
                                isFirst = product.productId == id
                            )
                        }
                        BundleProductsInfoView(
                            newList,
                            item.onClick,
                            item.viewType,
                        )
                    }

                    is BundleProductDetailsView -> {
                        // Looks up the bundle product with this id; if it is absent or
                        // buildProduct returns null, the old block is kept.
                        val productView =
                            viewModel.product?.bundleProducts?.items?.firstOrNull { it.id == id }
                        if (productView != null) {
                            builder.buildProduct(productView, viewModel::process) ?: item
                        } else {
                            item
                        }
                    }

                    is OfferedProductsView -> {
                        // Only the also-bought block is rebuilt; other recommendation blocks pass
                        // through unchanged.
                        if (item.type != RecommendationBlock.ALSO_BOUGHT) {
                            item
                        } else {
                            // Yields null when sections or its also-bought list is missing or
                            // empty, which drops the block below.
                            sections?.alsoBought
                                ?.takeIf { it.items.isNotEmpty() }
                                ?.let { data ->
                                    builder.buildVerticalSection(
                                        type = RecommendationBlock.ALSO_BOUGHT,
                                        data = data,
                                        onScreenChange = viewModel.fetcher,
                                        onClick = viewModel::process
                                    )
                                }
                        }
                    }

                    is AnalogsView -> {
                        // Same rule for analogs: with no items the block becomes null and is
                        // removed.
                        sections?.analogsList
                            ?.takeIf { it.items.isNotEmpty() }
                            ?.let { data ->
                                builder.buildHorizontalSection(
                                    data = data,
                                    onScreenChange = viewModel.fetcher,
                                    onClick = viewModel::process
                                )
                            }
                    }

                    else -> item
                }
                // Null results are skipped, so missing sections disappear from the list instead of
                // leaving an empty block.
                if (displayBlock != null) {
                    displayBlocks.add(displayBlock)
                }
            }
            // Sections that have data but are not shown yet are appended at the end
            val bundleScreenBlocks = mutableListOf<ListItem>()
            // Appended only if no AnalogsView survived the loop, to avoid a second analogs block;
            // analogs are added before also-bought.
            if (sections?.analogsList != null &&
                sections.analogsList.items.isNotEmpty() &&
                displayBlocks.none { it is AnalogsView }
            ) {
                bundleScreenBlocks.add(
                    builder.buildHorizontalSection(
                        data = sections.analogsList,
                        onScreenChange = viewModel.fetcher,
                        onClick = viewModel::process
                    )
                )
            }
            // Same check for also-bought, matching only OfferedProductsView blocks of type
            // ALSO_BOUGHT.
            if (sections?.alsoBought != null &&
                sections.alsoBought.items.isNotEmpty() &&
                displayBlocks.none { it is OfferedProductsView && it.type == RecommendationBlock.ALSO_BOUGHT }
            ) {
                bundleScreenBlocks.add(
                    builder.buildVerticalSection(
                        type = RecommendationBlock.ALSO_BOUGHT,
                        data = sections.alsoBought,
                        onScreenChange = viewModel.fetcher,
                        onClick = viewModel::process
                    )
                )
            }
            // Existing blocks keep their order; appended sections follow them.
            model.items = displayBlocks + bundleScreenBlocks
        }
        val viewConfig = state.viewConfig
        // The first three flags are copied unchanged; the fourth is true on a first load with no
        // selected option, while refreshing, or when both sections are missing or empty. Example:
        // isFirstLoad false, not refreshing, alsoBought with 3 items gives false.
        state.viewConfig = ViewConfig(
            viewConfig.showCartButton,
            viewConfig.showNotAvailableButton,
            viewConfig.showOneClickButton,
            !(viewModel.selectedOptionId != null || !isFirstLoad) ||
                    isRefreshing ||
                    sections?.alsoBought?.items.isNullOrEmpty() &&
                    sections?.analogsList?.items.isNullOrEmpty(),
        )
    }
}
