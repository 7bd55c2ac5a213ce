/*
 * Routes catalog callbacks to the fragment. Each instance is bound to one numeric id and casts the
 * untyped payload to the type that id expects. Ids 0, 1, 2, 3, 5 and 6 become events for the view
 * model, id 4 reads paging load states to toggle two views, and any other id treats the payload as
 * a page stream for the adapter. A payload of the wrong type fails its cast with a
 * ClassCastException.
 */
package app.catalog

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import catalog.CategoryDto
import filter.FilterOption
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import sort.SortSelection

internal class CatalogEventHandler(
    private val fragment: CatalogFragment,
    private val id: Int
) : (Any) -> Unit {

    override fun invoke(ve: Any) {
        when (id) {

            1 -> {
                fragment.viewModel.handleAction(FastOptionClose(ve as FilterOption))
            }

            4 -> {

                val e = ve as CombinedLoadStates

                // show the empty state only when loading finished without any items
                if (e.source.refresh is LoadState.NotLoading && e.append.endOfPaginationReached) {

                    // The item count is read at the moment these states arrive. With zero items
                    // the image is hidden and the buy button's icon is shown; otherwise it is the
                    // reverse.
                    if (fragment.catalogPagingAdapter.itemCount < 1) {
                        fragment.binding.image.visibility = View.GONE
                        fragment.binding.btnBuyInOneClick.icon.visibility = View.VISIBLE
                    } else {
                        fragment.binding.image.visibility = View.VISIBLE
                        fragment.binding.btnBuyInOneClick.icon.visibility = View.GONE
                    }
                } else {
                    // While a refresh is running or more pages can still be appended, the
                    // non-empty layout is kept whatever the current count.
                    fragment.binding.image.visibility = View.VISIBLE
                    fragment.binding.btnBuyInOneClick.icon.visibility = View.GONE
                }
            }

            0 -> fragment.viewModel.handleAction(FastOption(ve as FilterOption))

            2 -> fragment.viewModel.handleAction(ModalOtherSubcategoryItem(category = ve as CategoryDto))

            3 -> fragment.viewModel.handleAction(ModalShowProductsButton(category = ve as CategoryDto))

            5 -> fragment.viewModel.handleAction(ModalFirstLevelSubcategoryItem(category = ve as CategoryDto))

            6 -> {

                val el = ve as SortSelection

                fragment.viewModel.handleAction(
                    ModalSortButton(sort = el.sort, desc = el.desc)
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val g = (ve as PagingData<Any>)

                // submitData suspends for as long as this stream is shown. It therefore runs in a
                // coroutine tied to the view lifecycle and is cancelled when the view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.catalogPagingAdapter.submitData(g)
                }
            }

        }
    }

}
