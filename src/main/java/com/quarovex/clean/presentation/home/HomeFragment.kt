/*
 * Builds the home screen as one vertical list: a ConcatAdapter holds a fixed run of section
 * adapters (header, auth, bonus card, banners, orders, favorite store, prompts, loading), followed
 * by sections built from server MainScreen entries. onViewCreated sets up the RecyclerView,
 * connects each fixed adapter's click flows to navigation, analytics or view-model calls, and
 * collects view-model flows that show, hide or fill those adapters. Each successful main-screen
 * result replaces only the server part of the list, using serverSectionStart as the boundary.
 * Product taps and quantity changes from every products adapter pass through two shared flows that
 * log analytics before the products reach whoever collects the overridden flows.
 */
package com.quarovex.clean.presentation.home

import analytics.AnalyticsEvent
import analytics.EcommerceAnalytics
import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import banners.BannerState
import banners.BannerStore
import base.BaseFragment
import bonuscard.BonusCardAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import cardhint.CardHintAdapter
import com.quarovex.clean.domain.models.Consultation
import com.quarovex.clean.domain.models.DiscountType
import com.quarovex.clean.domain.models.MainScreen
import com.quarovex.clean.domain.models.Offer
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.presentation.jivo_chat.JivoChatActivity
import com.quarovex.databinding.FragmentHomeBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.web_view.WebViewActivity
import decoration.SpacingDecoration
import dialogs.InfoDialog
import favoritestore.FavoriteStoreAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import orders.RecentOrdersAdapter
import promo.PromoBannerAdapter
import recycler.HorizontalAdapter
import recycler.LoadingAdapter
import recycler.addAdapters
import recycler.removeAdapters
import resource.Resource
import sections.ActionCardAdapter
import sections.AuthAdapter
import sections.BannersAdapter
import sections.BonusPromptAdapter
import sections.ConsultationsAdapter
import sections.DiscountAdapter
import sections.HeaderAdapter
import sections.OffersAdapter
import sections.ProductsAdapter
import sections.PromptCardAdapter
import sections.TitleAdapter
import utils.dpToPx
import utils.openActionLink
import utils.openPromptLink
import utils.showErrorDialog
import viewmodel.CardState
import viewmodel.HomeViewModel

