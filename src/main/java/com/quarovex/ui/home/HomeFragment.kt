/*
 * Builds the home screen as one RecyclerView fed by a SectionedAdapter. A fixed set of sections is
 * created lazily, and sections for consultations, offers, banners and item lists are added each
 * time the view model reports a successful main-screen resource. onViewCreated hooks up the
 * activity's voice, search and scan controls and turns section click flows into navigation and
 * analytics calls. It also collects the view-model flows only while the view is at least STARTED.
 * Click collectors of the added sections are kept in sectionJobs and cancelled before each
 * rebuild, while item clicks and quantity changes pass through two shared flows that the
 * overridden itemsFlow and itemEventsFlow turn into analytics calls.
 */
package com.quarovex.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Banner
import com.quarovex.valueobject.Consultation
import com.quarovex.valueobject.DiscountType
import com.quarovex.valueobject.Item
import com.quarovex.valueobject.MainScreen
import com.quarovex.valueobject.Offer
import com.quarovex.valueobject.Resource
import com.quarovex.databinding.FragmentHomeBinding
import fi.DeliverySection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import decoration.SpacingItemDecoration
import com.quarovex.ui.widget.sectionedadapter.ItemGroup
import com.quarovex.ui.widget.sectionedadapter.SectionedAdapter
import com.quarovex.ui.widget.sectionedadapter.LoadingView
import wf.SearchSection
import vf.PromoSection
import zg.BannerSection
import zg.CartSection
import zg.CartState
import zg.CategoriesSection
import zg.DiscountSection
import zg.HintSection
import zg.HomeViewModel
import zg.NoConnectionSection
import zg.HeaderSection
import zg.TopSection
import zg.ItemListSection
import zg.OfferListSection
import zg.ConsultationListSection
import extensions.isNetworkAvailable
import extensions.openNetworkSettings
import extensions.showError
import extensions.hideKeyboard
import uikit.dpToPx
import ch.BaseFragment
import analytics.Analytics
import kf.TrackerEvent

class HomeFragment : BaseFragment() {

