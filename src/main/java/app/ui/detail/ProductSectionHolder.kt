/*
 * Binds a product section made of a header, an optional promo block and a product list.
 * Construction looks up all required child views into a binding. bind then styles the section by
 * the item's type, setting header text, padding, margins, background and promo block visibility,
 * and finally feeds the item's products to the adapter. Because holders are recycled, every type
 * branch sets padding, margins and promo block visibility again rather than relying on earlier
 * state.
 */
package app.ui.detail

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.items.view.ListItem
import app.items.view.OfferedProductsView
import app.state4.UiUtils
import app.storeselection.ui.ProductCardAdapter
import compat.ColorCompat
import ru.zenvenix.R
import ui.binding.AdvertisementBinding
import app.list.decoration.OffsetDecoration
import views.ViewFinder

internal class ProductSectionHolder(
    private val rootView: View,
) : BaseHolder(rootView) {
    private val binding: AdvertisementBinding = bindViews(rootView)

    @JvmField
    var adapter: ProductCardAdapter? = null

    // Looks up every required child view; a missing one fails with its resource name.
    private fun bindViews(root: View): AdvertisementBinding {
        // id is updated before each lookup, so the exception at the end reports the first view
        // that was not found.
        var id = R.id.date_range
        val period = ViewFinder.findChildView<TextView>(root, id)
        if (period != null) {
            id = R.id.discount_description
            val title = ViewFinder.findChildView<TextView>(root, id)
            if (title != null) {
                id = R.id.discount_title
                val label = ViewFinder.findChildView<TextView>(root, id)
                if (label != null) {
                    id = R.id.fine_print_1
                    val card = ViewFinder.findChildView<TextView>(root, id)
                    if (card != null) {
                        id = R.id.ll_best_promo
                        val contentLayout = ViewFinder.findChildView<LinearLayout>(root, id)
                        if (contentLayout != null) {
                            // The root must be a ConstraintLayout; the same instance goes into the
                            // binding twice.
                            val layout = root as ConstraintLayout
                            id = R.id.rv_home_content
                            val container = ViewFinder.findChildView<RecyclerView>(root, id)
                            if (container != null) {
                                id = R.id.tv_block_name
                                val promoText = ViewFinder.findChildView<TextView>(root, id)
                                if (promoText != null) {
                                    id = R.id.tv_hit
                                    // This view is only checked for presence and is not kept in
                                    // the binding.
                                    if (ViewFinder.findChildView<AppCompatTextView>(root, id) != null) {
                                        id = R.id.tv_show_all
                                        val toggle = ViewFinder.findChildView<TextView>(root, id)
                                        if (toggle != null) {
                                            return AdvertisementBinding(
                                                layout, period, title, label, card, contentLayout, layout,
                                                container, promoText, toggle,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun bind(item: ListItem) {
        item as OfferedProductsView
        val badge = item.promoDescription

        val binding = binding
        // Header and show-all clicks are throttled with a 300 ms delay and routed through one
        // action class, using codes 3 and 4.
        UiUtils.setClickListenerWithDelay(binding.promoText, 300L, ClickAction(item, 3))
        UiUtils.setClickListenerWithDelay(binding.toggle, 300L, ClickAction(item, 4))

        when (item.type) {
            // FREE, PROMOTIONAL and BUNDLE differ only in header text: each one clears padding,
            // sets a 40 dp bottom margin, makes the background transparent and hides the promo
            // block.
            OfferedProductsView.Type.FREE -> {
                binding.promoText.text = rootView.context.getString(R.string.buy_with_this_product)
                binding.root.setPadding(0, 0, 0, 0)
                UiUtils.setMargins(binding.root, 0, UiUtils.dpToPx(0), 0, UiUtils.dpToPx(40))
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.contentLayout.visibility = View.GONE
            }
            OfferedProductsView.Type.RECENTLY_VIEWED -> {
                binding.promoText.text = rootView.context.getString(R.string.recently_watched)
                binding.root.setPadding(0, UiUtils.dpToPx(16), 0, UiUtils.dpToPx(24))
                UiUtils.setMargins(binding.root, 0, 0, 0, UiUtils.dpToPx(40))
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                // This replaces the transparent color set just above with the tinted card
                // background.
                applyBackground(R.color.detail_card_bg_recently_watched)
                binding.contentLayout.visibility = View.GONE
            }

            OfferedProductsView.Type.PROMOTIONAL -> {
                binding.promoText.text = rootView.context.getString(R.string.catalog_profitable)
                binding.root.setPadding(0, 0, 0, 0)
                UiUtils.setMargins(binding.root, 0, 0, 0, UiUtils.dpToPx(40))
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.contentLayout.visibility = View.GONE
            }


            // The only type that can show the promo block; without a badge the block stays hidden.
            OfferedProductsView.Type.PROMO_BONUS -> {
                applyBackground(R.color.detail_card_bg_promo_bonus)
                binding.root.setPadding(0, UiUtils.dpToPx(16), 0, UiUtils.dpToPx(24))
                binding.promoText.text = rootView.context.getString(R.string.promotional_items)

                if (badge != null) {
                    binding.contentLayout.visibility = View.VISIBLE

                    binding.title.text = badge.description
                    binding.label.text = badge.title
                    binding.period.text = badge.validityPeriod

                    val ssb = SpannableStringBuilder()

                    // 4 dp converted to pixels for the footnote span; at a density of 2.75 this
                    // gives 11 px after truncation.
                    val span = (4 * binding.root.resources.displayMetrics.density).toInt()

                    for ((it, footnote) in badge.footnote.withIndex()) {
                        // Footnotes are marked with growing runs of asterisks: the first gets "* "
                        // and the third gets "*** ".
                        val number = "*".repeat(it + 1) + " "

                        val lineLen = ssb.length
                        val text = "$number$footnote\n"
                        ssb.append(text)

                        // The span covers the whole line, newline included, from the builder's
                        // length before appending to its length after.
                        ssb.setSpan(BitmapCache(span), lineLen, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // An empty footnote list leaves the builder empty, so the fine print view is
                    // hidden.
                    if (ssb.isNotEmpty()) {
                        binding.card.visibility = View.VISIBLE
                        binding.card.text = ssb
                    } else {
                        binding.card.visibility = View.GONE
                    }
                } else {
                    binding.contentLayout.visibility = View.GONE
                }

                // This type uses a 40 dp top margin, where the other types use no top margin.
                UiUtils.setMargins(binding.root, 0, UiUtils.dpToPx(40), 0, UiUtils.dpToPx(40))
            }

            OfferedProductsView.Type.BUNDLE -> {
                binding.promoText.text = rootView.context.getString(R.string.catalog_bundle_profitable)
                binding.root.setPadding(0, UiUtils.dpToPx(0), 0, UiUtils.dpToPx(0))
                UiUtils.setMargins(binding.root, 0, 0, 0, UiUtils.dpToPx(40))
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.contentLayout.visibility = View.GONE
            }
        }

        val rv = binding.container
        // Added only on the first bind, so recycled holders do not collect extra offset
        // decorations.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(OffsetDecoration(UiUtils.dpToPx(12), add = false, horizontal = true))
        }

        // Reassigned only when different; a null adapter detaches the list and skips setItems.
        if (rv.adapter != adapter) rv.adapter = adapter

        adapter?.setItems(item.list)
    }

    /**
     * Loads the item background drawable, tints it with the given color resource and sets it as
     * the root background; if the drawable lookup returns null, the root ends up with no
     * background.
     */
    private fun applyBackground(@ColorRes color: Int) {
        val bgDrawable = ColorCompat.getDrawable(rootView.context, R.drawable.bg_detail_screen_item)
        val color = ColorCompat.getColor(rootView.context, color)
        bgDrawable?.setTint(color)

        binding.root.background = bgDrawable
    }
}