/**
 * Home screen fragment; the view model comes from the injected factory, so injection must finish
 * before viewModel is first read.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home) {

    private val viewBinding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: HomeViewModel by viewModels { viewModelFactory }

    /**
     * Whoever collects this flow also triggers trackProductClick once per product. The products
     * come from productClickEvents, which every products adapter feeds.
     */
    override val openedProductsFlow: Flow<Product> by lazy {
        productClickEvents.onEach(::trackProductClick)
    }
    /**
     * Same pattern as openedProductsFlow, but for quantity changes; trackProductChange logs only
     * INC and BUY events.
     */
    override val changedProductsFlow: Flow<Product> by lazy {
        productChangeEvents.onEach(::trackProductChange)
    }
    /**
     * Home offers no recommended or promoted products, so both flows complete at once without
     * emitting.
     */
    override val recommendedFlow: Flow<Product> by lazy { emptyFlow<Product>() }
    override val promotedFlow: Flow<Product> by lazy { emptyFlow<Product>() }

    override val screenName: String = "Main"

    /**
     * extraBufferCapacity = 1 lets tryEmit succeed from a click handler without suspending. When a
     * collector still holds one buffered product, tryEmit returns false and the new product is
     * dropped. With no collector at all, the emission is simply discarded.
     */
    private val productClickEvents = MutableSharedFlow<Product>(extraBufferCapacity = 1)
    private val productChangeEvents = MutableSharedFlow<Product>(extraBufferCapacity = 1)

    private val authAdapter by lazy { AuthAdapter() }
    private val bonusCardAdapter by lazy { BonusCardAdapter() }
    private val mainBannerAdapter by lazy { PromoBannerAdapter() }
    private val popularBannerAdapter by lazy { PromoBannerAdapter() }
    private val cardHintAdapter by lazy { CardHintAdapter() }
    private val recentOrdersAdapter by lazy { RecentOrdersAdapter() }
    private val favoriteStoreAdapter by lazy { FavoriteStoreAdapter() }
    private val discountAdapter by lazy { DiscountAdapter() }
    /**
     * Created eagerly, not lazily, because orderedProductsSection below wraps it during
     * construction. onOrderedProducts fills it from the view model.
     */
    private val orderedProductsAdapter = ProductsAdapter("Main")
    /**
     * The second argument is passed as true here but left out for server section titles. Its
     * clicks open the purchased-products screen.
     */
    private val orderedTitleAdapter by lazy {
        TitleAdapter(getString(R.string.title_you_ordered), true)
    }
    /**
     * A horizontal row holding the ordered products, with 8 dp converted to pixels as the spacing.
     */
    private val orderedProductsSection = HorizontalAdapter(false, false, dpToPx(8), orderedProductsAdapter)
    private val promptCardAdapter by lazy { PromptCardAdapter() }
    private val bonusPromptAdapter by lazy { BonusPromptAdapter() }
    private val actionCardAdapter by lazy { ActionCardAdapter() }
    /**
     * Starts hidden; showLoading toggles it from each main-screen resource until the first success
     * takes it out of the list.
     */
    private val loadingAdapter by lazy {
        LoadingAdapter.Builder()
            .setText(getString(R.string.label_loading))
            .setVisible(false)
            .build()
    }
    /**
     * Index in concatAdapter where server sections begin; -1 until the first SUCCESS. It lives on
     * the fragment, like concatAdapter, so both survive a recreated view and stay consistent with
     * each other.
     */
    private var serverSectionStart = -1
    /**
     * Lazy and kept on the fragment rather than the view, so adapter state and server sections
     * persist across view recreation. The order below is the on-screen order of the fixed
     * sections.
     */
    private val concatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapters(
                HeaderAdapter(),
                authAdapter,
                bonusCardAdapter,
                cardHintAdapter,
                discountAdapter,
                mainBannerAdapter,
                recentOrdersAdapter,
                orderedTitleAdapter,
                orderedProductsSection,
                favoriteStoreAdapter,
                actionCardAdapter,
                promptCardAdapter,
                bonusPromptAdapter,
                loadingAdapter
            )
        }
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is started, as the
     * Activity Result API requires. On RESULT_OK the first recognized phrase becomes the search
     * query.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null) {
                EventTracker.track(AnalyticsEvent.search())
                findNavController().navigate(R.id.action_to_search, bundleOf("query" to results[0]))
            }
        }
    }

    override val analyticsSource: String
        get() = ""

    override val analyticsCategory: String
        get() = ""

    /**
     * Appends an optional title and a horizontal offers row to the end of concatAdapter, so it
     * must run in the order the sections should appear. Offers are sorted by position, for example
     * positions 3, 1, 2 show as 1, 2, 3.
     */
    private fun addOfferSection(section: MainScreen) {
        if (!section.title.isNullOrEmpty()) {
            concatAdapter.addAdapters(TitleAdapter(section.title))
        }
        val offers = section.offers.sortedBy { it.position }
        // Each call builds a new OffersAdapter, so offers from earlier results are never updated
        // in place. onMainScreen removes the old instances before adding new ones.
        concatAdapter.addAdapters(HorizontalAdapter(false, false, dpToPx(8), OffersAdapter().apply {
            submitItems(offers)
            // Collectors run in the fragment's lifecycle scope, as long as concatAdapter keeps the
            // adapter, so a section kept across a recreated view still reacts to taps.
            itemClicks.onEach { onOfferClick(it) }.launchIn(lifecycleScope)
            infoClicks.onEach { showInfoDialog(it.first, it.second) }.launchIn(lifecycleScope)
        }))
    }

    /**
     * Banners are added straight to concatAdapter, not wrapped in a horizontal row, so the span
     * lookup in onViewCreated can give each banner one of the two grid columns.
     */
    private fun addBannerSection(section: MainScreen) {
        val banners = section.banners.sortedBy { it.position }
        concatAdapter.addAdapters(BannersAdapter().apply {
            submitItems(banners)
            // A banner tap opens the offer detail by offerCode with an empty title, unlike
            // onOfferClick, which passes the offer name.
            itemClicks.onEach { banner ->
                findNavController().navigate(
                    R.id.action_to_offer_detial,
                    bundleOf("code" to banner.offerCode, "title" to "")
                )
            }.launchIn(lifecycleScope)
            infoClicks.onEach { showInfoDialog(it.first, it.second) }.launchIn(lifecycleScope)
        })
    }

    /**
     * Same shape as addOfferSection: an optional title, then a horizontal row sorted by position,
     * with taps routed to onConsultationClick.
     */
    private fun addConsultationSection(section: MainScreen) {
        if (!section.title.isNullOrEmpty()) {
            concatAdapter.addAdapters(TitleAdapter(section.title))
        }
        val consultations = section.consultations.sortedBy { it.position }
        concatAdapter.addAdapters(HorizontalAdapter(false, false, dpToPx(8), ConsultationsAdapter().apply {
            submitItems(consultations)
            itemClicks.onEach { onConsultationClick(it) }.launchIn(lifecycleScope)
        }))
    }

    /**
     * Products in server sections feed the same productClickEvents and productChangeEvents as the
     * ordered-products row, so analytics and base-class handling apply to them too.
     */
    private fun addItemSection(section: MainScreen) {
        if (!section.title.isNullOrEmpty()) {
            concatAdapter.addAdapters(TitleAdapter(section.title))
        }
        val products = section.products.sortedBy { it.position }
        concatAdapter.addAdapters(HorizontalAdapter(false, false, dpToPx(8), ProductsAdapter("Main").apply {
            submitItems(products)
            itemClicks.onEach { productClickEvents.tryEmit(it) }.launchIn(lifecycleScope)
            quantityChanges.onEach { productChangeEvents.tryEmit(it) }.launchIn(lifecycleScope)
        }))
        // The popular-products section is followed by the second promo banner
        if (section.title == "Популярные товары") {
            concatAdapter.addAdapters(popularBannerAdapter)
        }
    }

    private fun openLogin() {
        EcommerceAnalytics.logLoginClick("Main")
        findNavController().navigate(HomeFragmentDirections.actionToLogin())
    }

    private fun openOrderedProducts() {
        findNavController().navigate(HomeFragmentDirections.actionToPurchasedProducts(true))
    }

    private fun openBonusCard() {
        EventTracker.track(AnalyticsEvent.bonusCard())
        findNavController().navigate(HomeFragmentDirections.actionToBonusCard())
    }

    private fun openStoreSelection() {
        findNavController().navigate(HomeFragmentDirections.actionToStoreSelection())
    }

    /**
     * A null name switches the row to its no-store state with a prompt text. This is also what a
     * DELETE action from the row leads to once the view model's favoriteStore flow emits null.
     */
    private fun onFavoriteStore(storeName: String?) {
        if (storeName == null) {
            favoriteStoreAdapter.setHasStore(false)
            favoriteStoreAdapter.setStoreName(getString(R.string.select_favorite_store))
        } else {
            favoriteStoreAdapter.setHasStore(true)
            favoriteStoreAdapter.setStoreName(storeName)
        }
    }

    /**
     * Loading visibility follows every status. SUCCESS rebuilds the server sections, ERROR shows a
     * dialog whose retry button calls viewModel.reload(), and other statuses change nothing else.
     */
    private fun onMainScreen(resource: Resource<List<MainScreen>>) {
        showLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Runs on every success; the boundary below is measured after this call, so the
                // loading row is not counted as a fixed section.
                concatAdapter.removeAdapters(loadingAdapter)
                // First success: the boundary is the current adapter count. If the loading adapter
                // has been taken out, the 13 remaining fixed adapters give serverSectionStart =
                // 13, and the new sections start at index 13.
                if (serverSectionStart < 0) {
                    serverSectionStart = concatAdapter.adapters.size
                } else {
                    // drop() copies the tail into a new list first, so removing adapters while
                    // iterating does not disturb the loop. Everything from the boundary on is
                    // removed, including popularBannerAdapter.
                    concatAdapter.adapters.drop(serverSectionStart).forEach { concatAdapter.removeAdapter(it) }
                }
                // Screens are added in order of their position field. A null data list adds
                // nothing, and a type other than the four listed is skipped.
                resource.data?.sortedBy { it.position }?.forEach { screen ->
                    when (screen.type) {
                        "consultations" -> addConsultationSection(screen)
                        "offers" -> addOfferSection(screen)
                        "banners" -> addBannerSection(screen)
                        "items" -> addItemSection(screen)
                    }
                }
            }
            Resource.Status.ERROR -> {
                val error = resource.error
                // A null error shows no dialog, leaving the screen as it was.
                if (error != null) {
                    error.showErrorDialog(
                        requireContext(),
                        R.string.button_retry,
                        R.string.button_ok,
                        "Main",
                        { viewModel.reload() }
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The title hides when the list is empty, so an empty row has no heading.
     */
    private fun onOrderedProducts(products: List<Product>) {
        orderedProductsAdapter.submitItems(products)
        orderedTitleAdapter.setVisible(products.isNotEmpty())
    }

    private fun showPromptCard(show: Boolean) {
        promptCardAdapter.setVisible(show)
    }

    private fun trackProductClick(product: Product) {
        EcommerceAnalytics.logSelectItem(
            "Main",
            analyticsCategory,
            analyticsSource,
            product.name,
            product.id,
            product.price
        )
    }

    /**
     * Only INC and BUY are logged as add-to-cart, with the current region name and quantity.
     * Decreases and any other event are ignored.
     */
    private fun trackProductChange(product: Product) {
        when (product.event) {
            Product.Event.INC, Product.Event.BUY -> EcommerceAnalytics.logAddToCart(
                "Main",
                viewModel.regionName.value,
                analyticsSource,
                analyticsCategory,
                product.name,
                product.id,
                product.price,
                product.quantity
            )
            else -> {}
        }
    }

    private fun onConsultationClick(consultation: Consultation) {
        EventTracker.track(AnalyticsEvent.consultation())
        findNavController().navigate(
            HomeFragmentDirections.actionToConsultation(consultation.code, consultation.name)
        )
    }

    private fun onOfferClick(offer: Offer) {
        EventTracker.track(AnalyticsEvent.offer())
        EcommerceAnalytics.logOfferView(offer.name)
        findNavController().navigate(
            R.id.action_to_offer_detial,
            bundleOf("code" to offer.code, "title" to offer.name)
        )
    }

    /**
     * hasCard needs both a card and a card number. Example: a signed-in user with hintEnabled and
     * no card sees the hint but not the card. A signed-out user sees the auth row unless
     * authDismissed is set, and never the hint.
     */
    private fun onCardState(cardState: CardState) {
        val card = cardState.card
        val hasCard = card?.number != null
        bonusCardAdapter.setCard(card)
        bonusCardAdapter.setVisible(hasCard)
        authAdapter.setVisible(!viewModel.isAuthorized() && !cardState.authDismissed)
        cardHintAdapter.setVisible(cardState.hintEnabled && !hasCard && viewModel.isAuthorized())
    }

    /**
     * A null banner hides the row but keeps the last banner data in the adapter. A non-null banner
     * is shown only when its isVisible flag is true.
     */
    private fun onMainBanner(banner: BannerState?) {
        if (banner != null) {
            mainBannerAdapter.setBanner(banner)
        }
        mainBannerAdapter.setVisible(banner?.isVisible == true)
    }

    private fun onPopularBanner(banner: BannerState?) {
        if (banner != null) {
            popularBannerAdapter.setBanner(banner)
        }
        popularBannerAdapter.setVisible(banner?.isVisible == true)
    }

    /**
     * Uses parentFragmentManager and a fixed tag, so the dialog belongs to the fragment's parent
     * manager.
     */
    private fun showInfoDialog(title: String, code: String) {
        InfoDialog.newInstance(title, code).show(parentFragmentManager, InfoDialog.TAG)
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            loadingAdapter.show()
        } else {
            loadingAdapter.hide()
        }
    }

    /**
     * Walks only the top-level HorizontalAdapter sections and updates each ProductsAdapter inside
     * them. That covers the ordered-products row and every server items section, but not products
     * nested any other way.
     */
    override fun onProductChanged(product: Product) {
        for (adapter in concatAdapter.adapters) {
            val section = adapter as? HorizontalAdapter
            if (section != null) {
                for (child in section.children) {
                    (child as? ProductsAdapter)?.updateProduct(product)
                }
            }
        }
    }

    /**
     * Same walk as onProductChanged, passing the id list to each products row.
     */
    override fun onProductsChanged(ids: List<Long>) {
        for (adapter in concatAdapter.adapters) {
            val section = adapter as? HorizontalAdapter
            if (section != null) {
                for (child in section.children) {
                    (child as? ProductsAdapter)?.updateProducts(ids)
                }
            }
        }
    }

    /**
     * Sets the activity status bar back to colorPrimaryDark when the home screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackScreen("экран_Главный")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, while load() in onViewCreated
        // runs once per view creation.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start() and load() run each time the view is created, so a recreated view triggers a
        // fresh load. That result then replaces the server sections past serverSectionStart.
        viewModel.start()
        viewModel.load()
        val binding = viewBinding
        binding.chat.setOnClickListener {
            startActivity(Intent(activity, JivoChatActivity::class.java))
        }
        // The speech, search and scan views are looked up in the host activity, not in this
        // fragment's layout. Each one is wired only if the activity layout has it.
        val speech = requireActivity().findViewById<View>(R.id.speech)
        if (speech != null) {
            speech.setOnClickListener {
                try {
                    EcommerceAnalytics.logVoiceSearchClick("Main")
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    // Requests free-form recognition in Russian; the result comes back through
                    // speechLauncher.
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
                    speechLauncher.launch(intent)
                } catch (e: Throwable) {
                }
            }
        }
        val search = requireActivity().findViewById<EditText>(R.id.search)
        if (search != null) {
            search.hint = getString(R.string.hint_search)
            // Not focusable, so a tap runs the click listener and opens the search input screen
            // instead of raising the keyboard here.
            search.isFocusable = false
            search.setOnClickListener {
                search.clearFocus()
                EventTracker.track(AnalyticsEvent.search())
                EcommerceAnalytics.logSearchClick("Main")
                findNavController().navigate(HomeFragmentDirections.actionToSearchInput())
            }
        }
        val scan = requireActivity().findViewById<View>(R.id.scan)
        if (scan != null) {
            scan.setOnClickListener {
                EventTracker.track(AnalyticsEvent.scan())
                EcommerceAnalytics.logScanClick("Main")
                findNavController().navigate(HomeFragmentDirections.actionToScanner())
            }
        }
        // Two spans per row. Each position is mapped back to its wrapped adapter, so banner items
        // sit two to a row and everything else uses the full width.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        // Banners take one column, every other section spans the full width
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val pair = concatAdapter.getWrappedAdapterAndPosition(position)
                return if (pair.first is BannersAdapter) 1 else 2
            }
        }
        binding.recyclerView.apply {
            // Keeps up to 10 recycled views of view type 0 in the pool.
            recycledViewPool.setMaxRecycledViews(0, 10)
            adapter = concatAdapter
            layoutManager = gridLayoutManager
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.base_0), 1))
        }

        viewModel.chatVisible.collectWithView { viewBinding.chat.isVisible = it }

        // These collectors run in the view lifecycle scope, so they end when the view is destroyed
        // and the next onViewCreated starts them again. The adapters are fragment fields, so each
        // click flow has one collector per live view.
        authAdapter.clicks.onEach {
            EventTracker.track(AnalyticsEvent.login())
            openLogin()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        mainBannerAdapter.clicks.onEach {
            // The URL is read from BannerStore at tap time, not from the adapter, and a missing
            // URL makes the tap do nothing.
            val url = BannerStore.mainBanner.value?.url
            if (url != null) {
                val intent = Intent(requireActivity(), WebViewActivity::class.java)
                intent.putExtra("EXTRA_URL", url)
                startActivity(intent)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        popularBannerAdapter.clicks.onEach {
            val url = BannerStore.popularBanner.value?.url
            if (url != null) {
                val intent = Intent(requireActivity(), WebViewActivity::class.java)
                intent.putExtra("EXTRA_URL", url)
                startActivity(intent)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        recentOrdersAdapter.orderClicks.onEach { order ->
            EventTracker.track(AnalyticsEvent.order())
            findNavController().navigate(
                R.id.action_to_order,
                bundleOf("order_id" to order.id, "display_order_id" to order.displayNumber)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        discountAdapter.clicks.onEach {
            findNavController().navigate(
                HomeFragmentDirections.actionToDiscount(DiscountType.Discount, getString(R.string.title_discount))
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Dismissing only asks the view model to hide the card; the promptCardVisible collector
        // below then hides the adapter.
        promptCardAdapter.dismissClicks.onEach {
            viewModel.setPromptCardVisible(false)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The link opens only while an activity is attached, but the card is hidden either way.
        promptCardAdapter.confirmClicks.onEach {
            val activity = activity
            if (activity != null) {
                openPromptLink(activity)
            }
            viewModel.setPromptCardVisible(false)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The prompt is hidden locally right away, as well as through the view model, so it
        // disappears without waiting for bonusPromptVisible to emit.
        bonusPromptAdapter.closeClicks.onEach {
            EventTracker.track(AnalyticsEvent.bonusPromptClosed())
            viewModel.closeBonusPrompt()
            bonusPromptAdapter.setVisible(false)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Signed-in users go to the bonus card, others to login, which also logs the login click.
        bonusPromptAdapter.actionClicks.onEach {
            if (viewModel.isAuthorized()) {
                openBonusCard()
            } else {
                openLogin()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        actionCardAdapter.primaryClicks.onEach {
            viewModel.acceptActionCard()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        actionCardAdapter.secondaryClicks.onEach {
            openActionLink(requireContext())
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // EDIT opens store selection, DELETE clears the favorite store in the view model, and
        // other actions do nothing.
        favoriteStoreAdapter.actions.onEach { action ->
            when (action) {
                FavoriteStoreAdapter.StoreViewHolder.Action.EDIT -> openStoreSelection()
                FavoriteStoreAdapter.StoreViewHolder.Action.DELETE -> viewModel.setFavoriteStore(null)
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        favoriteStoreAdapter.clicks.onEach {
            openStoreSelection()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        orderedTitleAdapter.clicks.onEach {
            openOrderedProducts()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // These collections pause below STARTED and restart on the next start. Any flow that holds
        // a current value delivers it again, so the adapters are refreshed after returning to the
        // screen.
        viewModel.mainScreen.collectWithView { onMainScreen(it) }
        viewModel.cardState.collectWithView { onCardState(it) }

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // the next view adds new observers.
        BannerStore.mainBanner.observe(viewLifecycleOwner) { onMainBanner(it) }
        BannerStore.popularBanner.observe(viewLifecycleOwner) { onPopularBanner(it) }

        viewModel.recentOrders.collectWithView { recentOrdersAdapter.submitData(it) }
        viewModel.promptCardVisible.collectWithView { showPromptCard(it) }
        viewModel.bonusPromptVisible.collectWithView { bonusPromptAdapter.setVisible(it) }
        viewModel.actionCardVisible.collectWithView { actionCardAdapter.setVisible(it) }
        viewModel.favoriteStore.collectWithView { onFavoriteStore(it?.name) }
        viewModel.orderedProducts.collectWithView { onOrderedProducts(it) }

        // The ordered-products adapter outlives the view, so its flows are collected again on each
        // view creation, in the view scope.
        with(orderedProductsAdapter) {
            itemClicks.onEach { productClickEvents.tryEmit(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
            quantityChanges.onEach { productChangeEvents.tryEmit(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /** Collects the flow while the view lifecycle is at least started. */
    private inline fun <T> Flow<T>.collectWithView(crossinline action: suspend (T) -> Unit) {
        // Reads viewLifecycleOwner when called, so it must be called while the view exists (from
        // onViewCreated here). Otherwise the owner is unavailable and the read throws.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Cancels collection when the view drops below STARTED and starts a new collect on
            // each return to STARTED, until the owner's scope ends with the view.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { action(it) }
            }
        }
    }

    companion object
}