  /**
   * Injected factory; it must be set before viewModel is first read, because the viewModels
   * delegate only calls the factory lambda on first access.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * The binding is made from the fragment's root view, so it can be used only while that view
   * exists, from onViewCreated on.
   */
  private val viewBinding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)
  private val viewModel by viewModels<HomeViewModel> { viewModelFactory }

  override fun getLayoutId() = R.layout.fragment_home

  override val emptyItems: Flow<Item> by lazy { emptyFlow() }
  override val homeViewModel get() = viewModel
  override val eventsFlow: Flow<Item> by lazy { emptyFlow() }
  override val screenTitle: String = "Main"
  /**
   * Emitting into itemEvents logs nothing by itself; itemEventsClick runs only while something
   * collects this flow.
   */
  override val itemsFlow: Flow<Item> by lazy { itemEvents.onEach(::itemEventsClick) }
  override val searchQuery: String = ""
  override val source = ""
  /**
   * Same pattern for quantity changes: onChangeQuantityEvent runs only while this flow is
   * collected.
   */
  override val itemEventsFlow: Flow<Item> by lazy { orderEvents.onEach(::onChangeQuantityEvent) }

  /**
   * Sections created with setVisible(false) stay hidden until updateCartState, setHintVisible, the
   * loading collector or the cart handlers show them.
   */
  private val categoriesSection by lazy { CategoriesSection().apply { setVisible(false) } }
  private val searchSection by lazy { SearchSection().apply { setVisible(false) } }
  private val promoSection by lazy { PromoSection().apply { setVisible(false) } }
  private val deliverySection by lazy { DeliverySection() }
  private val discountSection by lazy { DiscountSection() }
  private val hintSection by lazy { HintSection().apply { setVisible(false) } }
  private val cartSection by lazy { CartSection().apply { setVisible(false) } }
  private val noConnectionSection by lazy { NoConnectionSection().apply { setVisible(false) } }
  /**
   * With extraBufferCapacity 1, tryEmit succeeds without suspending while one value is pending. If
   * a collector is slow and the buffer is full, tryEmit returns false and the click is dropped.
   */
  private val itemEvents = MutableSharedFlow<Item>(extraBufferCapacity = 1)
  private val orderEvents = MutableSharedFlow<Item>(extraBufferCapacity = 1)
  /**
   * Collector jobs of the dynamically added sections; renderMainScreens cancels and clears them
   * before adding new sections so that old collectors do not pile up.
   */
  private val sectionJobs = mutableListOf<Job>()
  /**
   * A single non-cancelable loading view, shown and hidden by setLoadingState and also passed to
   * setPlaceholder on each successful render.
   */
  private val loadingView by lazy {
    LoadingView.Builder()
      .setText(getString(R.string.label_loading))
      .setCancelable(false)
      .build()
  }
  /**
   * The argument order fixes the on-screen order of the permanent sections, with the loading view
   * last.
   */
  private val sectionedAdapter by lazy {
    SectionedAdapter().apply {
      setSections(
        TopSection(),
        categoriesSection,
        searchSection,
        promoSection,
        discountSection,
        deliverySection,
        noConnectionSection,
        hintSection,
        cartSection,
        loadingView,
      )
    }
  }
  /**
   * The launcher has to be registered while the fragment is being created, which is why it is a
   * property initializer rather than being set up inside onSpeechClick.
   */
  private val speechLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      onSpeechResult(result)
    }

  override fun onPause() {
    super.onPause()
    // Restores the primary dark status bar colour whenever the screen is paused.
    activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark)
  }

  override fun onResume() {
    super.onResume()
    Analytics.trackScreen("экран_Главный")
    // Reloads the data on every resume, so returning from another screen shows fresh content.
    viewModel.refresh()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // These controls live in the activity layout, not in this fragment's binding; with the safe
    // calls, a missing view means its listener is simply not set.
    requireActivity().findViewById<View>(R.id.speech)?.setOnClickListener(::onSpeechClick)
    requireActivity().findViewById<EditText>(R.id.search)?.apply {
      hint = getString(R.string.hint_search)
      // Not focusable, so a tap opens the search screen through onSearchClick instead of bringing
      // up the keyboard here.
      isFocusable = false
      setOnClickListener {
        onSearchClick(this, it)
      }
    }
    requireActivity().findViewById<View>(R.id.scan)?.setOnClickListener(::onScanClick)

    with(viewBinding) {
      with(recycler) {
        // Lets the shared pool keep up to 10 recycled holders of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10)
        adapter = sectionedAdapter
        layoutManager = GridLayoutManager(activity, 2).apply {
          spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Banners take one of the two columns, every other section the whole row
            override fun getSpanSize(position: Int): Int =
              if (sectionedAdapter.getItem(position) is BannerSection) 1 else 2
          }
        }
        itemAnimator = DefaultItemAnimator()
        addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.base_0), 1))
      }
    }

    // Collectors launched in the view lifecycle scope end when the view is destroyed, so a
    // recreated view subscribes again without duplicate handlers.
    categoriesSection.clicks
      .onEach {
        Analytics.track(TrackerEvent.categories())
        navigateToCategories()
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    deliverySection.orderClicks
      .onEach {
        Analytics.track(TrackerEvent.order())
        // The order screen receives both the order id and its display number as arguments.
        findNavController().navigate(
          R.id.action_to_order,
          bundleOf(
            "order_id" to it.id,
            "display_order_id" to it.displayNumber,
          )
        )
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    discountSection.clicks
      .onEach {
        findNavController().navigate(
          HomeFragmentDirections.actionToDiscount(
            DiscountType.Discount,
            getString(R.string.title_discount)
          )
        )
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Both hint buttons call setLoading(false); the action button hides the keyboard first.
    hintSection.closeClicks
      .onEach {
        viewModel.setLoading(false)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    hintSection.actionClicks
      .onEach {
        requireContext().hideKeyboard()
        viewModel.setLoading(false)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    cartSection.closeClicks
      .onEach {
        Analytics.track(TrackerEvent.cartClose())
        // Closing resets the view model and hides the cart section at once, without waiting for
        // any flow to report the change.
        viewModel.reset()
        cartSection.setVisible(false)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    cartSection.clicks
      .onEach {
        // Logged-in users go to the cart, everyone else to categories.
        when (viewModel.isLoggedIn) {
          true -> navigateToCart()
          else -> navigateToCategories()
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    noConnectionSection.retryClicks
      .onEach { viewModel.load() }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    noConnectionSection.settingsClicks
      .onEach { requireContext().openNetworkSettings() }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // flowWithLifecycle stops collecting when the view falls below STARTED and restarts when it is
    // started again, so no rendering happens in the background.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.resources
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { renderMainScreens(it) }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.cartState
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { updateCartState(it) }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.orders
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { deliverySection.submitData(lifecycle, it) }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.loading
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect {
          // Shown only without network, unless the flow reports false
          noConnectionSection.setVisible(!requireContext().isNetworkAvailable() && it != false)
        }
    }

    // Initial cart visibility is read once from isEmpty when the view is created; after that only
    // the close handler changes it.
    cartSection.setVisible(viewModel.isEmpty)

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.loadingState
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { setHintVisible(it) }
    }
  }

  /**
   * Walks every section, but only ItemListSection children inside an ItemGroup get the update, so
   * banners, offers and consultations are left untouched.
   */
  override fun updateItem(item: Item) {
    sectionedAdapter.sections.forEach { section ->
      (section as? ItemGroup)?.children?.forEach { child ->
        (child as? ItemListSection)?.updateItem(item)
      }
    }
  }

  /**
   * Same walk as updateItem, passing the cart ids to every item list.
   */
  override fun updateCartIds(ids: List<Long>) {
    sectionedAdapter.sections.forEach { section ->
      (section as? ItemGroup)?.children?.forEach { child ->
        (child as? ItemListSection)?.updateCartIds(ids)
      }
    }
  }

  private fun navigateToCategories() {
    Analytics.categoriesClick("Main")
    findNavController().navigate(HomeFragmentDirections.actionToCategories())
  }

  private fun navigateToCart() {
    Analytics.track(TrackerEvent.cart())
    findNavController().navigate(HomeFragmentDirections.actionToCart())
  }

  private fun renderMainScreens(resources: Resource<List<MainScreen>>) {
    // The loading indicator follows isLoading for every status, before the status switch runs.
    setLoadingState(resources.isLoading())

    when (resources.status) {
      Resource.Status.SUCCESS -> {
        // Cancels the collectors of the previous render before new sections and their collectors
        // are added.
        sectionJobs.forEach { it.cancel() }
        sectionJobs.clear()
        sectionedAdapter.setPlaceholder(loadingView)
        // Screens are added in ascending sort order and matched by type string; an unknown type
        // adds nothing. For example, banners with sort 2 and items with sort 1 produce the item
        // section first, then the banner section.
        resources.data?.sortedWith(MainScreenComparator())?.forEach { item ->
          when (item.type) {
            "consultations" -> addConsultationSection(item)
            "offers" -> addOfferSection(item)
            "banners" -> addBannerSection(item)
            "items" -> addItemSection(item)
            else -> Unit
          }
        }
      }
      // An error with a non-null cause shows a dialog whose retry button calls viewModel.retry();
      // other statuses do nothing.
      Resource.Status.ERROR -> resources.error?.let {
        it.showError(
          requireContext(),
          R.string.button_retry,
          R.string.button_ok,
          "Main",
          { viewModel.retry() }
        )
      }
      else -> Unit
    }
  }

  private fun updateCartState(cartState: CartState) {
    val card = cartState.card
    // hasCard is true only when the card and its id are both non-null.
    val hasCard = card?.id != null
    searchSection.setData(card)
    searchSection.setVisible(hasCard)
    // Example: a logged-in user with promo enabled and no card sees promo, while categories and
    // search stay hidden.
    categoriesSection.setVisible(!viewModel.isLoggedIn && !cartState.isCategoriesHidden)
    promoSection.setVisible(cartState.isPromoEnabled && !hasCard && viewModel.isLoggedIn)
  }

  private fun setHintVisible(visible: Boolean) {
    hintSection.setVisible(visible)
  }

  private fun setLoadingState(loading: Boolean) {
    when {
      loading -> loadingView.showLoading()
      else -> loadingView.hideLoading()
    }
  }

  /**
   * Logs the clicked item with the fixed screen name and this fragment's source and searchQuery
   * values.
   */
  private fun itemEventsClick(item: Item) {
    Analytics.itemClick(
      "Main",
      source,
      searchQuery,
      item.name,
      item.id,
      item.price,
    )
  }

  private fun addBannerSection(item: MainScreen) {
    // The section@ label lets this@section refer to the new BannerSection from inside the nested
    // lambdas.
    BannerSection().apply section@{
      setItems(item.banners?.sortedWith(BannerComparator()))
      clicks.onEach {
        findNavController().navigate(
          R.id.action_to_offer_detial,
          bundleOf(
            "code" to it.offerCode,
            "title" to ""
          )
        )
      }.launchIn(viewLifecycleOwner.lifecycleScope).let(sectionJobs::add)
      sectionedAdapter.addSection(this@section)
    }
  }

  private fun addItemSection(item: MainScreen) {
    // A header is added only for a non-null, non-empty title, before the list it names.
    if (!item.title.isNullOrEmpty()) {
      sectionedAdapter.addSection(HeaderSection(item.title))
    }
    // The list section is wrapped in an ItemGroup with 8 dp converted to pixels; updateItem and
    // updateCartIds find it through this wrapper.
    ItemGroup(
      false,
      false,
      dpToPx(8),
      ItemListSection("Main").apply section@{
        setItems(item.items?.sortedWith(ItemComparator()))
        clicks.onEach {
          // Clicks and quantity changes are forwarded into the shared flows instead of being
          // handled here, so the analytics stay attached to itemsFlow and itemEventsFlow.
          itemEvents.tryEmit(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope).let(sectionJobs::add)
        changes.onEach {
          orderEvents.tryEmit(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope).let(sectionJobs::add)
      }
    ).let(sectionedAdapter::addSection)
  }

  private fun addOfferSection(item: MainScreen) {
    if (!item.title.isNullOrEmpty()) {
      sectionedAdapter.addSection(HeaderSection(item.title))
    }
    ItemGroup(
      false,
      false,
      dpToPx(8),
      OfferListSection().apply section@{
        setItems(item.offers?.sortedWith(OfferComparator()))
        // Offer clicks go to openOffer; the job is tracked like the other dynamic collectors.
        clicks.onEach(::openOffer).launchIn(viewLifecycleOwner.lifecycleScope).let(sectionJobs::add)
      }
    ).let(sectionedAdapter::addSection)
  }

  private fun addConsultationSection(item: MainScreen) {
    if (!item.title.isNullOrEmpty()) {
      sectionedAdapter.addSection(HeaderSection(item.title))
    }
    ItemGroup(
      false,
      false,
      dpToPx(8),
      ConsultationListSection().apply section@{
        setItems(item.consultations?.sortedWith(ConsultationComparator()))
        // Consultation clicks go to openConsultation, which passes the consultation's code and
        // name.
        clicks.onEach(::openConsultation).launchIn(viewLifecycleOwner.lifecycleScope).let(sectionJobs::add)
      }
    ).let(sectionedAdapter::addSection)
  }

  /**
   * BUY and INC are logged the same way through addToCart, and any other event is not logged. The
   * query value must be a String at this point, or the cast throws.
   */
  private fun onChangeQuantityEvent(item: Item) {
    when (item.event) {
      Item.Event.BUY -> Analytics.addToCart(
        "Main",
        viewModel.query.value as String,
        searchQuery,
        source,
        item.name,
        item.id,
        item.price,
        item.quantity,
      )
      Item.Event.INC -> Analytics.addToCart(
        "Main",
        viewModel.query.value as String,
        searchQuery,
        source,
        item.name,
        item.id,
        item.price,
        item.quantity,
      )
      else -> Unit
    }
  }

  private fun openConsultation(item: Consultation) {
    Analytics.track(TrackerEvent.consultation())
    findNavController().navigate(HomeFragmentDirections.actionToConsultation(item.code, item.name))
  }

  private fun openOffer(item: Offer) {
    Analytics.track(TrackerEvent.offer())
    Analytics.logOffer(item.name)
    // Unlike banner clicks, the offer screen here gets the offer's name as its title.
    findNavController().navigate(
      R.id.action_to_offer_detial,
      bundleOf(
        "code" to item.code,
        "title" to item.name
      )
    )
  }

  private fun onScanClick(view: View) {
    Analytics.track(TrackerEvent.scan())
    Analytics.scanClick("Main")
    findNavController().navigate(HomeFragmentDirections.actionToScan())
  }

  private fun onSpeechClick(view: View) {
    // runCatching catches any exception from launching the recognizer, for example when no
    // activity can handle the intent, so the tap then does nothing.
    runCatching {
      Analytics.voiceSearchClick("Main")
      Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Asks for free-form recognition in Russian.
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
        speechLauncher.launch(this)
      }
    }
  }

  private fun onSpeechResult(result: ActivityResult) {
    // Navigation happens only for RESULT_OK with a non-null results list, and the first recognised
    // phrase becomes the search query.
    if (result.resultCode == Activity.RESULT_OK) {
      result.data
        ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
        ?.let {
          Analytics.track(TrackerEvent.search())
          findNavController().navigate(
            R.id.action_to_searchResult,
            bundleOf(
              "query" to it[0]
            )
          )
        }
    }
  }

  private fun onSearchClick(search: EditText, view: View) {
    // Clears focus before leaving, so the field does not keep focus when the user returns.
    search.clearFocus()
    Analytics.track(TrackerEvent.search())
    Analytics.searchClick("Main")
    findNavController().navigate(HomeFragmentDirections.actionToSearch())
  }

  /**
   * Each comparator orders ascending by sort using compareValues, which puts a null key before any
   * non-null one, so a null sort comes first.
   */
  private class OfferComparator : Comparator<Offer> {

    override fun compare(o1: Offer, o2: Offer): Int = compareValues(o1.sort, o2.sort)
  }

  private class ItemComparator : Comparator<Item> {

    override fun compare(o1: Item, o2: Item): Int = compareValues(o1.sort, o2.sort)
  }

  private class BannerComparator : Comparator<Banner> {

    override fun compare(o1: Banner, o2: Banner): Int = compareValues(o1.sort, o2.sort)
  }

  private class ConsultationComparator : Comparator<Consultation> {

    override fun compare(o1: Consultation, o2: Consultation): Int = compareValues(o1.sort, o2.sort)
  }

  private class MainScreenComparator : Comparator<MainScreen> {

    /**
     * Decides the order in which renderMainScreens adds whole sections, while the other
     * comparators order the entries inside each section.
     */
    override fun compare(o1: MainScreen, o2: MainScreen): Int = compareValues(o1.sort, o2.sort)
  }
}
