/*
 * A horizontally scrolling strip of filter options. On creation it inflates its layout into itself
 * and wraps the scroll root and the inner container in a binding that callers reach through
 * binding. bindOption styles one item view for one option from the option's selected state and
 * index, and wires the item's click to the single stored listener. The listener can be set or
 * replaced at any time through setOnOptionClickedListener.
 */
package ru.zenvenix.ui.utils.design_components.horizontal_filter_scroll_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import views.ViewFinder
import app.filter.Filter
import ru.zenvenix.R
import uiutils.setClickListenerWithDelay
import uiutils.setMargins
import filterchips.FilterChip
import ui.binding.ProductCardHorizontalBinding as ContainerBinding
import ui.binding.MultiLayoutBinding

class HorizontalFilterScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : HorizontalScrollView(context, attrs, 0, 0) {

    companion object {
        const val DEFAULT_SELECTED_INDEX = 0
    }

    /**
     * The default does nothing, so clicks that arrive before setOnOptionClickedListener is called
     * are ignored.
     */
    private var onOptionClickListener: (option: Filter) -> Unit = { option -> }

    private val options = mutableListOf<Filter>()

    val binding: ContainerBinding

    /** The chips shown, one per option, in the options' order (the bonus history sheet keeps them in step). */
    val chips = mutableListOf<FilterChip>()

    init {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.horizontal_filter_scroll_view, this)
        // The container is required: if the inflated layout lacks it, construction throws
        // NullPointerException naming the missing resource id.
        val container = ViewFinder.findChildViewById(view, R.id.container) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
            )
        binding = ContainerBinding(6, view as HorizontalScrollView, container)
    }

    fun bindOption(
        item: MultiLayoutBinding,
        index: Int,
        option: Filter
    ) {
        val title = item.title as AppCompatTextView
        val root = item.root as CardView
        // Only items after the first get a start margin from the conditions-space dimension, so
        // the spacing sits between items and not before the first one; for example, index 0 is
        // left as is and index 2 gets the space on its left.
        if (index != 0) {
            val space =
                context.resources.getDimensionPixelSize(R.dimen.bonus_program_cards_conditions_space)
            root.setMargins(space, 0, 0, 0)
        }
        // Selected options use the selected text and background colour pair, and unselected ones
        // use grey_1200 text on grey_100.
        val selected = option.isSelected
        val textColor = if (selected) R.color.item_fast_option_selected_text else R.color.grey_1200
        val backgroundColor = if (selected) R.color.item_fast_option_selected_bg else R.color.grey_100
        title.text = option.title
        title.setTextColor(ContextCompat.getColor(root.context, textColor))
        (item.icon as AppCompatImageView).visibility = View.GONE
        (item.description as CardView).setCardBackgroundColor(ContextCompat.getColor(root.context, backgroundColor))

        (item.divider as LinearLayout).setClickListenerWithDelay(300L) {
            // The handler reads the onOptionClickListener property when a click fires instead of
            // capturing its value at bind time, so a listener set after binding still receives
            // clicks for items that were already bound.
            onOptionClickListener(option)
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnOptionClickedListener(listener: (option: Filter) -> Unit) {
        onOptionClickListener = listener
    }
}
