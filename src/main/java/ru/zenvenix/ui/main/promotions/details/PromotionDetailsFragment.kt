/*
 * Shows one promotion's details, switching between a card with a searchable, sortable and
 * filterable product list and a plain scrolling card, depending on whether the view model's paged
 * product LiveData holds a value. State from the view model drives renderState, which fills the
 * matching card through bindPromoCard. Clicks, search text and paging load states go back to the
 * view model, and effects come back as navigation, dialogs or a snackbar. The binding exists only
 * between onCreateView and onDestroyView. Collapsing the app bar moves the title out of the
 * toolbar and back through currentTitle.
 */
package ru.zenvenix.ui.main.promotions.details

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import base.AnalyticsScreen
import base.AnalyticsSection
import base.BaseFragment
import catalog.PromotionProductsPagingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import common.ResourceText
import common.SnackbarHost
import databinding.FragmentPromotionDetailsBinding
import databinding.ViewPromotionDetailsBinding
import decoration.SpaceItemDecoration
import events.EventSender
import extensions.setDebounceOnClickListener
import extensions.showRemoveGoodDialog
import formatting.DateFormatter
import navigation.AppNavigator
import navigationutils.navigateSafe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import promotiondetails.Promotion
import promotiondetails.PromotionDetailsEffect
import promotiondetails.PromotionDetailsEvent
import promotiondetails.PromotionDetailsFragmentArgs
import promotiondetails.PromotionDetailsState
import promotiondetails.PromotionDetailsViewModel
import ru.zenvenix.R
import snackbar.CardViewSkin
import snackbar.SnackbarData
import utils.installTelegram

