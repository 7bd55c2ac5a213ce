package app.cards

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import actions.IndexedClickAction

import adapter.BaseViewHolder
import adapter.ItemAdapter

import bindings.ProductCardContentBinding
import ui.binding.RecyclerPairBinding

import app.list.decoration.OffsetDecoration

import diff.SimpleDiffCallback

import app.catalog.model.HomeBannerAdapter
import app.catalog.model.BlockViewHolder
import app.catalog.model.ButtonViewHolder
import app.catalog.model.HeaderViewHolder
import app.catalog.model.EventAction
import app.catalog.model.ItemProfitable
import app.catalog.model.OrdersState
import app.catalog.model.FenneLioItem
import app.catalog.model.FenneLioOfferItem
import app.catalog.model.ItemDiffCallback
import app.catalog.model.ListViewHolder
import app.catalog.model.LongPromoBannersView
import app.catalog.model.LongHeaderViewHolder
import app.catalog.model.ProductsView
import app.catalog.model.ItemEventAction
import home.OrderClickHandler
import app.catalog.model.ProductLabelViewHolder
import app.catalog.model.ShortPromoBannersView
import app.catalog.model.SimpleViewHolder

import orders.OrderViewHolder
import orders.OrdersOrientation

import order.summary.OrderSummaryPresentationModel

import productcard.ProductCardDefaults

import app.storeselection.ui.ProductCardAdapter

import app.ui.handlers.MedicineViewHolder
import reminders.MedicineViewHolder2
import app.ui.handlers.MenuItem2
import reminders.ReminderMenuListener
import app.ui.handlers.TrackingTimeItem

import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView

import app.state4.TextValue2
import uikit.ViewHelper

import feedback.ui.ComponentAdapter

import views.ViewFinder

/**
 * Serves five unrelated lists from one class. The constructor used fixes the mode in viewType, and
 * every override branches on it. Calling with a constructor that doesn't match the items submitted
 * fails at the casts in onBindViewHolder.
 */
class CardsAdapter : ItemAdapter<Any, BaseViewHolder> {

    /**
     * dataSource and extra change meaning with the mode. Cards: two CardCallbacks. Home: the m_2
     * callback and a map of product adapters. Orders: orientation and click handler. Reminder menu
     * and sort options: a Context and a ReminderMenuListener.
     */
    val dataSource: Any?
    val extra: Any?

    // Selects the list this adapter serves: 0 cards, 1 home blocks, 2 orders, 3 reminder menu, 4 sort options
    val viewType: Int

    /**
     * Home blocks. extra starts as an empty map and fills with one ProductsAdapter per
     * offered-products block id.
     */
    constructor(callback: Function1<Any?, Unit>) : super(ItemDiffCallback(1)) {
        this.viewType = 1
        this.dataSource = callback
        this.extra = LinkedHashMap<String, Any>()
    }

    /**
     * Orders. The orientation is fixed for the adapter's life, so the home bind builds a new
     * orders adapter when the orientation must change.
     */
    constructor(kind: OrdersOrientation, host: OrderClickHandler) : super(ItemDiffCallback.SHARED_INSTANCE) {
        this.viewType = 2
        this.dataSource = kind
        this.extra = host
    }

    constructor(primaryCallback: CardCallback, secondaryCallback: CardCallback) : super(SimpleDiffCallback(5)) {
        this.viewType = 0
        this.dataSource = primaryCallback
        this.extra = secondaryCallback
    }

    constructor(context: Context, callback: ReminderMenuListener) : super(SimpleDiffCallback(15)) {
        this.viewType = 3
        this.dataSource = context
        this.extra = callback
    }

    /**
     * The trailing Byte argument picks this sort-options overload over the reminder-menu one with
     * the same first two parameters.
     */
    constructor(context: Context, callback: ReminderMenuListener, flag: Byte) : super(SimpleDiffCallback(16)) {
        this.viewType = 4
        this.dataSource = context
        this.extra = callback
    }

