/*
 * Shows the user's favorite products as a list with a header row and a row for the empty, loading
 * and error states, and reports actions on those products to analytics. Favorites arrive from
 * FavoriteViewModel as Resource values, collected only while the view is at least STARTED.
 * renderResource switches the content and empty views, hands the list to the ProductsAdapter as a
 * single page and passes the data to galveNorEvents. The adapter's item, quantity and
 * buy-one-click flows are handed to ProductsFragment with logging added through onEach, so the
 * logging runs only while the base class collects them.
 */
package com.quarovex.ui.items_favorite

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AppLogger
import analytics.GalveNorEvents
import android.app.Activity
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Product
import com.quarovex.databinding.FragmentFavoriteItemsBinding
import com.quarovex.gorzdrav.R
import fp.ErrorState
import header.HeaderAdapter
import recycler.addAdapters
import decorations.DividerDecoration
import utils.errorMessage
import reactivecircus.flowbinding.android.view.clicks
import androidx.paging.PagingData
import favorite.FavoriteViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource
import catalog.ProductsFragment
import catalog.ProductsAdapter

class FavoriteItemsFragment : ProductsFragment(R.layout.fragment_favorite_items) {

  private val viewBinding: FragmentFavoriteItemsBinding by viewBinding(FragmentFavoriteItemsBinding::bind)

  /**
   * Must be assigned before favoriteViewModel is first read, because viewModels reads this factory
   * on first access; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var viewModelProvider: ViewModelProvider.Factory

  lateinit var galveNorEvents: GalveNorEvents

  private val favoriteViewModel by viewModels<FavoriteViewModel> { viewModelProvider }

  /**
   * Gives the base class the same FavoriteViewModel instance that this fragment refreshes and
   * collects.
   */
  override val binding: FavoriteViewModel
    get() = favoriteViewModel

  /**
   * One lazy instance is shared by the RecyclerView, the divider and every event flow below, so
   * they all see the same items.
   */
  private val productsViewModel by lazy { ProductsAdapter("экран_Избранное") }

  override fun updateProduct(product: Product) = productsViewModel.updateProduct(product)

  override fun removeItems(ids: List<Long>) = productsViewModel.removeItems(ids)

  /**
   * onEach only adds logging before passing each event on; the logging runs once per event for
   * each active collector.
   */
  override val itemEventsFlow: Flow<Product> by lazy {
    productsViewModel
      .itemEvents()
      .onEach { itemEventsClick(it) }
  }

  override val quantityFlow: Flow<Product> by lazy {
    productsViewModel.quantityEvents().onEach { onChangeQuantityEvent(it) }
  }

  override val productsFlow: Flow<Product> by lazy { productsViewModel.productEvents() }

  override val buyOneClickFlow: Flow<Product> by lazy {
    productsViewModel.buyOneClickEvents().onEach { onBuyOneClickEvent(it) }
  }

  override val screenName = "Favorite"

  override val catalogTitle: String by lazy { getString(R.string.label_favorite_items) }

  override val catalogId: String by lazy { "" }

  /**
   * Lazy because getString needs an attached context. The same object is the last row of the list
   * and the place where loading and errors are shown; its retry button refreshes the favorites.
   */
  private val emptyState by lazy {
    ErrorState.Builder()
      .label(getString(R.string.label_favorites_empty))
      .buttonText(getString(R.string.button_retry))
      .showButton(true)
      .build()
  }

