/*
 * Shows one promotion and switches between a simple scrollable details view and an extended view
 * with a searchable, sortable and filterable product list. onCreateView builds the view binding by
 * hand from child view lookups. initViews wires the list adapter, listeners and LiveData observer,
 * while render and handleEffect react to the view model's state and one-off effects. User actions
 * go to viewModel.process as events, and the view model answers with new state or effects. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! access depends on
 * being called inside that window.
 */
package ru.zenvenix.ui.main.promotions

import analytics.Analytics
import android.os.Build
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
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import catalog.ProductsPagingAdapter
import clicks.setThrottledClickListener
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import databinding.EmptyCatalogBinding
import databinding.FragmentPromotionDetailsBinding
import databinding.PromotionDetailsBinding
import databinding.SearchToolbarBinding
import dates.DateFormatter
import decoration.ProductSpacerDecoration
import dialogs.MessageHelper
import dialogs.PopupHelper
import extensions.navigateSafe
import messages.SnackbarHost
import messages.TextRes
import mvi.BaseMviFragment
import mvi.ScreenName
import navigation.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import promotion.PromotionDetailsEffect
import promotion.PromotionDetailsEvent
import promotion.PromotionDetailsFragmentArgs
import promotion.PromotionDetailsState
import promotion.PromotionDetailsViewModel
import promotion.PromotionInfo
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import snackbar.SnackbarModel
import snackbar.SnackbarType

