/*
 * Shows the details screen for one promotion. onCreateView inflates the layout and gathers its
 * required children into a MultiStateBinding. initViews wires the product list, the search field
 * and the two labels to the view model, and handleState and handleEffect then render its state and
 * its one-off effects. User input reaches the view model only as actions passed to
 * viewModel.onAction, and paged products arrive through the products LiveData into
 * catalogPagingAdapter. Every view method reads the shared binding, so it must be called between
 * onCreateView and onDestroyView, which detaches the app bar listener and then clears the binding.
 */
package ru.zenvenix.feature.promotions.presentation.details

import ads.showAdsDialog
import analytics.ecommerce.ScreenTracker
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import ui.binding.AdvertisementBinding
import ui.binding.ProductCardHorizontalBinding as EmptyCatalogItemBinding
import ui.binding.MultiStateBinding
import ui.binding.CardItemBinding as SearchToolbarBinding
import catalogpaging.CatalogPagingAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.date.format.DateFormatter.formatDayMonthShort as formatDate
import app.list.decoration.OffsetDecoration
import feedback.ui.ComponentAdapter.throwNullPointer as reportMissingView
import analytics.galvenor.GalvenorTracker
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.catalog.events.AppBarOffsetListener
import app.catalog.events.CatalogAction
import app.catalog.events.CheckoutCartContinuation as CopyCodeSuccess
import app.catalog.events.OpenAdsDialog
import app.catalog.events.ShowCatalog as OpenFilterDialog
import app.catalog.events.ProductDetails
import app.catalog.events.PromotionDetailsAction
import app.catalog.events.PromotionDetailsCardPresentationModel
import app.catalog.events.PromotionDetailsFragmentArgs
import app.catalog.events.PromotionDetailsState
import app.catalog.events.PromotionDetailsViewModel
import app.catalog.events.ShowModalSort
import promotions.ui.PromotionsRouter
import promotions.ui.PromotionsRouterImpl
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import dialogs.showSortDialog
import androidx.core.widget.addTextChangedListener
import app.catalog.events.ActionCallback
import app.catalog.events.OnAdsClick
import app.catalog.events.PromoCode
import app.catalog.events.PromotionDetailsCallback
import app.catalog.events.SearchPromotion
import app.catalog.events.SortRequest
import app.ui.NotificationDisplay as NotificationHost
import app.state4.ResourceText
import app.state4.UiUtils.navigateTo as navigateSafe
import uikit.setClickListenerWithDelay
import androidx.viewbinding.ViewBindings.findChildViewById

/**
 * The type arguments tie the base class to the state rendered by handleState, the effects handled
 * by handleEffect, and the view model; the constructor argument 0 is passed to the base unchanged.
 */
internal class PromotionDetailsFragment : BaseMviFragment<PromotionDetailsState, CatalogAction, PromotionDetailsAction, PromotionDetailsViewModel>(0) {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * The route of this value is joined with the promotion id in injectDependencies to build the
     * tracked screen name.
     */
    override fun getConfig(): Screen2 = Screen2.PROMO_DETAILS

    override fun getUserSession(): OrderSection = OrderSection.PROMO

    val navArgs: PromotionDetailsFragmentArgs by navArgs()

    /**
     * Koin builds the view model with navArgs as its parameter, so the fragment arguments are read
     * the first time viewModel is accessed.
     */
    override val viewModel: PromotionDetailsViewModel by viewModel { parametersOf(navArgs) }

    /**
     * Re-read through binding!! on every access, so it throws once binding is null; onDestroyView
     * therefore uses it before clearing binding.
     */
    private val appBarLayout: AppBarLayout get() = binding!!.appBarView as AppBarLayout

    /**
     * Set only when every required view was found in onCreateView and nulled in onDestroyView;
     * each binding!! elsewhere assumes a live view.
     */
    var binding: MultiStateBinding? = null

    private val screenTracker: ScreenTracker by inject()
    private val galvenorTracker: GalvenorTracker by inject()
    /**
     * One instance per fragment, added to the app bar in initViews and removed in onDestroyView,
     * so add and remove always refer to the same listener.
     */
    private val appBarListener = AppBarOffsetListener(this)
    val promotionsRouter: PromotionsRouter by inject()
    /**
     * Created anew in initViews, so reading it before the first initViews throws.
     */
    lateinit var catalogPagingAdapter: CatalogPagingAdapter
    /**
     * Starts empty and is overwritten with the header text on every handleState.
     */
    var promoTitle: String = ""

