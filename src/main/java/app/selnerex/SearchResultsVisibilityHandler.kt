/*
 * Callback for the search bottom sheet: type 0 treats its argument as load states and switches
 * between the product list and the empty state, and any other type submits paging data to the
 * sheet's adapter. Both paths read the sheet's view, so that view must exist when the callback is
 * called.
 */
package app.selnerex

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet

class SearchResultsVisibilityHandler(private val bottomSheet: SelneRexSearchBottomSheet,private val type:Int):Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when(type){
            0-> (p1 as CombinedLoadStates).let {
                // Пустой результат: загрузка завершена, а в списке нет элементов
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) {
                    // The count is checked only once refresh and append are both finished, so zero
                    // means the search found nothing.
                    if (bottomSheet.selneRexAdapter.itemCount < 1) {
                        bottomSheet.binding.rvProducts.visibility = View.GONE
                        bottomSheet.binding.emptyState.llEmptyState.visibility = View.VISIBLE
                    }else{
                        bottomSheet.binding.rvProducts.visibility = View.VISIBLE
                        bottomSheet.binding.emptyState.llEmptyState.visibility = View.GONE
                    }
                }else{
                    // While refreshing, after an error, or with more pages left to append, the
                    // list stays shown and the empty state stays hidden.
                    bottomSheet.binding.rvProducts.visibility = View.VISIBLE
                    bottomSheet.binding.emptyState.llEmptyState.visibility = View.GONE
                }
            }
            else->{
                @Suppress("UNCHECKED_CAST")
                val pagingData = p1 as PagingData<ProductListItem>
                // submitData suspends while this data is active, so it runs in the view lifecycle
                // scope, which cancels it when the view is destroyed.
                bottomSheet.viewLifecycleOwner.lifecycleScope.launch {
                    bottomSheet.selneRexAdapter.submitData(pagingData)
                }
            }
        }
        return Unit
    }
}
