package ru.zenvenix.ui.main.home

import app.actions.OrderDetailsFragmentArgs
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.d1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import c30.CardImageTarget
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import app.sheet.BaseFragment
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.cards.CardsAdapter
import util.formatDecimal
import app.checkout2.Action
import app.checkout2.BonusEffect
import app.checkout2.CheckoutState
import app.checkout2.CheckoutViewModel
import app.checkout2.CollectionFilter
import app.checkout2.FavoritesEffect
import app.checkout2.HideRefresh
import app.checkout2.ImportantInfoEffect
import app.checkout2.InitializeOnboarding
import app.checkout2.OnboardingEffect
import app.checkout2.Open
import app.checkout2.OpenOnboarding
import app.checkout2.OrderDetail
import app.checkout2.PromotionDetails
import app.checkout2.PromotionPopup
import app.checkout2.RegionSelection
import app.checkout2.ScreenAction
import app.checkout2.SelectAddress
import app.checkout2.ShowAuth
import app.checkout2.ShowCopySuccess
import app.checkout2.ShowDialog
import app.checkout2.ToolbarOffsetListener
import app.ui.toolbar.ToolbarSearchConfig
import views.ViewFinder
import navigation2.ScreenRoute
import kotlin.LazyThreadSafetyMode
import app.net.AppConfig
import app.dialogs.BannersBottomSheetDialog
import app.dialogs.DialogQueue
import app.dialogs.DialogSpec
import app.dialogs.ExclusiveDialogSpec
import app.dialogs.BriveLix
import app.dialogs.BriveLixRequest
import app.dialogs.YieldingDialogSpec
import app.navigation.AppNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state4.colorStateListOf
import app.state4.loadImage
import app.state4.navigateSafe
import app.state4.setMargins
import app.state4.setOnClickListenerWithDelay
import app.state4.setTextFromProvider
import app.state4.setTextOrGone
import app.home.navigation.HomeNavigation
import app.home.navigation.HomeNavigator
import app.productselection.ui.ProductCollectionFragmentArgs
import ru.zenvenix.R
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragmentArgs
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import ru.zenvenix.ui.utils.design_components.bonus.BonusCardView
import ru.zenvenix.ui.utils.design_components.label.LabelsView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarSearchView
import app.card.CardContent
import app.card.DefaultCard
import app.card.KopiballaCard
import app.card.NotAuthorizedCard
import ui.binding.HomeFragmentBinding
import ui.binding.JivoChatButtonBinding
import app.catalog.events.PromotionDetailsFragmentArgs
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

class HomeFragment : BaseMviFragment<CheckoutState, Action, ScreenAction, CheckoutViewModel>(0) {

    override val config: Screen2 = Screen2.HOME

    override val userSession = OrderSection.HOME

    override val viewModel: CheckoutViewModel by viewModel()

    private var binding: HomeFragmentBinding? = null

    lateinit var homeAdapter: CardsAdapter

