/*
 * Drives the home screen: it builds the view binding by hand, connects clicks to
 * CheckoutViewModel, draws each CheckoutState in handleState and turns one-off Action effects into
 * navigation, dialogs or speech input in handleEffect. The nullable binding is set in onCreateView
 * and cleared in onDestroyView, and every other method reads it with `!!`, so they must run only
 * while a view exists. homeAdapter is created in initViews and filled in handleState, so initViews
 * must run before the first state arrives. The navigator and dialog queue are resolved from Koin
 * only when first used.
 */
package ru.zenvenix.ui.main.home

import app.actions.OrderDetailsFragmentArgs
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import app.sheet.BaseFragment
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.cards.CardsAdapter
import app.checkout2.Action
import app.checkout2.BonusEffect
import c30.CardImageTarget
import com.bumptech.glide.Glide
import app.checkout2.CheckoutState
import app.checkout2.CheckoutViewModel
import app.checkout2.Dialogs
import app.checkout2.FavoritesEffect
import app.checkout2.HideRefresh
import app.checkout2.ImportantInfoEffect
import app.checkout2.InitializeOnboarding
import app.checkout2.OnboardingEffect
import app.checkout2.Open
import app.checkout2.OpenScanner
import app.checkout2.OpenSearch
import app.checkout2.StartSpeechInput
import android.content.Intent
import app.checkout2.ProductDetails
import app.checkout2.OrderDetail
import app.checkout2.PromotionDetails
import app.checkout2.RegionSelection
import app.checkout2.ScreenAction
import app.checkout2.SelectAddress
import app.checkout2.ShowAuth
import app.checkout2.ShowCopySuccess
import app.checkout2.ToolbarOffsetListener
import app.ui.toolbar.SearchToolbarState
import views.ViewFinder
import navigation2.ScreenRoute
import kotlin.LazyThreadSafetyMode
import app.dialogs.BannersBottomSheetDialog
import app.dialogs.DialogQueue
import app.dialogs.DialogSpec
import app.dialogs.PromotionPopup
import app.navigation.AppNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state4.UiUtils.colorStateListOf
import app.state4.UiUtils.navigateTo as navigateSafe
import uikit.setOnClickListenerWithDelay
import app.home.navigation.HomeNavigation
import app.home.navigation.HomeNavigator
import app.productselection.ui.ProductCollectionFragmentArgs
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import ru.zenvenix.ui.utils.design_components.bonus.BonusCardView
import ru.zenvenix.ui.utils.design_components.label.LabelsView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarSearchView
import ui.binding.HomeFragmentBinding
import ui.binding.JivoChatButtonBinding
import app.catalog.events.PromotionDetailsFragmentArgs
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale
import util.CommonUtils.formatDecimal

/**
 * The base class receives the state, effect, UI action and view model types. handleState and
 * handleEffect are its callbacks for rendering and for one-off events.
 */
class HomeFragment : BaseMviFragment<CheckoutState, Action, ScreenAction, CheckoutViewModel>(0) {

    override fun getConfig(): Screen2 = Screen2.HOME

    override fun getUserSession(): OrderSection = OrderSection.HOME

    /**
     * Koin's viewModel() delegate resolves the CheckoutViewModel lazily on first access, scoped to
     * this fragment.
     */
    override val viewModel: CheckoutViewModel by viewModel()

    /** Also read by ToolbarOffsetListener. */
    var binding: HomeFragmentBinding? = null