  /**
   * Registered in a field initializer because registerForActivityResult must be called before the
   * fragment reaches STARTED.
   */
  private val speechLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) {
    onSpeechResult(it)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Collected in the view's lifecycle scope, so the subscription ends with the view and is made
    // again on each onViewCreated.
    emptyState.retryClicks().onEach { favoriteViewModel.refresh() }.launchIn(viewLifecycleOwner.lifecycleScope)

    viewBinding.contentView.isVisible = true
    viewBinding.emptyView.isVisible = false

    viewBinding.search.clicks()
      .onEach {
        findNavController().navigate(R.id.action_to_search)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewBinding.catalog.clicks()
      .onEach {
        findNavController().navigate(R.id.action_to_catalog)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Order matters: header first, then products, then the state row, so a message or spinner
    // appears below any items.
    viewBinding.recyclerView.adapter = ConcatAdapter().apply {
      addAdapters(HeaderAdapter(), productsViewModel, emptyState)
    }
    // The cast needs the layout to give the RecyclerView a LinearLayoutManager; any other layout
    // manager throws ClassCastException.
    val divider = DividerDecoration(
      ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
      (viewBinding.recyclerView.layoutManager as LinearLayoutManager).orientation,
      false,
      false
    )
    divider.setAdapter(productsViewModel)
    viewBinding.recyclerView.addItemDecoration(divider)

    viewLifecycleOwner.lifecycleScope.launch {
      // flowWithLifecycle stops collecting below STARTED and collects the flow again when the view
      // returns to STARTED.
      favoriteViewModel.favorites()
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect {
          renderResource(it)
        }
    }
  }

  private fun renderResource(resource: Resource<List<Product>>) {
    // Runs before the status switch, so a non-loading resource first hides the state row; the
    // ERROR branch can then show it again.
    showLoading(resource.isLoading)
    when (resource.status) {
      Resource.Status.LOADING -> {
        viewBinding.contentView.isVisible = true
        viewBinding.emptyView.isVisible = false
      }
      Resource.Status.SUCCESS -> {
        // For example, a SUCCESS with an empty or null list hides contentView and shows emptyView,
        // yet still submits an empty page and tracks an empty list.
        viewBinding.contentView.isVisible =
          resource.data.isNullOrEmpty().not()
        viewBinding.emptyView.isVisible =
          resource.data.isNullOrEmpty()

        // PagingData.from wraps the whole list as one fixed page; orEmpty turns null into an empty
        // page.
        productsViewModel.submitData(viewLifecycleOwner.lifecycle, PagingData.from(resource.data.orEmpty()))
        // A null list is reported to GalveNor as empty rather than skipped.
        galveNorEvents.trackFavorites(resource.data ?: emptyList())
      }
      Resource.Status.ERROR -> {
        viewBinding.contentView.isVisible = true
        viewBinding.emptyView.isVisible = false
        // With nothing loaded, the error message is shown in the state row; if items are already
        // on screen they stay and the row is hidden.
        if (productsViewModel.itemCount == 0) {
          resource.error?.errorMessage(requireContext())?.let { emptyState.showError(it, "Favorite") }
        } else {
          emptyState.hide()
        }
      }
      else -> {}
    }
  }

  private fun itemEventsClick(product: Product) {
    // The position comes from the adapter's current snapshot; indexOf gives -1 if the product is
    // not in it.
    AppLogger.productClick(product, productsViewModel.snapshot().indexOf(product), getString(R.string.label_favorite_items))
    Analytics.selectItem("Favorite", catalogId, catalogTitle, product.name, product.id, product.price)
  }

  private fun onBuyOneClickEvent(product: Product) {
    Analytics.buyOneClick(screenName, catalogTitle, catalogId, product.name, product.id, product.price)
    AppLogger.logEvent(AnalyticsEvent.buyOneClick())
  }

  private fun onChangeQuantityEvent(item: Product) {
    // BUY and INC both report an add to cart to both loggers and differ only in the
    // AnalyticsEvent; DEC and REMOVE report a removal to AppLogger alone.
    when (item.event) {
      Product.Event.BUY -> {
        AppLogger.logEvent(AnalyticsEvent.addToCart())
        AppLogger.addToCart("экран_Избранное", item)
        Analytics.addToCart(
          "Favorite",
          favoriteViewModel.cityName().value,
          catalogTitle,
          catalogId,
          item.name,
          item.id,
          item.price,
          item.quantity
        )
      }
      Product.Event.INC -> {
        AppLogger.logEvent(AnalyticsEvent.changeQuantity())
        AppLogger.addToCart("экран_Избранное", item)
        Analytics.addToCart(
          "Favorite",
          favoriteViewModel.cityName().value,
          catalogTitle,
          catalogId,
          item.name,
          item.id,
          item.price,
          item.quantity
        )
      }
      Product.Event.DEC -> {
        AppLogger.logEvent(AnalyticsEvent.changeQuantity())
        AppLogger.removeFromCart("экран_Избранное", item)
      }
      Product.Event.REMOVE -> {
        AppLogger.logEvent(AnalyticsEvent.removeFromCart())
        AppLogger.removeFromCart("экран_Избранное", item)
      }
      else -> {}
    }
  }

  private fun showLoading(show: Boolean) {
    if (show) {
      emptyState.showLoading()
    } else {
      emptyState.hide()
    }
  }

  // Opens search results for the first recognized voice phrase
  private fun onSpeechResult(result: ActivityResult) {
    // A cancelled or failed recognition, or a result with no data or no result list, does nothing.
    if (result.resultCode == Activity.RESULT_OK) {
      val list = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
      if (list != null) {
        AppLogger.logEvent(AnalyticsEvent.voiceSearch())
        findNavController().navigate(R.id.action_to_searchResult, bundleOf("query" to list[0]))
      }
    }
  }
}
