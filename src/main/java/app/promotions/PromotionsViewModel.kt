/*
 * Pages promotions ten at a time into the view state and answers list events with effects. Each
 * item that flows through the pager is remembered by id in shown, so a later LoadDetails can post
 * ShowAds with that promotion's erid, name and id. The init block sets an empty, visible state,
 * wires the paging source's refresh and error hooks, then collects pages into the state.
 */
package app.promotions

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.action.ClipboardCopier
import app.promotion.AddressPagingSource
import app.sheet.BaseViewModel
import app.sheet.SdkVersionTag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import promotions.PromotionsContract

@Suppress("UNCHECKED_CAST")
class PromotionsViewModel(
  app: Application,
  val locationData: AddressPagingSource,
  val analytics: ClipboardCopier,
) : BaseViewModel<PromotionsAdapterState, PromotionsContract.Event, PromotionsContract.Effect>(app) {

  /** The promotions shown so far by id, for the advertiser details a label tap asks for. */
  private val shown = HashMap<String, PromotionItem>()

  /**
   * Items are recorded as pages are mapped, and a repeated id keeps the latest item; cachedIn
   * shares the loaded pages across collectors for the view model's lifetime.
   */
  val state = Pager(PagingConfig(pageSize = 10), pagingSourceFactory = PromotionsStateAction(this, 0) as () -> AddressPagingSource)
    .flow
    .map { page -> page.map { item -> item.also { shown[it.id] = it } } }
    .cachedIn(viewModelScope)

  init {
    // Start with an empty list while the first page loads.
    val initialState = PromotionsAdapterState()
    initialState.promotions = PagingData.empty()
    initialState.visible = true
    setViewState(initialState)
    locationData.onRefresh = PromotionsStateAction(this, 1) as () -> Unit
    // The first page failed: the loading ends and the error layout shows the request id.
    locationData.onError = { requestId ->
      viewState?.let {
        it.visible = false
        // An error hides the loading and stores the request id for the error layout.
        it.error = SdkVersionTag(requestId)
      }
      setViewState(viewState)
    }
    viewModelScope.launch {
      // collectLatest drops handling of an older page set once a newer one arrives.
      state.collectLatest { pages ->
        viewState.promotions = pages
        setViewState(viewState)
      }
    }
  }

  override fun onInit() {
    postEffect(PromotionsContract.Effect.LoadNextIfNeeded)
  }

  override fun onAction(viewEvent: PromotionsContract.Event) {
    super.onAction(viewEvent)
    // A LoadDetails id that has not yet passed through the pager posts no effect, and DismissAds
    // does nothing here.
    when (viewEvent) {
      is PromotionsContract.Event.LoadDetails -> shown[viewEvent.promotionId]?.let {
        postEffect(PromotionsContract.Effect.ShowAds(it.erid, it.name, it.id))
      }
      is PromotionsContract.Event.OpenDetails -> postEffect(PromotionsContract.Effect.OpenDetails(viewEvent.promotionId))
      is PromotionsContract.Event.DismissAds -> Unit
    }
  }
}