    // Inflates the layout and binds every required child view, failing on the first missing id.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_promotion_details, container, false)
        // missingId always holds the id being looked up, so when any lookup in this chain fails,
        // the report at the end of the method names exactly that id.
        var missingId = R.id.appbar_promotion
        val appBar = findChildViewById<AppBarLayout>(view, missingId)
        if (appBar != null) {
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar = findChildViewById<CollapsingToolbarLayout>(view, missingId)
            if (collapsingToolbar != null) {
                missingId = R.id.empty_promotion_catalog_item
                val emptyItemView = findChildViewById<View>(view, missingId)
                if (emptyItemView != null) {
                    // The two children of the empty item are checked with their own id variable
                    // and reported against that view's resources, and they return null right away
                    // instead of falling through to the shared report.
                    var emptyItemMissingId = R.id.empty_query_textview
                    if (findChildViewById<TextView>(emptyItemView, emptyItemMissingId) == null) {
                        reportMissingView(
                            "Missing required view with ID: " +
                                emptyItemView.resources.getResourceName(emptyItemMissingId)
                        )
                        return null
                    }
                    // The same ConstraintLayout is passed twice to the binding below; the two
                    // TextViews just checked are verified but not stored.
                    val emptyItemRoot = emptyItemView as ConstraintLayout
                    emptyItemMissingId = R.id.type_to_jivo_chat_textview
                    if (findChildViewById<TextView>(emptyItemView, emptyItemMissingId) == null) {
                        reportMissingView(
                            "Missing required view with ID: " +
                                emptyItemView.resources.getResourceName(emptyItemMissingId)
                        )
                        return null
                    }
                    val emptyItem = EmptyCatalogItemBinding(0, emptyItemRoot, emptyItemRoot)
                    missingId = R.id.layout_sort_filter
                    val sortFilterLayout = findChildViewById<ConstraintLayout>(view, missingId)
                    if (sortFilterLayout != null) {
                        missingId = R.id.recycler_products
                        val recyclerProducts = findChildViewById<RecyclerView>(view, missingId)
                        if (recyclerProducts != null) {
                            missingId = R.id.toolbar_main
                            val toolbarMain = findChildViewById<ToolbarView>(view, missingId)
                            if (toolbarMain != null) {
                                missingId = R.id.toolbar_search
                                val toolbarSearchView = findChildViewById<View>(view, missingId)
                                if (toolbarSearchView != null) {
                                    // The search toolbar child is bound through bindSearch, and
                                    // its fields are later read through binding.seekBar.
                                    val toolbarSearch = SearchToolbarBinding.bindSearch(toolbarSearchView)
                                    missingId = R.id.tv_filter
                                    val filterText = findChildViewById<AppCompatTextView>(view, missingId)
                                    if (filterText != null) {
                                        missingId = R.id.tv_sort
                                        val sortText = findChildViewById<AppCompatTextView>(view, missingId)
                                        if (sortText != null) {
                                            missingId = R.id.view_promotion_details_extended
                                            val extendedView = findChildViewById<View>(view, missingId)
                                            if (extendedView != null) {
                                                // The extended and simple views share one binding
                                                // type, so bindPromo can fill either of these two
                                                // card variants.
                                                val extended = AdvertisementBinding.bind(extendedView)
                                                missingId = R.id.view_promotion_details_scroll
                                                val scrollView = findChildViewById<NestedScrollView>(view, missingId)
                                                if (scrollView != null) {
                                                    missingId = R.id.view_promotion_details_simple
                                                    val simpleView = findChildViewById<View>(view, missingId)
                                                    if (simpleView != null) {
                                                        val simple = AdvertisementBinding.bind(simpleView)
                                                        missingId = R.id.view_promotion_with_products
                                                        val withProductsLayout =
                                                            findChildViewById<CoordinatorLayout>(view, missingId)
                                                        if (withProductsLayout != null) {
                                                            // Reached only after every lookup succeeded; binding
                                                            // is assigned here, and this root is the only
                                                            // non-null result of the method.
                                                            val root = view as FrameLayout
                                                            binding = MultiStateBinding(
                                                                root, appBar, collapsingToolbar, emptyItem,
                                                                sortFilterLayout, recyclerProducts, toolbarMain,
                                                                toolbarSearch, filterText, sortText, extended,
                                                                scrollView, simple, withProductsLayout
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the outer chain returned null, and missingId still holds that
        // id. For example, if recycler_products is absent, the message names recycler_products and
        // not any earlier id.
        reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // binding stays null on this path.
        return null
    }

    override fun onDestroyView() {
        // Must run before binding is cleared, because appBarLayout reads through binding!!; it
        // detaches the listener that initViews added.
        appBarLayout.removeOnOffsetChangedListener(appBarListener)
        // Releases the view hierarchy; any later binding!! access throws until onCreateView runs
        // again.
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        // A fresh adapter for each view lifecycle, because initViews runs again whenever the view
        // is recreated.
        catalogPagingAdapter = CatalogPagingAdapter()
        (binding!!.listView as RecyclerView).apply {
            setHasFixedSize(true)
            adapter = catalogPagingAdapter
            val spacer = resources.getDimensionPixelSize(R.dimen.promotion_details_products_spacer)
            // The spacing comes from the promotion_details_products_spacer dimension and is
            // converted to pixels.
            addItemDecoration(OffsetDecoration(spacer, true, true))
        }
        // Each click listener passes 300 ms to setClickListenerWithDelay and only forwards an
        // action to the view model.
        binding!!.firstLabel.setClickListenerWithDelay(300L) {
            viewModel.onAction(ActionCallback)
        }
        ((binding!!.seekBar as SearchToolbarBinding).counterButton as TextView).addTextChangedListener { viewModel.onAction(SearchPromotion(it.toString())) }
        // handleState also writes the selected sort title into this same label, so it both shows
        // and requests the sort.
        binding!!.secondLabel.setClickListenerWithDelay(300L) {
            viewModel.onAction(SortRequest)
        }

        // Each load-state update is forwarded to PromotionDetailsCallback, built with this
        // fragment and 0.
        catalogPagingAdapter.addLoadStateListener { loadStates ->
            PromotionDetailsCallback(this, 0)(loadStates)
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
        // submitData is scoped to that same lifecycle.
        viewModel.products.observe(viewLifecycleOwner) { pagingData ->
            catalogPagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // This pairs with the removal in onDestroyView.
        appBarLayout.addOnOffsetChangedListener(appBarListener)
    }

    /**
     * Effects that match none of the branches fall through the when and are ignored.
     */
    override fun handleEffect(effect: CatalogAction) {
        when (effect) {
            is CopyCodeSuccess -> {
                // The success notification is shown only if the activity implements
                // NotificationHost; otherwise nothing is displayed.
                val notificationPresentationModel = NotificationPresentationModel(
                    text = ResourceText(R.string.promotion_copy_code_success),
                    style = NotificationStyle.SUCCESS,
                    iconRes = R.drawable.ic_dostupno
                )
                (activity as? NotificationHost)?.showSnackbar(notificationPresentationModel)
            }
            is OpenAdsDialog -> {
                // context is null when the fragment is detached, and then the ads dialog is
                // skipped.
                val context = context
                if (context != null) {
                    // The dialog callback sends PromoCode carrying the effect's erid.
                    showAdsDialog(context, effect.erid, effect.name) {
                        viewModel.onAction(PromoCode(effect.erid))
                    }
                }
            }
            is OpenFilterDialog -> {
                (promotionsRouter as PromotionsRouterImpl).navController.navigateSafe(R.id.action_nav_promotion_details_screen_to_filter_dialog)
            }
            is ShowModalSort -> {
                // requireContext throws if the fragment is detached, unlike the null check in the
                // ads branch.
                showSortDialog(requireContext(), effect.items) { sortItem ->
                    PromotionDetailsCallback(this, 2)(sortItem)
                }
            }
            is ProductDetails -> {
                with(effect) {
                    // The product id and isBundle go to the router, with null as the second
                    // argument.
                    promotionsRouter.onSuccess(id, null, isBundle)
                }
            }
        }
    }

    override fun handleState(state: PromotionDetailsState) {
        val details = state.detailsCardModel
        promoTitle = details.headerText
        // The layout variant depends on whether the products LiveData holds any value, not on the
        // state itself. Before the first paging value arrives this is false, so the simple card
        // inside the scroll container is shown; once a value exists, the extended card and the
        // list are shown.
        val hasPromo = viewModel.products.value != null
        binding!!.footerView.isVisible = hasPromo
        binding!!.scrollContainer.isVisible = !hasPromo
        // The title comes from the first hierarchy entry; with an empty hierarchy or no selected
        // sort, the label text becomes null.
        binding!!.secondLabel.text = state.hierarchy.firstOrNull()?.group?.selectedSort?.title
        if (hasPromo) {
            // The extended card is filled here while the date text of the search toolbar is shown
            // and its image, bonus and price views are hidden.
            bindPromo(binding!!.thirdLabel as AdvertisementBinding, details)
            (binding!!.seekBar as SearchToolbarBinding).imageView.isVisible = false
            (binding!!.seekBar as SearchToolbarBinding).bonusView.isVisible = false
            (binding!!.seekBar as SearchToolbarBinding).priceView.isVisible = false
            (binding!!.seekBar as SearchToolbarBinding).dateText.isVisible = true
            // The layout and the list are shown only in the products variant.
            binding!!.rootLayout.isVisible = true
            (binding!!.listView as View).isVisible = true
        } else {
            // The simple card is filled here, and the date text, layout and list are hidden.
            bindPromo(binding!!.fourthLabel as AdvertisementBinding, details)
            (binding!!.seekBar as SearchToolbarBinding).dateText.isVisible = false
            binding!!.rootLayout.isVisible = false
            (binding!!.listView as View).isVisible = false
        }
        // The empty fallback view follows isEmptyProductsFallback in both directions, so it hides
        // again as soon as the flag clears.
        if (state.isEmptyProductsFallback) ((binding!!.contentHolder as EmptyCatalogItemBinding).child as View).isVisible = true
        else ((binding!!.contentHolder as EmptyCatalogItemBinding).child as View).isVisible = false
    }

    override fun injectDependencies() {
        // The route and the id are concatenated with no separator; for example, a route "promo/"
        // and id "15" give "promo/15".
        val screenName = getConfig().route + navArgs.promotionId
        screenTracker.trackScreen(screenName, "")
    }

    /**
     * Fills one card variant from the model; the click handlers set here send actions through this
     * fragment's view model.
     */
    private fun bindPromo(binding: AdvertisementBinding, details: PromotionDetailsCardPresentationModel) {
        with(binding) {
            // The same default drawable is used both while loading and on error.
            Glide.with(card.context)
                .load(details.image)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into(toggle as ImageView)
            // The title is shown only for a non-empty code, but the header text is always set, and
            // with an empty code it is the format string with an empty argument.
            title.isVisible = details.code.isNotEmpty()
            (header as TextView).text = card.context.getString(R.string.promotion_promo_code, details.code)
            // The click sends PromoCode with the code string, even when it is empty.
            contentLayout.setClickListenerWithDelay(300L) {
                viewModel.onAction(PromoCode(details.code))
            }
            (container as TextView).text = Html.fromHtml(details.content, 0)
            // Without a movement method, links in the HTML text would display but would not
            // respond to taps.
            container.movementMethod = LinkMovementMethod.getInstance()
            // Period text: "start-end", only a start, or only an end.
            val startDate = formatDate(details.startDate)
            val endDate = formatDate(details.endTime)
            // For example, a start of "1 Mar" with a blank end gives the start-only prefix
            // followed by "1 Mar". With both blank the text is empty, and the period view is
            // hidden.
            val periodText = if (!startDate.isNullOrBlank() || !endDate.isNullOrBlank()) {
                if (!startDate.isNullOrBlank()) {
                    if (!endDate.isNullOrBlank()) {
                        // No spaces are put around the hyphen.
                        startDate + "-" + endDate
                    } else {
                        "c " + startDate
                    }
                } else {
                    "\u0434\u043e " + endDate
                }
            } else {
                ""
            }
            (period as View).isVisible = !periodText.isBlank()
            (period as TextView).text = periodText
            (promoText as TextView).text = details.headerText
            // The card's click listener is installed even when the card is hidden.
            card.isVisible = details.isAdsAvailable
            card.setClickListenerWithDelay(300L) {
                // The click sends the ads erid and the ads name from the model.
                viewModel.onAction(OnAdsClick(details.adsErid, details.adsName))
            }
        }
    }
}