    /**
     * Cards, reminder menu and sort options count the differ's list directly. Other modes defer to
     * ItemAdapter.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0, 3, 4 -> differ.currentList.size
            else -> super.getItemCount()
        }
    }

    /**
     * Only home mode maps items to row types, 2 to 7 by ItemProfitable subclass. An unknown subclass is
     * rejected instead of getting a default row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            1 -> {
                val item = differ.currentList[position] as ItemProfitable
                when (item) {
                    is LongPromoBannersView -> 2
                    is ShortPromoBannersView -> 3
                    is ProductsView -> 4
                    is OrdersState -> 5
                    is FenneLioItem -> 6
                    is FenneLioOfferItem -> 7
                    else -> {
                        ComponentAdapter.throwIllegalState("Invalid view type")
                        0
                    }
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The parameter named context is the parent ViewGroup. Its own context is used for inflation.
     * this.viewType is the adapter mode, while the parameter viewType is the row type from
     * getItemViewType.
     */
    override fun onCreateViewHolder(context: ViewGroup, viewType: Int): BaseViewHolder? {
        return when (this.viewType) {
            0 -> {
                val inflater = LayoutInflater.from(context.context)
                // attachToRoot is false because RecyclerView attaches item views itself.
                val root = inflater.inflate(R.layout.item_cards, context, false)
                CardViewHolder(this, root)
            }
            1 -> when (viewType) {
                1 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.item_home_single_baner, context, false)
                    val holder = SimpleViewHolder(root)
                    // Required children are checked in order. missingId always holds the id being
                    // checked, so the error names the first one not found.
                    var missingId = R.id.cv_promotion_banner
                    if (ViewFinder.findChildViewById(root, missingId) as CardView? != null) {
                        missingId = R.id.iv_arrow_right
                        if (ViewFinder.findChildViewById(root, missingId) as ImageView? != null) {
                            missingId = R.id.iv_promotion_banner
                            if (ViewFinder.findChildViewById(root, missingId) as ImageView? != null) {
                                val layout = root as FrameLayout
                                return holder
                            }
                        }
                    }
                    ComponentAdapter.throwNullPointer(
                        "Missing required view with ID: " + root.resources.getResourceName(missingId)
                    )
                    // Reached only if throwNullPointer returns.
                    return null
                }
                2 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.item_home_long_banners, context, false)
                    LongHeaderViewHolder(this, root)
                }
                3 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.item_home_short_banners, context, false)
                    HeaderViewHolder(this, root)
                }
                4 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.items_offered_products, context, false)
                    BlockViewHolder(this, root)
                }
                5 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.item_home_orders, context, false)
                    ListViewHolder(this, root)
                }
                6 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.item_product_card_important, context, false)
                    ProductLabelViewHolder(this, root)
                }
                7 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.item_product_card_important_offer, context, false)
                    ButtonViewHolder(this, root)
                }
                else -> {
                    ComponentAdapter.throwIllegalState("Invalid view type")
                    null
                }
            }
            2 -> {
                val view = RecyclerPairBinding.inflate(LayoutInflater.from(context.context), context)
                // The holder takes its orientation and click handler from this adapter's own
                // dataSource and extra.
                OrderViewHolder(
                    view,
                    this.dataSource as OrdersOrientation,
                    this.extra as OrderClickHandler
                )
            }
            3 -> {
                val inflater = LayoutInflater.from(context.context)
                val root = inflater.inflate(R.layout.item_medical_reminder_time_table_product_menu, context, false)
                MedicineViewHolder2(this, root)
            }
            else -> {
                val inflater = LayoutInflater.from(context.context)
                val root = inflater.inflate(R.layout.item_sort, context, false)
                MedicineViewHolder(this, root)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holder as CardViewHolder
                val item = differ.currentList[position] as CardsState
                val binding = holder.binding
                val host = holder.host
                val view = binding.image as AppCompatImageView
                val source = item.endDrawable
                ViewHelper.animateBackgroundColor(view, source)
                // Every single-click listener here gets 300L. Index 0 marks a tap on the image, 1
                // a tap on the whole row.
                ViewHelper.setOnSingleClickListener(view, 300L, CardsClickAction(host, item, 0))
                ViewHelper.animateBackgroundColor(binding.accessory as AppCompatImageView, item.startDrawable)
                ViewHelper.setTextValue(binding.text as AppCompatTextView, item.title)
                ViewHelper.setOnSingleClickListener(binding.root as ConstraintLayout, 300L, CardsClickAction(host, item, 1))
            }
            1 -> {
                if (holder is SimpleViewHolder) {
                    val item: Any = differ.currentList[position]
                    com.google.android.gms.internal.measurement.a_2.c()
                } else if (holder is LongHeaderViewHolder) {
                    val item = differ.currentList[position] as LongPromoBannersView
                    val binding = holder.binding
                    binding.title.text = item.text
                    val header = binding.header
                    val host = holder.host
                    // Codes 3 and 4 tell the long and short banner headers apart. The second
                    // BannersAdapter argument, 0 or 1, does the same for the lists.
                    ViewHelper.setOnSingleClickListener(header, 300L, EventAction(host, 3))
                    // The banner callback comes from the outer adapter's dataSource, so this
                    // branch needs the home-mode constructor.
                    val adapter = HomeBannerAdapter(host.dataSource as Function1<Any?, Unit>, 0)
                    binding.list.adapter = adapter
                    adapter.submitList(item.banners)
                } else if (holder is HeaderViewHolder) {
                    val item = differ.currentList[position] as ShortPromoBannersView
                    val binding = holder.binding
                    binding.title.text = item.text
                    val header = binding.header
                    val host = holder.host
                    ViewHelper.setOnSingleClickListener(header, 300L, EventAction(host, 4))
                    val adapter = HomeBannerAdapter(host.dataSource as Function1<Any?, Unit>, 1)
                    binding.list.adapter = adapter
                    adapter.submitList(item.banners)
                } else if (holder is BlockViewHolder) {
                    val item = differ.currentList[position] as ProductsView
                    // One products adapter per block, kept across rebinds
                    @Suppress("UNCHECKED_CAST")
                    val adapters = extra as LinkedHashMap<String, Any>
                    // Keyed by block id, so each block keeps its products adapter across rebinds
                    // and recycling. Blocks sharing an id share one adapter.
                    val adapter = adapters.getOrPut(item.id) { ProductCardAdapter(false) } as ProductCardAdapter
                    val boundItem = differ.currentList[position] as ProductsView
                    val binding = holder.binding
                    val icon = binding.icon as ImageView
                    val list = binding.list as RecyclerView
                    val container: View = binding.container as ConstraintLayout
                    val actionText = binding.actionText as TextView
                    val host = holder.host
                    ViewHelper.setOnSingleClickListener(icon, 300L, ItemEventAction(host, boundItem, 0))
                    ViewHelper.setOnSingleClickListener(actionText, 300L, ItemEventAction(host, boundItem, 1))
                    val actionTitle: TextValue2 = boundItem.actionTitle
                    val context = container.context
                    actionText.text = actionTitle.resolve(context)
                    // Assigning the adapter only when it differs keeps the list from being reset
                    // when the same block is bound again.
                    if (list.adapter != adapter) {
                        list.adapter = adapter
                    }
                    if (!boundItem.showBackground) {
                        // 0 is a fully transparent color.
                        container.setBackgroundColor(0)
                    }
                    adapter.submitList(boundItem.products)
                } else if (holder is ListViewHolder) {
                    val item = differ.currentList[position] as OrdersState
                    val binding = holder.binding
                    val orders = item.orders
                    // Exactly one order gets a vertical list. Zero orders, or two or more, get
                    // horizontal.
                    val orientation = if (orders.size == 1) {
                        OrdersOrientation.VERTICAL
                    } else {
                        OrdersOrientation.HORIZONTAL
                    }
                    val currentAdapter = holder.ordersAdapter
                    // Orientation is set at construction, so a new adapter is needed when it's
                    // absent or when the order count moves between 1 and another value.
                    if (currentAdapter == null || currentAdapter.dataSource as OrdersOrientation != orientation) {
                        val host = holder.host
                        val ordersAdapter = CardsAdapter(orientation, OrderClickHandler(host, 0))
                        holder.ordersAdapter = ordersAdapter
                        binding.list.adapter = ordersAdapter
                    }
                    holder.ordersAdapter?.submitList(orders)
                    // The count check adds the 8 dp spacing once per list, so rebinds don't stack
                    // more decorations.
                    if (binding.list.itemDecorationCount == 0) {
                        binding.list.addItemDecoration(OffsetDecoration(ViewHelper.dpToPx(8), false, true))
                    }
                } else if (holder is ProductLabelViewHolder) {
                    val item = differ.currentList[position] as FenneLioItem
                    val binding = holder.binding
                    val host = holder.host
                    // Three margins are 16 dp and the fourth is 0 dp. The same values are used for
                    // the offer card below.
                    ViewHelper.setMargins(
                        binding.root as ConstraintLayout,
                        ViewHelper.dpToPx(16),
                        ViewHelper.dpToPx(16),
                        ViewHelper.dpToPx(16),
                        ViewHelper.dpToPx(0)
                    )
                    val variant = ProductCardDefaults.variant
                    // The shared product-card content binds onto this row's root view.
                    ViewFinder.bindProductCard(ProductCardContentBinding.bind(binding.root as ConstraintLayout), item.product)
                    val details: TextView = binding.text as AppCompatTextView
                    details.setText(R.string.details)
                    // EventAction codes: 0 details of an important product, 1 details of an
                    // offer, 2 the offer's button.
                    ViewHelper.setOnSingleClickListener(details, 300L, EventAction(host, 0))
                } else if (holder is ButtonViewHolder) {
                    val item = differ.currentList[position] as FenneLioOfferItem
                    val binding = holder.binding
                    val host = holder.host
                    val root = binding.root as ConstraintLayout
                    val image = binding.image as AppCompatImageView
                    ViewHelper.setMargins(
                        root,
                        ViewHelper.dpToPx(16),
                        ViewHelper.dpToPx(16),
                        ViewHelper.dpToPx(16),
                        ViewHelper.dpToPx(0)
                    )
                    val rootView: View = binding.root as ConstraintLayout
                    // Same required-view chain as the single-banner row: header icon, then
                    // details, then title.
                    var missingId = R.id.iv_header_icon
                    if (ViewFinder.findChildViewById(rootView, missingId) as AppCompatImageView? != null) {
                        missingId = R.id.tv_details
                        val detailsView = ViewFinder.findChildViewById(rootView, missingId) as AppCompatTextView?
                        if (detailsView != null) {
                            missingId = R.id.tv_title
                            val titleView = ViewFinder.findChildViewById(rootView, missingId) as AppCompatTextView?
                            if (titleView != null) {
                                titleView.setText(R.string.important_product)
                                detailsView.setText(R.string.details)
                                ViewHelper.setOnSingleClickListener(detailsView, 300L, EventAction(host, 1))
                                (binding.text as AppCompatTextView).setText(item.description)
                                ViewHelper.setOnSingleClickListener(binding.accessory as ButtonView, 300L, EventAction(host, 2))
                                Glide.with(image).load(item.imageUrl).into(image)
                                // Returning here skips the missing-view error below.
                                return
                            }
                        }
                    }
                    // Reached when any of the three children is absent. missingId names it.
                    ComponentAdapter.throwNullPointer(
                        "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                    )
                }
            }
            2 -> {
                val holder = holder as OrderViewHolder
                // A null entry leaves the holder as last bound.
                val item = differ.currentList[position] as OrderSummaryPresentationModel?
                if (item != null) {
                    holder.bind(item)
                }
            }
            3 -> {
                val holder = holder as MedicineViewHolder2
                val item = differ.currentList[position] as MenuItem2
                val binding = holder.binding
                val host = holder.host
                (binding.text as TextView).text = item.title
                val textView = binding.text as TextView
                // The row's color and arrow come from adapterPosition against the host's current
                // list. With 4 items, index 3 is red with no arrow and indexes 0 to 2 are grey
                // with an arrow.
                val bindPosition = holder.adapterPosition
                val hostDiffer = host.differ
                val items = hostDiffer.currentList
                val lastIndex = items.size - 1
                // host is this adapter, so in this mode dataSource is the Context from the
                // constructor.
                val context = host.dataSource as Context
                textView.setTextColor(
                    if (bindPosition != lastIndex) context.resources.getColor(R.color.grey_black)
                    else context.resources.getColor(R.color.error_1000)
                )
                val currentPosition = holder.adapterPosition
                if (currentPosition == hostDiffer.currentList.size - 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        android.support.v4.media.session.a_2.v(context, R.drawable.ic_arrow_right),
                        null
                    )
                }
                // Action 27 is the reminder-menu tap and 28 the sort-option tap, both sent to the
                // same IndexedClickAction.
                ViewHelper.setOnSingleClickListener(textView, 300L, IndexedClickAction(27, host, item))
            }
            else -> {
                val holder = holder as MedicineViewHolder
                val item = differ.currentList[position] as TrackingTimeItem
                val binding = holder.binding
                val host = holder.host
                val context = host.dataSource as Context
                val id = item.trackingTime.id
                (binding.text as AppCompatTextView).text = context.getString(id)
                val textView: TextView = binding.text as AppCompatTextView
                val bindPosition = holder.adapterPosition
                val hostDiffer = host.differ
                val resources: Resources
                val colorRes: Int
                if (bindPosition != hostDiffer.currentList.size - 1) {
                    resources = context.resources
                    colorRes = R.color.grey_black
                } else {
                    resources = context.resources
                    colorRes = R.color.error_1000
                }
                textView.setTextColor(resources.getColor(colorRes))
                val divider = binding.divider
                val currentPosition = holder.adapterPosition
                // The last sort option gets no divider, like the last menu row gets no arrow.
                divider.visibility = if (currentPosition != hostDiffer.currentList.size - 1) View.VISIBLE else View.GONE
                ViewHelper.setOnSingleClickListener(binding.container as ConstraintLayout, 300L, IndexedClickAction(28, host, item))
            }
        }
    }
}
