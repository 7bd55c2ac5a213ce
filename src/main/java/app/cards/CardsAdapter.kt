/*
 * One ListAdapter class backs five different lists. The constructor that runs fixes the mode in
 * viewType and puts that mode's callbacks, context or settings in dataSource and extra.
 * onCreateViewHolder branches on the mode and, in home mode only, on the row type that
 * getItemViewType takes from the item's class. onBindViewHolder then casts the holder and the
 * current item to that mode's types, and most holders reach dataSource back through this adapter
 * as their host. Home rows nest further adapters: cached product adapters in extra, fresh banner
 * adapters, and an orders-mode CardsAdapter per orders row.
 */
package app.cards

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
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

import androidx.recyclerview.widget.ListAdapter

import app.catalog.model.HomeBannerAdapter
import app.catalog.model.BlockViewHolder
import app.catalog.model.ButtonViewHolder
import app.catalog.model.HeaderViewHolder
import app.catalog.model.EventAction
import app.catalog.model.ItemProfitable
import app.catalog.model.FenneLioItem
import app.catalog.model.FenneLioOfferItem
import app.catalog.model.ItemDiffCallback
import app.catalog.model.ListViewHolder
import app.catalog.model.OrdersState
import app.catalog.model.LongPromoBannersView
import app.catalog.model.LongHeaderViewHolder
import app.catalog.model.ProductsView
import app.catalog.model.ItemEventAction
import app.catalog.model.ProductLabelViewHolder
import app.catalog.model.ShortPromoBannersView
import app.catalog.model.SimpleViewHolder


import app.storeselection.ui.ProductCardAdapter

import app.list.decoration.OffsetDecoration
import actions.IndexedClickAction
import androidx.core.content.ContextCompat
import app.ui.handlers.MedicineViewHolder
import app.ui.handlers.MenuItem2
import app.ui.handlers.TrackingTimeItem
import reminders.MedicineViewHolder2
import uikit.setClickListenerWithDelay
import home.OrderClickHandler
import order.summary.OrderSummaryPresentationModel
import orders.OrderViewHolder
import orders.OrdersOrientation
import ui.binding.ItemOrderBinding

import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView

import app.state4.TextValue2
import app.state4.UiUtils
import app.state4.UiUtils.setMargins
import app.state4.UiUtils.bindImage

import feedback.ui.ComponentAdapter

import views.ViewFinder

class CardsAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * dataSource and extra change meaning with the mode. Cards: the row and end-icon callbacks. Home: the m_2
     * callback and a map of product adapters. Orders: orientation and click handler. Reminder menu
     * and sort options: a Context and a ReminderMenuListener.
     */
    @JvmField val dataSource: Any?
    @JvmField val extra: Any?

    // Selects the list this adapter serves: 0 cards, 1 home blocks, 2 orders, 3 reminder menu, 4 sort options
    val viewType: Int

    // Inflated background of each products block container, for blocks bound again as previously ordered
    private val blockBackgrounds = java.util.WeakHashMap<View, Drawable.ConstantState?>()

    /**
     * Home mode. dataSource goes to every HomeBannerAdapter built at bind time. extra starts as an
     * empty insertion-ordered map from ProductsView id to that block's ProductCardAdapter. This
     * class only adds entries, so each distinct block id keeps its adapter for as long as this
     * CardsAdapter lives.
     */
    constructor(callback: Function1<Any?, Unit>) : super(ItemDiffCallback(1)) {
        this.viewType = 1
        this.dataSource = callback
        this.extra = LinkedHashMap<String, Any>()
    }

    /**
     * Cards (the payment cards sheet): a row's tap goes to [primaryCallback], its end icon's to [secondaryCallback],
     * each with the row's id.
     */
    constructor(primaryCallback: (String) -> Unit, secondaryCallback: (String) -> Unit) : super(app.catalog.subcategory.ItemDiffCallback(5)) {
        this.viewType = 0
        this.dataSource = primaryCallback
        this.extra = secondaryCallback
    }

    /**
     * In this file orders mode is built by the home orders row, which passes the orientation it
     * derived from the order count; the orientation stays in dataSource so the row can later tell
     * whether this adapter still fits.
     */
    constructor(kind: OrdersOrientation, host: OrderClickHandler) : super(ItemDiffCallback.SHARED_INSTANCE) {
        this.viewType = 2
        this.dataSource = kind
        this.extra = host
    }

    /** Reminder menu: the rows' taps go to [callback] with the row's MenuItem2. */
    constructor(context: Context, callback: (Any?) -> Any?) : super(ItemDiffCallback(15)) {
        this.viewType = 3
        this.dataSource = context
        this.extra = callback
    }

    /**
     * Sort options (the intake sheet's suspend choices: TrackingTimeItem rows). The trailing Byte argument picks this
     * overload over the reminder-menu one with the same first two parameters.
     */
    constructor(context: Context, callback: (Any?) -> Any?, flag: Byte) : super(ItemDiffCallback(16)) {
        // flag is read nowhere; only the mode 4 it selects changes the layout, the text source and
        // the separator.
        this.viewType = 4
        this.dataSource = context
        this.extra = callback
    }

    /**
     * Both branches give the same count, since ListAdapter's own getItemCount is the size of its
     * current list.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0, 3, 4 -> currentList.size
            else -> super.getItemCount()
        }
    }

    /**
     * Only home mode maps items to row types, 2 to 7 by ItemProfitable subclass. An unknown subclass is
     * rejected instead of getting a default row.
     */
    override fun getItemViewType(position: Int): Int {
        // Worked case: a home list [ProductsView, OrdersState, FenneLioOfferItem] yields row types
        // 4, 5, 7. An item that is not ItemProfitable fails the cast before the when is reached.
        // Outside home mode the base adapter returns 0 for every row, and onCreateViewHolder
        // ignores that value there.
        return when (viewType) {
            1 -> {
                val item = currentList[position] as ItemProfitable
                when (item) {
                    is LongPromoBannersView -> 2
                    is ShortPromoBannersView -> 3
                    is ProductsView -> 4
                    is OrdersState -> 5
                    is FenneLioItem -> 6
                    is FenneLioOfferItem -> 7
                    else -> {
                        throw IllegalStateException("Invalid view type")
                    }
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * this.viewType is the adapter's mode, while the bare viewType is the row type from
     * getItemViewType. The parameter called context is the parent ViewGroup, whose own context
     * feeds the inflater.
     */
    override fun onCreateViewHolder(context: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val inflater = LayoutInflater.from(context.context)
                val root = inflater.inflate(R.layout.item_cards, context, false)
                CardViewHolder(this, root)
            }
            1 -> when (viewType) {
                // The required children are checked one after another, and missingId holds the one
                // being checked. If cv_promotion_banner is found but iv_arrow_right is not, the
                // error names iv_arrow_right. Only when all three exist is the holder returned.
                1 -> {
                    val inflater = LayoutInflater.from(context.context)
                    val root = inflater.inflate(R.layout.item_home_single_baner, context, false)
                    val holder = SimpleViewHolder(root)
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
                    // The explicit throw gives this branch the type Nothing, so the when still
                    // yields a ViewHolder whatever throwNullPointer does.
                    throw NullPointerException()
                }
                // Row types 2 to 7 line up with the ItemProfitable subclasses matched in
                // getItemViewType, and each holder gets this adapter as its host.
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
                else -> throw IllegalStateException("Invalid view type")
            }
            2 -> {
                // Order rows are not given this adapter: their holder takes the orientation and
                // the click handler straight from dataSource and extra, so both must have these
                // types in mode 2.
                val view = ItemOrderBinding.inflate(LayoutInflater.from(context.context), context)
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
            4 -> {
                val inflater = LayoutInflater.from(context.context)
                val root = inflater.inflate(R.layout.item_sort, context, false)
                MedicineViewHolder(this, root)
            }
            // Mode 0 is in CardsAdapter.2.kt (kept out).
            else -> throw IllegalStateException("Invalid view type")
        }
    }

    /**
     * Every branch casts the holder and currentList[position] to its mode's types, so an item of
     * another class ends in a ClassCastException rather than a skipped row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holder as CardViewHolder
                val item = currentList[position] as Item
                val binding = holder.binding
                val host = holder.callbacks
                val view = binding.icon as AppCompatImageView
                view.bindImage(item.endDrawable)
                // Every single-click listener here gets 300L. Index 0 marks a tap on the end icon, 1
                // a tap on the whole row.
                view.setClickListenerWithDelay(300L) { CardsClickAction(host, item, 0).invoke() }
                (binding.subtitle as AppCompatImageView).bindImage(item.image)
                UiUtils.setTextFromProvider(binding.title as AppCompatTextView, item.text)
                (binding.root as ConstraintLayout).setClickListenerWithDelay(300L) { CardsClickAction(host, item, 1).invoke() }
            }
            1 -> {
                if (holder is SimpleViewHolder) {
                    val item: Any = currentList[position]
                    throw NoWhenBranchMatchedException()
                } else if (holder is LongHeaderViewHolder) {
                    // Both banner kinds bind the same way. The header tap sends an EventAction to
                    // the host, 3 here and 4 for short banners. The nested list gets a new
                    // HomeBannerAdapter on every bind, fed the home callback from the host's
                    // dataSource, with 0 here and 1 for short banners as the second argument.
                    val item = currentList[position] as LongPromoBannersView
                    val binding = holder.binding
                    binding.title.text = item.title
                    val header = binding.content
                    val host = holder.host
                    UiUtils.setClickListenerWithDelay(header, 300L, EventAction(host, 3))
                    val adapter = HomeBannerAdapter(host.dataSource as Function1<Any?, Unit>, 0)
                    binding.recyclerView.adapter = adapter
                    // Because the adapter is new on each bind, this first submit fills an empty
                    // adapter instead of diffing against the previous banners.
                    adapter.submitList(item.list as List<Any>)
                } else if (holder is HeaderViewHolder) {
                    val item = currentList[position] as ShortPromoBannersView
                    val binding = holder.binding
                    binding.title.text = item.title
                    val header = binding.content
                    val host = holder.host
                    UiUtils.setClickListenerWithDelay(header, 300L, EventAction(host, 4))
                    val adapter = HomeBannerAdapter(host.dataSource as Function1<Any?, Unit>, 1)
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(item.list as List<Any>)
                } else if (holder is BlockViewHolder) {
                    val item = currentList[position] as ProductsView
                    // One products adapter per block, kept across rebinds
                    @Suppress("UNCHECKED_CAST")
                    val adapters = extra as LinkedHashMap<String, Any>
                    // The map is keyed by block id, so two blocks sharing an id would share one
                    // adapter and its list. An unseen id gets a ProductCardAdapter(false) on its
                    // first bind.
                    val adapter = adapters.getOrPut(item.id) { ProductCardAdapter(false) } as ProductCardAdapter
                    val boundItem = currentList[position] as ProductsView
                    val binding = holder.binding
                    // By their casts, icon is the tappable image, divider the product
                    // RecyclerView, title the container whose background is handled below, and
                    // description the action text.
                    val icon = binding.icon as ImageView
                    val list = binding.divider as RecyclerView
                    val container: View = binding.title as ConstraintLayout
                    val actionText = binding.description as TextView
                    val host = holder.host
                    // The image tap and the action-text tap both send ItemEventAction with the
                    // bound block, told apart by index 0 and 1.
                    UiUtils.setClickListenerWithDelay(icon, 300L, ItemEventAction(host, boundItem, 0))
                    UiUtils.setClickListenerWithDelay(actionText, 300L, ItemEventAction(host, boundItem, 1))
                    val actionTitle: TextValue2 = boundItem.title
                    val context = container.context
                    actionText.text = actionTitle.resolve(context)
                    // Setting an adapter makes a RecyclerView drop its child views, so the cached
                    // adapter is attached only when the list does not already hold it, e.g. on a
                    // first bind or when a recycled holder now shows another block.
                    if (list.adapter != adapter) {
                        list.adapter = adapter
                    }
                    // The first bind of a container records its inflated background before any
                    // bind can replace it. Worked case: a first bind with previouslyOrdered false
                    // stores the layout background and makes the container transparent. When that
                    // recycled container later shows a previously ordered block, newDrawable
                    // rebuilds the stored background. A null inflated background is stored and
                    // restored as none.
                    if (!blockBackgrounds.containsKey(container)) {
                        blockBackgrounds[container] = container.background?.constantState
                    }
                    if (!boundItem.previouslyOrdered) {
                        // Colour 0 is fully transparent.
                        container.setBackgroundColor(0)
                    } else {
                        container.background = blockBackgrounds[container]?.newDrawable(container.resources)
                    }
                    // Products are submitted after the right adapter is attached, so the
                    // ProductCardAdapter diffs against the list it last showed for this same id.
                    adapter.submitList(boundItem.list)
                } else if (holder is ListViewHolder) {
                    val item = currentList[position] as OrdersState
                    val binding = holder.binding
                    val orders = item.items
                    // Exactly one order gives VERTICAL; any other count, including zero, gives
                    // HORIZONTAL, e.g. 3 orders give HORIZONTAL.
                    val orientation = if (orders.size == 1) {
                        OrdersOrientation.VERTICAL
                    } else {
                        OrdersOrientation.HORIZONTAL
                    }
                    // ListViewHolder.host holds the row's orders adapter once built (null until then).
                    val currentAdapter = holder.host
                    // A new orders-mode adapter is built only when none exists or its stored
                    // orientation differs. Going from 3 to 5 orders reuses it and just diffs the
                    // list. Going from 1 to 2 orders replaces it, since OrderViewHolder takes its
                    // orientation when it is created.
                    if (currentAdapter == null || currentAdapter.dataSource as OrdersOrientation != orientation) {
                        val host = holder.parent
                        val ordersAdapter = CardsAdapter(orientation, OrderClickHandler(host, 0))
                        holder.host = ordersAdapter
                        binding.firstList.adapter = ordersAdapter
                    }
                    holder.host?.submitList(orders as List<Any>)
                    // Checking the count keeps rebinds from stacking another 8dp OffsetDecoration
                    // on the same list.
                    if (binding.firstList.itemDecorationCount == 0) {
                        binding.firstList.addItemDecoration(OffsetDecoration(UiUtils.dpToPx(8), false, true))
                    }
                } else if (holder is ButtonViewHolder) {
                    val item = currentList[position] as FenneLioOfferItem
                    val binding = holder.binding
                    val host = holder.host
                    val root = binding.root as ConstraintLayout
                    val image = binding.icon as AppCompatImageView
                    root.setMargins(
                        UiUtils.dpToPx(16),
                        UiUtils.dpToPx(16),
                        UiUtils.dpToPx(16),
                        UiUtils.dpToPx(0)
                    )
                    val rootView: View = binding.root as ConstraintLayout
                    // This is the same lookup chain as the single-banner row, checking the header
                    // icon, then the details text, then the title. Texts, clicks and the image are
                    // bound only when all three exist, and the early return skips the error below.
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
                                // Details sends EventAction index 1 to the host; the ButtonView
                                // sends index 2.
                                UiUtils.setClickListenerWithDelay(detailsView, 300L, EventAction(host, 1))
                                (binding.title as AppCompatTextView).setText(item.descriptionHTML)
                                UiUtils.setClickListenerWithDelay(binding.subtitle as ButtonView, 300L, EventAction(host, 2))
                                // Tying the Glide request to the view lets Glide replace an
                                // earlier load when this recycled row is bound again.
                                Glide.with(image).load(item.image).into(image)
                                return
                            }
                        }
                    }
                    // This is reached only when one of the three children is missing, and
                    // missingId holds its id for the message.
                    ComponentAdapter.throwNullPointer(
                        "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                    )
                }
            }
            3 -> {
                val holder = holder as MedicineViewHolder2
                val item = currentList[position] as MenuItem2
                val binding = holder.binding
                val host = holder.host
                (binding.text as TextView).text = item.title
                val textView = binding.text as TextView
                // Colour and arrow follow the holder's adapterPosition against host.currentList,
                // not the position argument. Worked case: with 4 menu rows lastIndex is 3, so row
                // 3 is red with no arrow and rows 0 to 2 are grey with a right arrow. A holder
                // with no adapter position (-1) is styled as a non-last row.
                val bindPosition = holder.adapterPosition
                val items = host.currentList
                val lastIndex = items.size - 1
                val context = host.dataSource as Context
                textView.setTextColor(
                    if (bindPosition != lastIndex) context.resources.getColor(R.color.grey_black)
                    else context.resources.getColor(R.color.error_1000)
                )
                val currentPosition = holder.adapterPosition
                if (currentPosition == host.currentList.size - 1) {
                    // Nulls on all four sides remove an arrow left by an earlier bind of this
                    // recycled row.
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_arrow_right),
                        null
                    )
                }
                // Action 27 is the reminder-menu tap. The row's own single-click guard (ViewHelper.setOnSingleClickListener
                // = uikit's per-view one): the tap closes the sheet, so a shared guard's reset posted to the row would never run.
                textView.setClickListenerWithDelay(300L, IndexedClickAction(27, host, item))
            }
            // Sort rows keep the reminder menu's last-row colour rule. They also hide the
            // separator under the last row and put the click, IndexedClickAction 28, on the icon
            // container.
            4 -> {
                val holder = holder as MedicineViewHolder
                val item = currentList[position] as TrackingTimeItem
                val binding = holder.binding
                val host = holder.listener
                val context = host.dataSource as Context
                val textView: TextView = binding.title
                // tackingTime.id is used as a string resource id, resolved with the host's
                // Context.
                textView.text = context.getString(item.tackingTime.id)
                // The last option is red, the others grey.
                val bindPosition = holder.adapterPosition
                val lastIndex = host.currentList.size - 1
                textView.setTextColor(context.resources.getColor(if (bindPosition != lastIndex) R.color.grey_black else R.color.error_1000))
                // GONE, not INVISIBLE, so the last row also gives up the separator's space.
                binding.separator.visibility = if (bindPosition != lastIndex) View.VISIBLE else View.GONE
                (binding.icon as ConstraintLayout).setClickListenerWithDelay(300L, IndexedClickAction(28, host, item))
            }
            2 -> {
                val holder = holder as OrderViewHolder
                // The item is cast as nullable, and a null entry skips bind, so the recycled
                // holder keeps what it showed before.
                val item = currentList[position] as OrderSummaryPresentationModel?
                if (item != null) {
                    holder.bind(item)
                }
            }
        }
    }
}
