/*
 * Maps flow values into the SearchState list that SearchViewModel shows, by reading and replacing
 * its state through viewStateLiveData and setViewState. In the rebuild path, a suggestion result
 * becomes sections in a fixed order: suggestions, categories, history chips and popular products.
 * Each section is only added when its list is non-empty. Spacer rows go between sections, and an
 * EmptyItem stands in when no section has any rows. In the cart path, the current list is copied
 * with only the matching product rows changed.
 */
package app.search

import app.ui.holders.ProductItem
import app.network2.ErrorResult
import app.network2.StatusCodeProvider
import app.network2.SuccessResult
import product.model.ProductDomainModel
import app.search2.CategoryItem
import app.search2.ChipsItem
import app.search2.EmptyItem
import app.search2.HeightItem
import app.search2.History2
import app.search2.PopularProductItem
import app.search2.SearchItem
import app.search2.SearchItem2
import app.search2.SuggestionItem
import logging.AppLogger
import app.logging.Logger
import app.state4.UiUtils
import catalog.CategoryDto
import kotlinx.coroutines.flow.FlowCollector
import ru.zenvenix.R
import suggestion.SuggestionDomainModel

/**
 * Turns flow values into SearchState. Mode 0 takes cart product lists and updates in-cart flags. Any
 * other mode takes a StatusCodeProvider and rebuilds the whole list.
 */
@Suppress("UNCHECKED_CAST")
class SearchStateCollector(
    val viewModel: SearchViewModel,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Both paths end in viewModel.setViewState; neither returns a value or throws on an empty
     * list, and mode 0 with an empty list sets nothing.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Updates the favorite flag of matching popular products
                @Suppress("UNCHECKED_CAST")
                val data = value as List<ProductItem>
                for (product in data) {
                    // The state is read anew for each product rather than once before the loop, so
                    // every pass starts from whatever viewStateLiveData holds at that moment.
                    val state = viewModel.viewStateLiveData.value as SearchState?

                    var newState: SearchState? = null
                    // With no current state, newState stays null and null is passed to
                    // setViewState.
                    if (state != null) {
                        val items: List<SearchItem2> = state.data
                        // map keeps the list's order and size; rows that are not a matching
                        // PopularProductItem are kept as the same instance.
                        val updatedItems = items.map { source ->
                            var item = source

                            if (item is PopularProductItem) {
                                if (item.productId == product.id) {
                                    // The cart count is an Int (CheckoutNavigator.items), and any
                                    // non-zero value counts as added to the cart.
                                    val isFavorite = product.totalItemsInCart != 0
                                    // Every field is copied positionally except the sixth, which
                                    // takes the new flag; reordering the constructor arguments
                                    // would mix up fields.
                                    item = PopularProductItem(
                                        item.productId,
                                        item.imageUrl,
                                        item.title,
                                        item.price,
                                        item.domainModelWrap,
                                        isFavorite,
                                        item.isBundle
                                    )
                                }
                            }
                            item
                        }
                        newState = SearchState(updatedItems)
                    }

                    viewModel.setViewState(newState)
                }
            }
            else -> {

                // A value that is not a StatusCodeProvider throws ClassCastException here.
                val result = value as StatusCodeProvider

                if (result is SuccessResult<*>) {

                    val data = result.data

                    // A success with null data only logs, leaving the shown state as it was.
                    if (data == null) {
                        AppLogger.log("searchData data is null")
                    } else {
                        // --- MAP DOMAIN → UI ---

                        val resources = viewModel.resources
                        val searchData = data as SuggestionDomainModel

                        val context = resources.context
                        // These casts check only the List type, not its elements; a wrong element
                        // type fails later, where an element is used.
                        val products = searchData.products as List<ProductDomainModel>
                        val categories = searchData.categories as List<CategoryDto>
                        val histories = searchData.histories as List<String>

                        val items = ArrayList<SearchItem2>()

                        // Suggestions
                        val suggestions = searchData.suggestions as List<String>

                        if (suggestions.isNotEmpty()) {
                            val suggestionItems = suggestions.map { s -> SuggestionItem(s) }
                            items.addAll(suggestionItems)
                        }

                        // Categories
                        if (categories.isNotEmpty()) {
                            // The 24 dp spacer goes above categories only when suggestions come
                            // before them, so categories alone start at the top.
                            if (suggestions.isNotEmpty()) {
                                val h = UiUtils.dpToPx(24)
                                items.add(HeightItem(h))
                            }
                            val headerTitle = context.getString(R.string.search_screen_category_header_label)
                            // History2 serves as a section header; its second argument is the
                            // button text, left empty here and filled with the clear-button label
                            // for history.
                            items.add(History2(headerTitle, ""))
                            val categoryItems = categories.map { category ->
                                CategoryItem(category.id, category.name)
                            }
                            items.addAll(categoryItems)
                        }

                        // History
                        if (histories.isNotEmpty()) {
                            // History always gets a 24 dp spacer, even when it is the first
                            // section.
                            val h = UiUtils.dpToPx(24)
                            items.add(HeightItem(h))
                            val headerTitle = context.getString(R.string.search_screen_history_header_label)
                            val btn = context.getString(R.string.search_screen_history_header_button_clear_text)
                            items.add(History2(headerTitle, btn))

                            val chipsGap = UiUtils.dpToPx(4)
                            items.add(HeightItem(chipsGap))

                            val historyItems = histories.map { historyStr -> SearchItem(historyStr) }
                            // All history strings share one ChipsItem row, not one row each.
                            items.add(ChipsItem(historyItems))
                        }

                        // Popular Products
                        if (products.isNotEmpty()) {
                            // Products get a 16 dp spacer only after history; with categories but
                            // no history, for example, the product header follows the last
                            // category directly.
                            if (histories.isNotEmpty()) {
                                val h = UiUtils.dpToPx(16)
                                items.add(HeightItem(h))
                            }
                            val name = context.getString(R.string.search_screen_popular_products_header_label)
                            items.add(History2(name, ""))

                            val productItems = products.map { product ->
                                val id = product.id
                                // A missing image becomes an empty string.
                                val image = product.image ?: ""

                                val title = product.name
                                val priceModel = resources.dependency.obtainPricePresentation(product.price)
                                val isBundle = product.isBundle
                                // The in-cart flag starts false; the mode 0 path sets it later
                                // from cart counts.
                                PopularProductItem(
                                    id, image, title, priceModel, product, false, isBundle
                                )
                            }
                            items.addAll(productItems)
                        }

                        // Final state
                        val viewState: List<SearchItem2> = if (items.isEmpty())
                            // With all four lists empty, the list holds the single EmptyItem.
                            listOf(EmptyItem)
                        else
                            items

                        viewModel.setViewState(SearchState(viewState))
                    }
                } else if (result is ErrorResult<*>) {

                    // An error only logs its message; the previous state stays on screen.
                    AppLogger.e(result.message)
                } else {
                    // Any other result type is logged as unexpected and ignored.
                    Logger.unexpectedBranch()
                    return
                }
            }
        }
    }
}
