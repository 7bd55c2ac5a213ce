package app.promotions

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.action.ClipboardCopier
import app.coroutines.SuspendBlocks
import app.lambdas.SharedCallbacks
import app.promotion.AddressPagingSource
import app.sheet.BaseViewModel
import kotlinx.coroutines.launch

class PromotionsViewModel(
  app: Application,
  val locationData: AddressPagingSource,
  val analytics: ClipboardCopier,
) : BaseViewModel(app) {

  /**
   * Pages hold 10 items. cachedIn keeps loaded pages for viewModelScope, so new collectors reuse
   * them instead of reloading.
   */
  val state = Pager(PagingConfig(pageSize = 10), pagingSourceFactory = PromotionsCallbacks(this, 0))
    .flow
    .cachedIn(viewModelScope)

  init {
    // Start with an empty list while the first page loads.
    val initialState = PromotionsAdapterState()
    initialState.items = PagingData.empty()
    initialState.isLoading = true
    setState(initialState)
    // Load and error callbacks are wired before the launched block starts.
    locationData.loadListener = PromotionsCallbacks(this, 1)
    locationData.errorListener = SharedCallbacks(this, 10)
    viewModelScope.launch(block = SuspendBlocks(10, this, null))
  }

  override fun onInit() {
    // This effect is posted separately from the initial loading state.
    postEffect(PromotionsEffect)
  }
}