class PromotionDetailsFragment :
    BaseFragment<PromotionDetailsState, PromotionDetailsEffect, PromotionDetailsEvent, PromotionDetailsViewModel>() {

    companion object {
        /**
         * Compared with the promo code length, so the code container shows only for a non-empty
         * code.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Every binding!! below assumes the view exists; it is cleared in onDestroyView.
     */
    private var binding: FragmentPromotionDetailsBinding? = null
    private lateinit var catalogPagingAdapter: PromotionProductsPagingAdapter
    /**
     * Holds the title while the toolbar shows none; empty means the toolbar's title was last put
     * back. renderState resets it to the promotion title on every render.
     */
    private var currentTitle = ""
    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PROMO_DETAILS
    override val analyticsSection: AnalyticsSection = AnalyticsSection.PROMO

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_promotion_details, container, false)
        binding = FragmentPromotionDetailsBinding.bind(view)

        return binding!!.root
    }

    /**
     * Wires the list, search, sort, filter and app bar listeners; only the paging LiveData
     * observer is tied to viewLifecycleOwner.
     */
    override fun initViews() {
        catalogPagingAdapter = PromotionProductsPagingAdapter()
        binding!!.recyclerProducts.run {
            // Tells RecyclerView that adapter content changes do not change its own size, so it
            // skips relayout of the parent.
            setHasFixedSize(true)
            setAdapter(catalogPagingAdapter)
            val spacer = resources.getDimensionPixelSize(R.dimen.promotion_details_products_spacer)
            addItemDecoration(SpaceItemDecoration(spacer, needTop = true, needBottom = true))
        }
        setDebounceOnClickListener(300L, binding!!.tvFilter) { viewModel.filterClicked() }
        binding!!.toolbarSearch.run {
            // Every text change sends the whole current text to the view model at once, with no
            // debounce here.
            editTextSearch.addTextChangedListener(onTextChanged = { s, _, _, _ ->
                viewModel.searchTextChanged(s.toString())
            })
        }
        setDebounceOnClickListener(300L, binding!!.tvSort) { viewModel.sortClicked() }
        // Passes paging load states (loading, error, done) to the view model.
        catalogPagingAdapter.addLoadStateListener { loadState ->
            viewModel.addProductsState(loadState)
        }
        // Each emitted PagingData replaces the list; submitting with the view lifecycle stops
        // collection when the view is destroyed.
        viewModel.promotionWithoutProducts.observe(viewLifecycleOwner) {
            catalogPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        binding!!.appbarPromotion.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                val verticalOffsets = (offset + appBarLayout.totalScrollRange)
                // With totalScrollRange 300, toolbarOffsets is 200. Offset -300 (fully collapsed)
                // gives 0, so the title is restored. Offset -150 gives 150 < 200, so it is stashed
                // and cleared. Offset -50 gives 250, so nothing changes.
                val toolbarOffsets = appBarLayout.totalScrollRange * 2 / 3
                if (verticalOffsets == 0) {
                    if (currentTitle.isNotEmpty()) {
                        binding!!.toolbarMain.setTitle(currentTitle)
                        currentTitle = ""
                    }
                } else if (verticalOffsets < toolbarOffsets) {
                    if (currentTitle.isEmpty()) {
                        currentTitle = binding!!.toolbarMain.getTitle()
                        binding!!.toolbarMain.setTitle("")
                    }
                }
            }
        )
    }

    override fun renderState(state: PromotionDetailsState) {
        val promotion = state.promotion
        currentTitle = promotion.title
        // The layout choice reads the LiveData's current value, not the state, so it changes only
        // once that LiveData has emitted.
        val isProducts = viewModel.promotionWithoutProducts.value != null
        binding!!.run {
            viewPromotionWithProducts.isVisible = isProducts
            viewPromotionDetailsScroll.isVisible = isProducts.not()
            // An empty sort list yields null, which clears the sort label.
            tvSort.text = state.sorts.firstOrNull()?.sort?.option?.title

            // Both branches bind the same promotion, but into different card bindings, and toggle
            // search, sort/filter and list together.
            if (isProducts) {
                bindPromoCard(viewPromotionDetailsExtended, promotion)

                with(toolbarSearch) {
                    icBack.isVisible = false
                    cardScan.isVisible = false
                    icMicrophone.isVisible = false
                    root.isVisible = true
                }
                layoutSortFilter.isVisible = true
                recyclerProducts.isVisible = true
            } else {
                bindPromoCard(viewPromotionDetailsSimple, promotion)
                toolbarSearch.root.isVisible = false
                layoutSortFilter.isVisible = false
                recyclerProducts.isVisible = false
            }

            // Shown independently of isProducts, driven only by the state flag.
            if (state.showEmptyCatalog) {
                emptyPromotionCatalogItem.root.visibility = View.VISIBLE
            } else {
                emptyPromotionCatalogItem.root.visibility = View.GONE
            }
        }
    }

    override fun handleEffect(effect: PromotionDetailsEffect) {
        when (effect) {
            is PromotionDetailsEffect.OpenUrl -> {
                navigationHolder.run {
                    navigateToUrl(effect.url, null, effect.deeplink)
                }
            }

            is PromotionDetailsEffect.ShowRemoveGoodDialog -> {
                // No dialog when the fragment is detached; confirming passes the same effect back
                // to the view model.
                context?.showRemoveGoodDialog(effect.title, effect.message) {
                    viewModel.removeProductFromFavoritesClicked(effect)
                }
            }

            is PromotionDetailsEffect.OpenFilter -> {
                navigationHolder.navController.navigateSafe(R.id.action_nav_promotion_details_screen_to_filter_dialog)
            }

            is PromotionDetailsEffect.OpenTelegram -> {
                // requireContext throws if the fragment is not attached; the view model is told
                // once the launch callback runs.
                requireContext().installTelegram(effect.link) {
                    viewModel.telegramLaunched()
                }
            }

            is PromotionDetailsEffect.PromoCopyCode -> {
                // Shown only if the host activity implements SnackbarHost; otherwise nothing
                // appears.
                val snackbar = SnackbarData(
                    message = ResourceText(R.string.promotion_copy_code_success),
                    cardViewSkin = CardViewSkin.SUCCESS,
                    imageResource = R.drawable.ic_dostupno
                )
                (activity as? SnackbarHost)?.showSnackbar(snackbar)
            }
        }
    }

    /**
     * Fills either card layout; listeners capture this promotion, so each render rebinds them with
     * the latest one.
     */
    fun bindPromoCard(promoCard: ViewPromotionDetailsBinding, promotion: Promotion) {
        promoCard.run {
            Glide.with(root.context).load(promotion.imageUrl).r(R.drawable.ic_default)
                .h(R.drawable.ic_default).into(ivButton)
            promoCodeContainer.isVisible = promotion.promoCode.length > DEFAULT_VALUE
            // The formatted text is set even when the container is hidden.
            tvPromocode.text = root.context.getString(R.string.promotion_promo_code, promotion.promoCode)
            setDebounceOnClickListener(300L, copyCodeImageView) {
                viewModel.copyCodeClicked(promotion)
            }
            // Legacy mode turns block tags into separated paragraphs; the movement method below
            // makes links in the description clickable.
            val html = HtmlCompat.fromHtml(
                promotion.description, HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            tvDescription.setText(html)
            tvDescription.setMovementMethod(LinkMovementMethod.getInstance())
            val startDate = dateFormatter.formatDate(promotion.startDate)
            val endDate = dateFormatter.formatDate(promotion.endDate)
            // Period text is built only from the dates that are present
            val term = if (startDate.isNullOrBlank() && endDate.isNullOrBlank()) {
                ""
            } else if (startDate.isNullOrBlank()) {
                "до $endDate"
            } else if (endDate.isNullOrBlank()) {
                "c $startDate"
            } else {
                "$startDate-$endDate"
            }
            // term is never null; with only startDate present it becomes the start prefix plus
            // that date, with neither it is empty and the view hides.
            promotionPeriod.isVisible = !term.isNullOrBlank()
            promotionPeriod.text = term
            tvTitle.text = promotion.title
            advertisementLabel.isVisible = promotion.isAdvertisement
            // The listener is set even while the label is hidden.
            setDebounceOnClickListener(300L, advertisementLabel) {
                viewModel.advertisementPromoClicked(promotion)
            }
        }
    }

    /**
     * Navigation arguments are read lazily, and the view model gets them as a Koin parameter when
     * first accessed.
     */
    private val args: PromotionDetailsFragmentArgs by navArgs()
    override val viewModel: PromotionDetailsViewModel by viewModel { parametersOf(args) }
    private val analyticsTracker: AnalyticsTracker by inject()
    private val eventSender: EventSender by inject()
    private val navigationHolder: AppNavigator by inject()

    override fun trackScreenView() {
        // The screen name gets the promotion id appended, so each promotion reports as its own
        // screen.
        analyticsTracker.trackScreen(analyticsScreen.screenName + args.promotionId)
        eventSender.sendEvent(analyticsSection.sectionName)
    }

    override fun onDestroyView() {
        // The adapter lives in a fragment field longer than the view, so detaching it lets the old
        // RecyclerView be released before the binding is dropped.
        binding?.recyclerProducts?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Injected lazily; first resolved when bindPromoCard formats the dates.
     */
    private val dateFormatter: DateFormatter by inject()
}
