/*
 * Shows up to five option cards from a list, hides cards with no entry, and remembers which card
 * title was tapped last. The init block inflates the layout into this view, fetches each required
 * child and packs them into the binding. setData then fills the cards and registers a new
 * global-layout listener that gets the binding, this view and the full list. That listener is
 * removed either by the next setData call or by onOptionsLaidOut. The companion's
 * updateOptionVisibility shows or hides a card depending on whether its title fits.
 */
package ru.zenvenix.ui.main.catalog.filter.view.chain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import chainoptions.ChainOptionsLayoutListener
import com.google.android.gms.internal.measurement.a_2
import ui.binding.AdvertisementBinding
import ui.binding.TitleCardBinding
import extensions.setClickListenerWithDelay
import ru.zenvenix.R

@Deprecated("")
class ChainOptionsView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding: AdvertisementBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this view as the parent attaches the layout's children to it, so root is
        // this view and every lookup below searches its own children.
        val root = inflater.inflate(R.layout.compound_chain_options, this)

        // A missing id throws at construction with the resource name in the message, so a layout
        // edit that drops one of these ids crashes here rather than on first use.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val cardCount = requireChild<CardView>(R.id.card_count)
        val layOptions = requireChild<LinearLayout>(R.id.lay_options)
        val layRoot = requireChild<ConstraintLayout>(R.id.lay_root)
        val option1 = TitleCardBinding.bind(requireChild(R.id.option1))
        val option2 = TitleCardBinding.bind(requireChild(R.id.option2))
        val option3 = TitleCardBinding.bind(requireChild(R.id.option3))
        val option4 = TitleCardBinding.bind(requireChild(R.id.option4))
        val option5 = TitleCardBinding.bind(requireChild(R.id.option5))
        val tvCount = requireChild<AppCompatTextView>(R.id.tv_count)

        binding = AdvertisementBinding(root, cardCount, layOptions, layRoot, option1, option2, option3, option4, option5, tvCount)

        setupOptionClick(option1, 0)
        setupOptionClick(option2, 1)
        setupOptionClick(option3, 2)
        setupOptionClick(option4, 3)
        setupOptionClick(option5, 4)
        tvCount.setClickListenerWithDelay(300L) {
            lastOptionIndex = NO_SELECTION
        }
    }

    /**
     * These initializers run after the init block above, so if init called setData, its list and
     * listener would be reset to empty and null.
     */
    private var options: List<Any> = emptyList()
    private var laidOut = false
    private var layoutListener: ChainOptionsLayoutListener? = null

    private fun setupOptionClick(option: TitleCardBinding, selectedIndex: Int) {
        option.tvTitle.setClickListenerWithDelay(300L) {
            lastOptionIndex = selectedIndex
        }
    }

    // Stops listening for layout passes once the options have been measured
    fun onOptionsLaidOut() {
        // Runs its body once per setData call: later calls do nothing until setData adds
        // another listener.
        if (!laidOut) {
            laidOut = true
            layoutListener?.let {
                viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
        }
    }

    /**
     * Cards take list entries 0 to 4 in this order. The layout listener gets the full list, so it
     * also sees entries past index 4. Each call replaces the previous layout listener.
     */
    fun setData(options: List<Any>) {
        this.options = options
        val binding = binding
        binding.image.bindOption(0)
        binding.toggle.bindOption(1)
        binding.header.bindOption(2)
        binding.period.bindOption(3)
        binding.promoText.bindOption(4)

        // Removing the old listener leaves only the one built for the current list registered, and
        // clearing laidOut lets onOptionsLaidOut remove the new one.
        layoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        laidOut = false
        val listener = ChainOptionsLayoutListener(binding, this, options)
        layoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * An index past the end of the list, such as 3 and 4 for a three-entry list, hides that card
     * and clears its title, so text from an earlier list does not stay.
     */
    private fun TitleCardBinding.bindOption(optionIndex: Int) {
        val option = options.getOrNull(optionIndex)
        if (option == null) {
            root.visibility = View.GONE
            tvTitle.text = null
            return
        }
        a_2.c()
    }

    /**
     * Set to the index given to setupOptionClick when that title is tapped, and reset to
     * NO_SELECTION when tvCount is tapped.
     */
    private var lastOptionIndex = NO_SELECTION

    companion object {
        const val NO_SELECTION = 0

        /**
         * The ellipsis test is skipped for the last option, so the last card stays shown even when
         * its title is cut off.
         */
        private fun TitleCardBinding.optionVisible(isLastOption: Boolean): Boolean {
            if (cardView.visibility != View.VISIBLE || tvTitle.text.isNullOrBlank()) {
                return false
            }
            if (!isLastOption) {
                val layout = tvTitle.layout!!
                val lineCount = layout.lineCount
                // an option whose last line got ellipsized does not fit
                if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun updateOptionVisibility(binding: TitleCardBinding, isLastOption: Boolean): Boolean {
            return binding.optionVisible(isLastOption)
                    .also { binding.cardView.visibility = if (it) View.VISIBLE else View.GONE }
        }
    }

}