    /**
     * The navigation object is resolved from Koin on first use only; SYNCHRONIZED means concurrent
     * first calls resolve it once.
     */
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<HomeNavigation>()
    }

    private val router: HomeNavigation
        get() {
            return routerLazy.value
        }

    /**
     * The dialog queue is resolved lazily in the same way, and every use goes through this one
     * instance.
     */
    private val managerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DialogQueue>()
    }

    private val manager: DialogQueue by managerLazy

    private val navGraph: ScreenRoute = ScreenRoute.MAIN

    /**
     * Activity result launchers have to be registered before the fragment is created, so this one
     * is set up as a property initializer and not in a lifecycle callback.
     */
    private val activityResultLauncher = registerForActivityResult(d1_2(5)) { result ->
        viewModel.onSearchResult(result)
    }

    private val offsetListener = ToolbarOffsetListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.app_bar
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
            val jivoChatButtonView = ViewFinder.findChildView(view, missingId) ?: return@run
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
            // The layout root must be a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            val root = view as CoordinatorLayout
            binding = HomeFragmentBinding(
                root,
                appBar, bonusCard, cardLabels, cvFavorites, cvOrders,
                ivFavorites, ivMyOrder, jivoChatButton, rvContainer, rvHomeContent, shippingView,
                swipeToRefresh, toolbarLayout, toolbarSearch, tvFavorites, tvMyOrders
            )
            // A successful lookup returns from onCreateView here, so the throw below is reached
            // only when a view is missing, and missingId then names it.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // offsetListener outlives the view and initViews adds it again for each new view, so it
        // must be removed before binding is cleared; otherwise the old AppBarLayout keeps it
        // registered.
        binding!!.appBar.removeOnOffsetChangedListener(offsetListener)
        binding = null
    }

    override fun onStop() {
        // The activity's root view, when present, is hidden before the fragment stops.
        val rootView = (requireActivity() as BaseFragment).getRootView()
        if (rootView != null) {
            rootView.visibility = View.GONE
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.swipeToRefresh.setOnRefreshListener { viewModel.onRefresh() }
    }

    override fun initViews() {
        homeAdapter = CardsAdapter(viewModel::process)

        binding!!.shippingView.run {
            onMethodSelected = { method -> viewModel.onShippingMethodSelected(method) }
            onAddressClick = { viewModel.onAddressClicked() }
            onClearMethodClick = { viewModel.onClearMethodClick() }
        }

        // With no item animator, list updates from submitList appear at once, without change
        // animations.
        binding!!.rvHomeContent.itemAnimator = null
        binding!!.rvHomeContent.adapter = homeAdapter

        binding!!.cvFavorites.setOnClickListenerWithDelay(300L) {
            viewModel.onFavoritesClick()
        }

        binding!!.cvOrders.setOnClickListenerWithDelay(300L) {
            viewModel.onOrdersClick()
        }
        // Without corner overlap prevention the card adds no extra padding for its rounded
        // corners, so content can reach into them.
        binding!!.rvContainer.preventCornerOverlap = false
        binding!!.appBar.addOnOffsetChangedListener(offsetListener)
    }

    override fun handleEffect(effect: Action) {
        when (effect) {
            is OnboardingEffect -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_home_screen_to_orders_navigation)

            is OpenOnboarding -> (navigation() as AppNavigator).toOnboarding(effect.id, null, effect.isBundle)

            is OrderDetail -> {
                val navigator = navigation() as HomeNavigator
                val arguments = HashMap<String, Any>()
                arguments["orderId"] = effect.id
                val args = OrderDetailsFragmentArgs(arguments)
                val bundle = Bundle()
                // The map always holds "orderId" here, so the key is always copied; effect.id must
                // be a String or the cast throws.
                if (args.arguments.containsKey("orderId")) {
                    bundle.putString("orderId", args.arguments["orderId"] as String?)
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

            ImportantInfoEffect -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_home_screen_to_fenneLioDescriptionBottomSheet)

            ShowAuth -> (navigation() as AppNavigator).openJivoChat()

            is PromotionPopup -> {
                val navigator = navigation() as HomeNavigator
                val type = PromotionsFragment.Type.Nested
                val arguments = HashMap<String, Any>()
                arguments["type"] = type
                val args = PromotionsFragmentArgs(arguments)
                val bundle = Bundle()
                // "type" is always set above, so the Root default below is used only when the key
                // is absent.
                if (args.arguments.containsKey("type")) {
                    val value = args.arguments["type"] as PromotionsFragment.Type?
                    if (!Parcelable::class.java.isAssignableFrom(PromotionsFragment.Type::class.java) && value != null) {
                        if (!Serializable::class.java.isAssignableFrom(PromotionsFragment.Type::class.java)) {
                            throw UnsupportedOperationException(
                                PromotionsFragment.Type::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("type", Serializable::class.java.cast(value))
                    } else {
                        bundle.putParcelable("type", Parcelable::class.java.cast(value))
                    }
                } else {
                    bundle.putSerializable("type", PromotionsFragment.Type.Root)
                }
                navigator.navController.navigateSafe(R.id.action_home_screen_to_promotions_nested_nav, bundle)
            }

            is PromotionDetails -> {
                val navigator = navigation() as HomeNavigator
                val arguments = HashMap<String, Any>()
                arguments["promotionId"] = effect.promotionId
                val bundle = PromotionDetailsFragmentArgs(arguments).toBundle()
                navigator.navController.navigateSafe(R.id.action_nav_home_screen_to_promotion_details_graph, bundle)
            }

            is HideRefresh -> binding!!.swipeToRefresh.isRefreshing = false
            is ShowDialog -> manager.enqueue(BriveLixRequest)
            is SelectAddress -> (navigation() as HomeNavigator).toAddressSelection(effect.isPickup)
            is RegionSelection -> (navigation() as HomeNavigator).navController
                .navigateSafe(R.id.action_nav_profile_screen_to_region_selection_screen)

            is Open -> {
                val navigator = navigation() as HomeNavigator
                val viewType: ItemViewType? = ItemViewType.VERTICAL
                val arguments = HashMap<String, Any>()
                if (viewType == null) {
                    throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
                }
                arguments["viewType"] = viewType
                arguments["id"] = effect.productId
                val bundle = ProductCollectionFragmentArgs(arguments).toBundle()
                navigator.navController.navigateSafe(R.id.action_nav_home_root_to_product_collection_graph, bundle)
            }

            is CollectionFilter -> {
                // The banner dialog is added before the referral dialog, and that order decides
                // which one the exclusive/yielding rules keep.
                val pending = ArrayList<DialogSpec>()
                if (effect.isBordersAllowed) {
                    pending.add(BannersBottomSheetDialog { viewModel.onBannerPromotionClick() })
                }
                val briveLix = effect.briveLix
                if (briveLix != null) {
                    pending.add(BriveLix(briveLix.link, briveLix.commissionRate))
                }
                val queue = manager
                // Specs are copied into an immutable list before taking the lock, so the loop
                // iterates a fixed batch.
                val specs = pending.toList()
                // Queue edits happen under queue.lock so the exclusive/yielding checks and the add
                // see one consistent queue.
                synchronized(queue.lock) {
                    for (spec in specs) {
                        // An exclusive dialog drops the yielding ones still waiting,
                        // and a yielding one is not queued while an exclusive one waits.
                        if (spec is ExclusiveDialogSpec) {
                            val iterator = queue.queue.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() is YieldingDialogSpec) {
                                    iterator.remove()
                                }
                            }
                        }
                        if (spec is YieldingDialogSpec && queue.queue.any { it is ExclusiveDialogSpec }) {
                            // This return leaves handleEffect itself, not just the loop, so any
                            // later specs in the batch are not queued and showNext is not called
                            // for this effect.
                            return
                        }
                        queue.queue.add(spec)
                    }
                }
                // showNext runs after the lock is released, once the whole batch is queued.
                queue.showNext()
            }
        }
    }

    /**
     * When headerData is null all header binding is skipped, but the list and onboarding check
     * below still run.
     */
    override fun handleState(state: CheckoutState) {
        val header = state.headerData
        if (header != null) {
            val textColor = header.textColor
            val buttonColor = header.buttonColor
            val binding = binding!!
            val jivoChatButton = binding.jivoChatButton
            val bonusCard = binding.bonusCard
            val card = header.card
            // The card id is set before the image request, which draws into bonusCard through
            // CardImageTarget.
            bonusCard.cardId = card.cardId()
            val cardBinding = bonusCard.binding
            Glide.with(bonusCard).load(card.imageUrl()).into(CardImageTarget(bonusCard))
            when (card) {
                is CardContent -> {
                    val style = card.style()
                    val tvCardBalance = cardBinding.tvCardBalance
                    val ivNFCIcon = cardBinding.ivNFCIcon
                    val clCardContainer: View = cardBinding.clCardContainer
                    val kopiballaCardView = cardBinding.kopiballaCardView
                    tvCardBalance.textSize = style.textSize
                    tvCardBalance.setTextFromProvider(style.text)
                    clCardContainer.layoutParams.height = style.height
                    val padding = style.padding
                    clCardContainer.setPadding(padding, padding, padding, padding)
                    val margins = style.margins
                    clCardContainer.setMargins(margins.left, margins.top, margins.right, margins.bottom)

                    val model = card.balance()
                    val ivCardType = cardBinding.ivCardType
                    // The balance text and card type icon are shown only when a balance exists.
                    tvCardBalance.visibility = if (model != null) View.VISIBLE else View.GONE
                    ivCardType.visibility = if (model != null) View.VISIBLE else View.GONE
                    if (model != null) {
                        val color = model.color
                        val balance = model.amount

                        // The amount is formatted through BigDecimal with US symbols, so the
                        // decimal separator is always '.', which the ".00" removal depends on.
                        val decimal = BigDecimal(balance)
                        val symbols = DecimalFormatSymbols(Locale.US)
                        // Grouping uses a space, and whole amounts lose their ".00", so 1234.00 is
                        // expected to show as "1 234", while 1234.50 keeps its fraction.
                        tvCardBalance.text =
                            formatDecimal(symbols, ' ', "###,###,##0.00", symbols, decimal).replace(".00", "")
                        val root: View = cardBinding.root
                        tvCardBalance.setTextColor(color.resolve(root.context))
                        ivCardType.imageTintList = ColorStateList.valueOf(color.resolve(root.context))

                        val tintColor = model.iconTint
                        // Without an icon tint the NFC icon keeps whatever tint it had before.
                        if (tintColor != null) {
                            ivNFCIcon.imageTintList = ColorStateList.valueOf(tintColor.resolve(root.context))
                        }
                    }
                    val bitmap = card.barcode()
                    if (bitmap != null) {
                        cardBinding.ivCardBarCode.setImageBitmap(bitmap)
                    }
                    // A missing barcode hides the container but does not clear the image set by an
                    // earlier state.
                    clCardContainer.visibility = if (bitmap != null) View.VISIBLE else View.GONE
                    ivNFCIcon.visibility = if (AppConfig.current is AppConfig) View.VISIBLE else View.GONE
                    // Authorized cards never show the activate button; only the not-authorized
                    // branch makes it visible.
                    cardBinding.btnActivateCard.visibility = View.GONE

                    when (card) {
                        is KopiballaCard -> {
                            kopiballaCardView.visibility = View.VISIBLE
                            val loader = card.loader
                            val loaderBinding = kopiballaCardView.binding
                            val ivIcon = loaderBinding.ivIcon
                            val tvDescription = loaderBinding.tvDescription
                            val tvSubtitle = loaderBinding.tvSubtitle
                            val tvTitle = loaderBinding.tvTitle
                            ivIcon.loadImage(loader.icon)
                            tvTitle.setTextOrGone(loader.title)
                            val loaderTextColor = loader.textColor
                            tvTitle.setTextColor(loaderTextColor.resolve(kopiballaCardView.context))
                            tvSubtitle.setTextOrGone(loader.subtitle)
                            tvSubtitle.setTextColor(loaderTextColor.resolve(kopiballaCardView.context))
                            tvDescription.text = loader.description
                            tvDescription.setTextColor(loaderTextColor.resolve(kopiballaCardView.context))
                            loaderBinding.progressView.setProgress(loader.progress)
                            kopiballaCardView.setCardBackgroundColor(
                                loader.backgroundColor.resolve(kopiballaCardView.context)
                            )
                        }

                        is DefaultCard -> kopiballaCardView.visibility = View.GONE
                    }
                }

                is NotAuthorizedCard -> {
                    // Barcode, balance text and overlay are cleared or hidden so no data from an
                    // earlier authorized card stays on screen.
                    val tvCardBalance: View = cardBinding.tvCardBalance
                    val btnActivateCard: View = cardBinding.btnActivateCard
                    tvCardBalance.visibility = View.GONE
                    cardBinding.ivCardType.visibility = View.GONE
                    cardBinding.clCardContainer.visibility = View.GONE
                    cardBinding.ivCardBarCode.setImageDrawable(null)
                    cardBinding.tvCardBalance.text = null
                    cardBinding.ivNFCIcon.visibility = View.GONE
                    cardBinding.kopiballaCardView.visibility = View.GONE
                    btnActivateCard.visibility = View.VISIBLE
                    btnActivateCard.setOnClickListenerWithDelay(300L) {
                        card.onActivateClick()
                    }
                }
            }

            val shippingView = binding.shippingView
            val shippingMethod = state.shippingMethod
            // Appearance is updated only when a shipping method exists, but the selected method
            // and address below are set to null when it is absent, which clears them.
            if (shippingMethod != null) {
                shippingView.setAppearance(shippingMethod.appearance)
            }
            shippingView.setSelectedMethod(state.shippingMethod?.selectedShipping)
            shippingView.setAddress(state.shippingMethod?.selectedAddress)

            val toolbarLayout: View = binding.toolbarLayout
            toolbarLayout.setBackgroundColor(header.backgroundColor.resolve(requireContext()))
            val cvOrders: View = binding.cvOrders
            cvOrders.backgroundTintList = colorStateListOf(buttonColor.resolve(requireContext()))
            val cvFavorites: View = binding.cvFavorites
            cvFavorites.backgroundTintList = colorStateListOf(buttonColor.resolve(requireContext()))
            binding.tvMyOrders.setTextColor(textColor.resolve(requireContext()))
            binding.tvFavorites.setTextColor(textColor.resolve(requireContext()))
            val iconColor = header.iconColor
            // Icon tints change only when iconColor is set; otherwise the previous tint stays.
            if (iconColor != null) {
                val color = iconColor.resolve(requireContext())
                binding.ivMyOrder.imageTintList = ColorStateList.valueOf(color)
                binding.ivFavorites.imageTintList = ColorStateList.valueOf(color)
            }

            // Click listeners and the search config are set again on every state that has a
            // header.
            jivoChatButton.cvGreeting.setOnClickListener { viewModel.onJivoChatClick() }
            jivoChatButton.ivEthno.visibility = if (state.showOnMainScreenEthno) View.VISIBLE else View.GONE
            binding.toolbarSearch.setup(
                ToolbarSearchConfig(
                    { viewModel.onSearchClick() },
                    { viewModel.onBarcodeClick() },
                    { viewModel.onSearchClear() }
                )
            )

            this.binding!!.cardLabels.setLabels(header.labels)
        }

        // The full content list is submitted on every state, including those without a header.
        homeAdapter.submitList(state.content)

        // InitializeOnboarding is sent on every state until isShowedOnboarding becomes true.
        if (!state.isShowedOnboarding) {
            viewModel.process(InitializeOnboarding(navGraph))
        }
    }

    fun navigation(): HomeNavigation {
        return router
    }
}