    /**
     * This is lateinit and assigned only in initViews, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeAdapter: CardsAdapter

    /**
     * The HomeNavigation is fetched from Koin on first use rather than at construction.
     * SYNCHRONIZED ensures every caller gets that single instance.
     */
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<HomeNavigation>()
    }

    /**
     * Every navigation call goes through this getter and navigation(), so all of them share the
     * one lazily created instance.
     */
    private val router: HomeNavigation
        get() {
            return routerLazy.value
        }

    private val managerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DialogQueue>()
    }

    /**
     * The DialogQueue is also resolved lazily with the same locking. Only the Dialogs effect
     * touches it.
     */
    private val manager: DialogQueue by managerLazy

    /**
     * This value is passed in InitializeOnboarding from handleState, so the view model knows which
     * graph the onboarding starts from.
     */
    private val navGraph: ScreenRoute = ScreenRoute.MAIN

    /**
     * The launcher is registered in a field initializer because registration has to happen before
     * the fragment is created. It is launched only for speech input, and whatever result comes
     * back goes to viewModel.onSearchResult.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onSearchResult(result)
    }

    /**
     * One listener object lives for the whole fragment and is handed this fragment. initViews
     * attaches it to each new app bar, and onDestroyView detaches it.
     */
    private val offsetListener = ToolbarOffsetListener(this)

    /**
     * The binding is assembled from individual lookups instead of an inflate helper. The result is
     * stored in the field before the root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.app_bar
        // `return@run` leaves only this lambda, not onCreateView. A null lookup therefore falls
        // through to the throw below, and only a complete set of views reaches `return root`. If a
        // view exists but has a different type, the `as T?` cast throws ClassCastException
        // instead.
        run {
            val appBar = ViewFinder.findChildView(view, missingId) as AppBarLayout? ?: return@run
            missingId = R.id.bonus_card
            val bonusCard = ViewFinder.findChildView(view, missingId) as BonusCardView? ?: return@run
            missingId = R.id.card_labels
            val cardLabels = ViewFinder.findChildView(view, missingId) as LabelsView? ?: return@run
            missingId = R.id.cv_favorites
            val cvFavorites = ViewFinder.findChildView(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.cv_orders
            val cvOrders = ViewFinder.findChildView(view, missingId) as LinearLayout? ?: return@run
            missingId = R.id.iv_favorites
            val ivFavorites = ViewFinder.findChildView(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.iv_my_order
            val ivMyOrder = ViewFinder.findChildView(view, missingId) as AppCompatImageView? ?: return@run
            missingId = R.id.jivo_chat_button
            // The chat button is a nested layout, so it is found as a plain View and then wrapped
            // in its own generated binding.
            val jivoChatButtonView = ViewFinder.findChildView<View>(view, missingId) ?: return@run
            val jivoChatButton = JivoChatButtonBinding.bind(jivoChatButtonView)
            missingId = R.id.rv_container
            val rvContainer = ViewFinder.findChildView(view, missingId) as MaterialCardView? ?: return@run
            missingId = R.id.rv_home_content
            val rvHomeContent = ViewFinder.findChildView(view, missingId) as RecyclerView? ?: return@run
            missingId = R.id.shipping_view
            val shippingView = ViewFinder.findChildView(view, missingId) as ShippingMethodView? ?: return@run
            missingId = R.id.swipe_to_refresh
            val swipeToRefresh = ViewFinder.findChildView(view, missingId) as SwipeRefreshLayout? ?: return@run
            missingId = R.id.toolbar_layout
            val toolbarLayout = ViewFinder.findChildView(view, missingId) as CollapsingToolbarLayout? ?: return@run
            missingId = R.id.toolbar_search
            val toolbarSearch = ViewFinder.findChildView(view, missingId) as ToolbarSearchView? ?: return@run
            missingId = R.id.tv_favorites
            val tvFavorites = ViewFinder.findChildView(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_my_orders
            val tvMyOrders = ViewFinder.findChildView(view, missingId) as TextView? ?: return@run
            // The layout root must be a CoordinatorLayout, otherwise this cast throws.
            val root = view as CoordinatorLayout
            binding = HomeFragmentBinding(
                root,
                appBar, bonusCard, cardLabels, cvFavorites, cvOrders,
                ivFavorites, ivMyOrder, jivoChatButton, rvContainer, rvHomeContent, shippingView,
                swipeToRefresh, toolbarLayout, toolbarSearch, tvFavorites, tvMyOrders
            )
            return root
        }
        // Example: if rv_container is absent, missingId still holds R.id.rv_container, and the
        // message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The listener is removed before binding is set to null, so the app bar of the destroyed view
     * no longer calls back into this fragment. The `!!` throws if onCreateView never produced a
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.appBar.removeOnOffsetChangedListener(offsetListener)
        binding = null
    }

    /**
     * Each stop hides the host's rootView when it exists, before the base class stops. Nothing in
     * this class makes that view visible again.
     */
    override fun onStop() {
        val rootView = (requireActivity() as BaseFragment).rootView
        if (rootView != null) {
            rootView.visibility = View.GONE
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull to refresh only notifies the view model. The spinner keeps turning until a
        // HideRefresh effect sets isRefreshing to false.
        binding!!.swipeToRefresh.setOnRefreshListener { viewModel.onRefresh() }
    }

    override fun initViews() {
        // Every item action coming from the adapter is cast to ScreenAction before it is
        // processed. An item that emits any other Action type throws ClassCastException here.
        homeAdapter = CardsAdapter { viewModel.process(it as ScreenAction) }

        binding!!.shippingView.run {
            onMethodSelected = { method -> viewModel.onShippingMethodSelected(method) }
            onAddressClick = { viewModel.onAddressClicked() }
            onClearMethodClick = { viewModel.onClearMethodClick() }
        }

        // With no item animator, list updates from submitList are applied without change
        // animations.
        binding!!.rvHomeContent.itemAnimator = null
        binding!!.rvHomeContent.adapter = homeAdapter

        // The favourites and orders shortcuts use the same 300 ms value as the sign-in button in
        // handleState.
        binding!!.cvFavorites.setOnClickListenerWithDelay(300L) {
            viewModel.onFavoritesClick()
        }

        binding!!.cvOrders.setOnClickListenerWithDelay(300L) {
            viewModel.onOrdersClick()
        }
        // With corner-overlap prevention off, the card adds no extra inner padding for its rounded
        // corners.
        binding!!.rvContainer.preventCornerOverlap = false
        // This pairs with the removal in onDestroyView, so each created view has the listener
        // attached exactly once.
        binding!!.appBar.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Each branch casts navigation() to HomeNavigator or AppNavigator depending on the effect, so
     * the Koin-provided HomeNavigation must implement whichever type a branch needs, otherwise a
     * ClassCastException follows. The branches without `is` match object effects by equality.
     */
    override fun handleEffect(effect: Action) {
        when (effect) {
            is OnboardingEffect -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_home_screen_to_orders_navigation)

            is ProductDetails -> (navigation() as AppNavigator).onSuccess(effect.productId, null, effect.isBundle)

            is OrderDetail -> {
                // The orderId is first placed in an argument map and then copied into a plain
                // Bundle. The value is cast to String?, so effect.id must be a String.
                val navigator = navigation() as HomeNavigator
                val arguments = HashMap<String, Any>()
                arguments["orderId"] = effect.id
                val args = OrderDetailsFragmentArgs(arguments)
                val bundle = Bundle()
                if (args.argumentMap.containsKey("orderId")) {
                    bundle.putString("orderId", args.argumentMap["orderId"] as String?)
                }
                navigator.navController.navigateSafe(R.id.action_nav_home_root_to_order_details_graph, bundle)
            }

            is ShowCopySuccess -> {
                (requireActivity() as? MainActivity)?.showCopySuccess()
            }

            is BonusEffect -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_nav_root_home_to_bonus_program_graph)

            is FavoritesEffect -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_nav_root_home_to_favorites_graph)

            // This branch opens a bottom sheet through the home nav controller.
            ImportantInfoEffect -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_home_screen_to_fenneLioDescriptionBottomSheet)

            // Despite its name, the ShowAuth effect opens the Jivo chat through AppNavigator, not
            // a sign-in screen.
            ShowAuth -> (navigation() as AppNavigator).openJivoChat()

            is PromotionDetails -> {
                val navigator = navigation() as HomeNavigator
                val arguments = HashMap<String, Any>()
                arguments["promotionId"] = effect.promotionId
                // The promotion id reaches the destination through the generated args' own
                // toBundle, unlike the hand-built bundle used for order details.
                val bundle = PromotionDetailsFragmentArgs(arguments).toBundle()
                navigator.navController.navigateSafe(R.id.action_nav_home_screen_to_promotion_details_graph, bundle)
            }

            is HideRefresh -> binding!!.swipeToRefresh.isRefreshing = false
            is SelectAddress -> (navigation() as HomeNavigator).navigateToAddressSelection(effect.isPickup)
            is RegionSelection -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_nav_profile_screen_to_region_selection_screen)

            // The toolbar's search, scan and microphone (as HomeFragmentCallback 6, 7 and 0 do them).
            is OpenSearch -> (navigation() as HomeNavigator).navigateToSearch(effect.query)
            // Scanning is reached through a global action on the home nav controller and carries
            // no arguments.
            OpenScanner -> (navigation() as HomeNavigator).navController.navigateSafe(R.id.action_nav_to_scan_screen)
            StartSpeechInput -> {
                // A launch failure (no app handles speech input) is swallowed, and the tap does nothing.
                try {
                    // These are the platform's speech-recognition action and extras, requesting a
                    // free-form language model and Russian speech. The recognised result comes
                    // back through activityResultLauncher.
                    activityResultLauncher.launch(
                        Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                            .putExtra("android.speech.extra.LANGUAGE", "ru-RU")
                    )
                } catch (ignored: Throwable) {
                }
            }

            is Open -> {
                // The product collection always opens with the VERTICAL view type, paired with the
                // effect's product id.
                val navigator = navigation() as HomeNavigator
                val viewType: ItemViewType? = ItemViewType.VERTICAL
                val arguments = HashMap<String, Any>()
                if (viewType == null) {
                    throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
                }
                arguments["viewType"] = viewType
                arguments["id"] = effect.productId
                // The bundle carries both keys, viewType and id, for the product collection graph.
                val bundle = ProductCollectionFragmentArgs(arguments).toBundle()
                navigator.navController.navigateSafe(R.id.action_nav_home_root_to_product_collection_graph, bundle)
            }

            is Dialogs -> {
                // The banner dialog is added before the promotion popup, and that order decides
                // which one the queue's rules keep.
                val pending = ArrayList<DialogSpec>()
                if (effect.banners) {
                    // The banner sheet's action navigates to the banners destination through
                    // AppNavigator's controller.
                    pending.add(BannersBottomSheetDialog { (navigation() as AppNavigator).navController.navigateSafe(R.id.action_nav_to_banners) })
                }
                val promotionPopup = effect.promotionPopup
                if (promotionPopup != null) {
                    // The popup is built from the effect's payload and its first-launch flag. It
                    // is added only when the effect carries a popup.
                    pending.add(PromotionPopup(promotionPopup.data, promotionPopup.isFirstLaunch))
                }
                // DialogQueue.enqueue applies the exclusive/yielding rule under the queue's lock
                // and shows the head.
                for (spec in pending) {
                    manager.enqueue(spec)
                }
            }
        }
    }

    /**
     * All header styling is skipped when headerData is null. Submitting the content list and
     * checking onboarding happen on every call either way.
     */
    override fun handleState(state: CheckoutState) {
        val header = state.headerData
        if (header != null) {
            val textColor = header.textColor
            val buttonColor = header.buttonColor
            val binding = binding!!
            val jivoChatButton = binding.jivoChatButton
            // Click handlers and images below are set again on every state, so each one always
            // reflects the latest card and flags.
            val bonusCard = binding.bonusCard as BonusCardView
            val card = header.card
            // The header's bonus card (ItemStateBuilder's DefaultCard): balance, barcode, and for a guest the sign-in button;
            // a tap on the card sends BuyOneClickContinuation, which opens the bonus programme.
            bonusCard.visibility = if (card != null) View.VISIBLE else View.GONE
            if (card != null) {
                val cardBinding = bonusCard.binding
                val tvCardBalance = cardBinding.tvBalance
                val root: View = cardBinding.root
                // The card's picture (the loyalty block's cardImage) is drawn into bonusCard through CardImageTarget.
                Glide.with(bonusCard).load(card.backgroundURL).into(CardImageTarget(bonusCard))
                // The handler is replaced on each render and captures the current card's listener.
                bonusCard.onClick = { card.onCardClickListener.invoke() }
                val model = card.balance
                // The balance text and bonus icon are shown only when a balance exists.
                tvCardBalance.visibility = if (model != null) View.VISIBLE else View.GONE
                cardBinding.ivBonus.visibility = if (model != null) View.VISIBLE else View.GONE
                if (model != null) {
                    val decimal = BigDecimal(model.value)
                    val symbols = DecimalFormatSymbols(Locale.US)
                    // With Locale.US symbols the decimal separator is a dot. The replace then
                    // strips every ".00" from the formatted text, so a formatted 1500.00 shows as
                    // 1500, while 1500.50 keeps its decimals.
                    tvCardBalance.text =
                        formatDecimal(symbols, ' ', "###,###,##0.00", symbols, decimal).replace(".00", "")
                    tvCardBalance.setTextColor(model.color.resolve(root.context))
                    cardBinding.ivBonus.imageTintList = ColorStateList.valueOf(model.iconColor.resolve(root.context))
                    val tintColor = model.chevronIconColor
                    // Without a chevron colour the arrow keeps whatever tint it had before.
                    if (tintColor != null) {
                        cardBinding.ivArrowButton.imageTintList = ColorStateList.valueOf(tintColor.resolve(root.context))
                    }
                }
                // A missing barcode leaves the previous bitmap in the ImageView. Its container is
                // hidden instead.
                val bitmap = card.barcode
                if (bitmap != null) {
                    cardBinding.ivBarcode.setImageBitmap(bitmap)
                }
                cardBinding.barcodeContainer.visibility = if (bitmap != null) View.VISIBLE else View.GONE
                // The card's loader is hidden as soon as any card data has been drawn.
                cardBinding.kopiballaLoader.visibility = View.GONE
                // Only a guest's card shows the sign-in button (the not-authorized card's activate button).
                cardBinding.loginButton.visibility = if (state.isAuthorized) View.GONE else View.VISIBLE
                cardBinding.loginButton.setOnClickListenerWithDelay(300L) {
                    (requireActivity() as? MainActivity)?.openAuth()
                }
            }

            val shippingView = binding.shippingView
            val shippingMethod = state.shippingMethod
            // The appearance changes only when a shipping method is present. The selected method
            // and the address below are set even when it is absent, receiving null in that case.
            if (shippingMethod != null) {
                shippingView.setAppearance(shippingMethod.appearance)
            }
            shippingView.setSelectedMethod(state.shippingMethod?.shippingMethod)
            shippingView.setAddress(state.shippingMethod?.location)

            val toolbarLayout: View = binding.toolbarLayout
            // The same buttonColor tints both shortcut cards, and the same textColor colours both
            // labels.
            toolbarLayout.setBackgroundColor(header.backgroundColor.resolve(requireContext()))
            val cvOrders: View = binding.cvOrders
            cvOrders.backgroundTintList = colorStateListOf(buttonColor.resolve(requireContext()))
            val cvFavorites: View = binding.cvFavorites
            cvFavorites.backgroundTintList = colorStateListOf(buttonColor.resolve(requireContext()))
            binding.tvMyOrders.setTextColor(textColor.resolve(requireContext()))
            binding.tvFavorites.setTextColor(textColor.resolve(requireContext()))
            val iconColor = header.iconColor
            // Without an iconColor, both shortcut icons keep their previous tint.
            if (iconColor != null) {
                val color = iconColor.resolve(requireContext())
                binding.ivMyOrder.imageTintList = ColorStateList.valueOf(color)
                binding.ivFavorites.imageTintList = ColorStateList.valueOf(color)
            }

            // The greeting click is re-bound on each render, and the ethno badge follows
            // showOnMainScreenEthno.
            jivoChatButton.cvGreeting.setOnClickListener { viewModel.onJivoChatClick() }
            jivoChatButton.ivEthno.visibility = if (state.showOnMainScreenEthno) View.VISIBLE else View.GONE
            (binding.toolbarSearch as ToolbarSearchView).setup(
                SearchToolbarState(
                    { viewModel.onSearchClick() },
                    { viewModel.onBarcodeClick() },
                    { viewModel.onSearchClear() }
                )
            )

            // This is the same binding as the local value above, read again through the field.
            this.binding!!.cardLabels.setLabels(header.labels)
        }

        // The adapter diffing receives the full content list on every state, even when no header
        // is present.
        homeAdapter.submitList(state.content)

        // InitializeOnboarding is sent again on every rendered state until the view model reports
        // isShowedOnboarding as true.
        if (!state.isShowedOnboarding) {
            viewModel.process(InitializeOnboarding(navGraph))
        }
    }

    /**
     * This returns the shared lazily resolved router. Callers cast the result to the navigator
     * type they need.
     */
    fun navigation(): HomeNavigation {
        return router
    }
}