class PromotionDetailsFragment :
    BaseMviFragment<PromotionDetailsState, PromotionDetailsEffect, PromotionDetailsEvent, PromotionDetailsViewModel>() {

    override val screen: ScreenName = ScreenName.PROMO_DETAILS

    /**
     * args is a lazy navArgs delegate, so reading it inside this factory lambda works even though
     * it is declared further down; the promotion arguments reach the view model through Koin
     * parameters.
     */
    private val viewModel: PromotionDetailsViewModel by viewModel { parametersOf(args) }
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it never holds views after they
     * are destroyed.
     */
    private var binding: FragmentPromotionDetailsBinding? = null
    private val analytics: Analytics by inject()
    /**
     * Assigned in initViews, and the LiveData observer submits paging data to it, so that observer
     * must not fire before initViews has run.
     */
    private lateinit var catalogPagingAdapter: ProductsPagingAdapter

    private val router: Router by inject()
    private val dateFormatter: DateFormatter by inject()
    private val args: PromotionDetailsFragmentArgs by navArgs()
    private var title: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false: the container is used only for layout params, and the base
        // fragment adds the returned view.
        val view: View = inflater.inflate(R.layout.fragment_promotion_details, container, false)

        val appbarPromotion = view.requireBoundView<AppBarLayout>(R.id.appbar_promotion)
        val collapsingToolbar = view.requireBoundView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        val emptyItemView = view.requireBoundView<View>(R.id.empty_promotion_catalog_item)
        val emptyQueryTitle = emptyItemView.requireBoundView<TextView>(R.id.empty_query_textview)
        // Throws ClassCastException if the root of the included empty-catalog layout is not a
        // ConstraintLayout.
        val emptyItemRoot = emptyItemView as ConstraintLayout
        val typeToJivoChat = emptyItemView.requireBoundView<TextView>(R.id.type_to_jivo_chat_textview)
        val emptyPromotionCatalogItem =
            EmptyCatalogBinding(emptyItemRoot, emptyQueryTitle, emptyItemRoot, typeToJivoChat)
        val layoutSortFilter = view.requireBoundView<ConstraintLayout>(R.id.layout_sort_filter)
        val recyclerProducts = view.requireBoundView<RecyclerView>(R.id.recycler_products)
        val toolbarMain = view.requireBoundView<ToolbarView>(R.id.toolbar_main)
        // The search toolbar and both promotion detail panels are included layouts, so their own
        // generated bindings are bound to the found roots.
        val toolbarSearch = SearchToolbarBinding.bind(view.requireBoundView<View>(R.id.toolbar_search))
        val tvFilter = view.requireBoundView<AppCompatTextView>(R.id.tv_filter)
        val tvSort = view.requireBoundView<AppCompatTextView>(R.id.tv_sort)
        val viewPromotionDetailsExtended =
            PromotionDetailsBinding.bind(view.requireBoundView<View>(R.id.view_promotion_details_extended))
        val viewPromotionDetailsScroll = view.requireBoundView<NestedScrollView>(R.id.view_promotion_details_scroll)
        val viewPromotionDetailsSimple =
            PromotionDetailsBinding.bind(view.requireBoundView<View>(R.id.view_promotion_details_simple))
        val viewPromotionWithProducts = view.requireBoundView<CoordinatorLayout>(R.id.view_promotion_with_products)

        // The layout's root must be a FrameLayout, or this cast throws.
        val root = view as FrameLayout
        // Arguments are positional, so their order must match FragmentPromotionDetailsBinding's
        // constructor; swapping two views of the same type would still compile.
        binding = FragmentPromotionDetailsBinding(
            root,
            appbarPromotion,
            collapsingToolbar,
            emptyPromotionCatalogItem,
            layoutSortFilter,
            recyclerProducts,
            toolbarMain,
            toolbarSearch,
            tvFilter,
            tvSort,
            viewPromotionDetailsExtended,
            viewPromotionDetailsScroll,
            viewPromotionDetailsSimple,
            viewPromotionWithProducts
        )

        return root
    }

    // Finds a required child view, failing the same way generated view bindings do.
    private fun <T : View> View.requireBoundView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Hands the same Koin-scoped view model to the base MVI fragment.
     */
    override fun provideViewModel(): PromotionDetailsViewModel = viewModel

    /**
     * Uses binding!!, so it must run after onCreateView and before onDestroyView.
     */
    override fun initViews() {
        catalogPagingAdapter = ProductsPagingAdapter()

        binding!!.recyclerProducts.apply {
            setHasFixedSize(true)
            adapter = catalogPagingAdapter
            addItemDecoration(
                ProductSpacerDecoration(
                    resources.getDimensionPixelSize(R.dimen.promotion_details_products_spacer),
                    true,
                    true
                )
            )
        }

        // Taps within 300 ms of the previous one are dropped, so a double tap sends only one
        // FilterClick.
        setThrottledClickListener(300L, binding!!.tvFilter) {
            viewModel.process(PromotionDetailsEvent.FilterClick)
        }

        // Every text change, including clearing the field, sends the whole current text as a new
        // Search event, with no debounce at this level.
        binding!!.toolbarSearch.editTextSearch.addTextChangedListener {
            val query = it.toString()
            viewModel.process(PromotionDetailsEvent.Search(query))
        }

        setThrottledClickListener(300L, binding!!.tvSort) {
            viewModel.process(PromotionDetailsEvent.SortClick)
        }

        // Each paging load-state change is forwarded unchanged, leaving the view model to decide
        // what it means.
        catalogPagingAdapter.addLoadStateListener {
            viewModel.process(PromotionDetailsEvent.LoadStateChanged(it))
        }

        // This LiveData carries paging data for the adapter; tying submitData to the view
        // lifecycle stops collection when the view is destroyed. render also treats a non-null
        // value here as the switch to the extended layout.
        viewModel.emptyFlagLiveData.observe(viewLifecycleOwner) {
            catalogPagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        binding!!.appbarPromotion.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val scrollRange = appBarLayout.totalScrollRange
                // A zero scroll range means the app bar cannot collapse, and skipping it avoids
                // dividing by zero.
                if (scrollRange > 0) {
                    // The offset runs from 0 when expanded to minus the scroll range when
                    // collapsed. For example, a range of 200 and an offset of -50 give 0.25, so
                    // the search toolbar fades in as the bar collapses.
                    val collapseFraction = (-verticalOffset.toFloat() / scrollRange).coerceIn(0f, 1f)
                    // Safe calls, unlike elsewhere, because this listener can still fire after
                    // onDestroyView has set binding to null.
                    binding?.toolbarSearch?.root?.alpha = collapseFraction
                }
            }
        )

    }

    override fun handleEffect(effect: PromotionDetailsEffect) {
        when (effect) {
            is PromotionDetailsEffect.ShowMessage -> {
                // Closing the message sends PopupDismiss so the view model can clear whatever made
                // it show the message.
                MessageHelper.show(requireContext(), effect.text) {
                    viewModel.process(PromotionDetailsEvent.PopupDismiss)
                }
            }

            is PromotionDetailsEffect.OpenFilter -> {
                router.navController.navigateSafe(R.id.action_nav_promotion_details_screen_to_filter_dialog)
            }

            is PromotionDetailsEffect.OpenLink -> {
                router.open(effect.url, null)
            }

            is PromotionDetailsEffect.CopyCodeSuccess -> {
                (activity as? SnackbarHost)?.showSnackbar(
                    SnackbarModel(
                        message = TextRes(R.string.promotion_copy_code_success),
                        type = SnackbarType.SUCCESS,
                        icon = R.drawable.ic_dostupno
                    )
                )
            }

            is PromotionDetailsEffect.ShowPopup -> {
                // The popup is skipped when the fragment has no context, so PopupDismiss is then
                // never sent.
                context?.let {
                    PopupHelper.show(it, effect.title, effect.message) {
                        viewModel.process(PromotionDetailsEvent.PopupDismiss)
                    }
                }
            }
        }
    }

    override fun render(state: PromotionDetailsState) {
        val promotion: PromotionInfo = state.promo
        title = promotion.title

        // The extended layout is shown as soon as the paging LiveData holds any value. Until then
        // only the simple scroll view is visible.
        val visible = viewModel.emptyFlagLiveData.value != null
        binding!!.viewPromotionWithProducts.isVisible = visible
        binding!!.viewPromotionDetailsScroll.isVisible = !visible

        if (visible) {
            binding!!.viewPromotionDetailsExtended.bindPromotion(promotion)
            binding!!.toolbarSearch.apply {
                // Back, scan and microphone controls are hidden, leaving only the search field of
                // the shared toolbar.
                icBack.isVisible = false
                cardScan.isVisible = false
                icMicrophone.isVisible = false
                root.isVisible = true
            }
            binding!!.layoutSortFilter.isVisible = true
            binding!!.recyclerProducts.isVisible = true
        } else {
            binding!!.viewPromotionDetailsSimple.bindPromotion(promotion)
            binding!!.toolbarSearch.root.isVisible = false
            binding!!.layoutSortFilter.isVisible = false
            binding!!.recyclerProducts.isVisible = false
        }

        // The empty-result message follows state.showEmpty alone, whichever layout branch ran.
        binding!!.emptyPromotionCatalogItem.emptyQueryContainer.isVisible = state.showEmpty
    }

    /**
     * Binds one promotion to either the simple or the extended panel. It runs on every render, so
     * the image load and click listeners are set again each time.
     */
    fun PromotionDetailsBinding.bindPromotion(promotionData: PromotionInfo) {
        // The same placeholder drawable is used while loading and on failure, so a broken image
        // URL looks like an image that is still loading.
        Glide.with(root.context)
            .load(promotionData.imageUrl)
            .placeholder(R.drawable.ic_default)
            .error(R.drawable.ic_default)
            .into(image)

        // The code text is formatted even when it is empty; only the container's visibility hides
        // it.
        promoCodeContainer.isVisible = promotionData.code.isNotEmpty()
        promoCodeText.text = root.context.getString(
            R.string.promotion_promo_code,
            promotionData.code
        )
        setThrottledClickListener(300L, copyCodeImageView) {
            viewModel.process(
                PromotionDetailsEvent.CopyClick(
                    promotionData
                )
            )
        }

        val html = promotionData.description
        val description = when {
            // Both branches parse in legacy mode: on older APIs this happens through the
            // deprecated one-argument overload.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY
            )

            else -> {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
        }
        // this.description is the TextView, not the parsed local value of the same name declared
        // above.
        this.description.apply {
            text = description
            // Without LinkMovementMethod, links in the parsed HTML would be drawn but would not
            // respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val dateStart = dateFormatter.format(promotionData.startDate)
        val dateEnd = dateFormatter.format(promotionData.endDate)
        // Blank dates collapse the text. Both blank give an empty string, only an end date gives
        // the "до" form, and only a start date gives the "c" form. Two dates A and B give "A-B".
        promotionPeriod.text = when {
            dateStart.isNullOrBlank() && dateEnd.isNullOrBlank() -> ""
            dateStart.isNullOrBlank() -> "до $dateEnd"
            dateEnd.isNullOrBlank() -> "c $dateStart"
            else -> "$dateStart-$dateEnd"
        }
        // Hides the period row when neither date could be formatted.
        promotionPeriod.isVisible = promotionPeriod.text.isNotBlank()

        // this.title is the binding's TextView, not the fragment's title field set in render.
        this.title.text = promotionData.title

        advertisementLabel.isVisible = promotionData.isAdvertisement
        // The listener is attached even when the label is hidden. A hidden view receives no taps,
        // so LinkClick fires only for advertisements.
        setThrottledClickListener(300L, advertisementLabel) {
            viewModel.process(
                PromotionDetailsEvent.LinkClick(
                    promotionData
                )
            )
        }
    }

    override fun trackScreen() {
        // The screen name and promotion id are joined with no separator, so each promotion is
        // tracked as its own screen.
        analytics.sendScreen("${screen.value}${args.promotionId}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the views can be collected; the app bar listener uses safe calls
        // because it may still fire after this point.
        binding = null
    }

}
