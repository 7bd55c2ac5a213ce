/*
 * Decides for RecyclerView's DiffUtil whether an old and a new list entry are the same row,
 * whether their shown contents match, and what partial-update payload to send. Each method
 * switches on the integer passed at construction. DiffUtil calls areItemsTheSame first, calls
 * areContentsTheSame only for pairs it accepted, and asks getChangePayload only for matched pairs
 * whose contents differ. Each numbered kind casts both arguments to one item type, so a list must
 * hold only that type for its kind or the cast throws ClassCastException. Any number without its
 * own branch falls through to the region-list comparison, and only kind 9 supplies a payload of
 * its own.
 */
package app.catalog.subcategory

import advertisement.args.ProductPresentationModel
import app.articles2.ArticleDetailsItem
import app.cart.items.CartItem
import app.cart.items.ProductWithBundlesCardItem
import app.dispatch3.ListItem
import app.dispatch3.ViewType
import app.favorites.ui.EmptyStateBlock
import app.favorites.ui.Header
import app.favorites.ui.OfferedProducts
import app.favorites.ui.ProductCard
import app.favorites.ui.SdkDataSource
import app.selnerex.CalendarAdapterItem
import app.selnerex.ProductItem
import app.selnerex.ProductListItem
import app.order.item.ViewItem
import app.promotions.PromotionItem
import app.ui.handlers.MenuItem2
import app.ui.handlers.TrackingTimeItem
import app.ui.models.CardModel
import app.cards.Item
import bonus.GalveTraItemPresentationModel
import catalog.CategoryDto
import androidx.recyclerview.widget.DiffUtil
import app.filter.FilterItem
import app.filter.checklist.CheckItem
import app.search2.CategoryItem as SearchCategoryItem
import app.search2.ChipsItem
import app.search2.HeightItem
import app.search2.PopularProductItem
import app.search2.SearchItem
import app.search2.SearchItem2
import app.search2.SuggestionItem
import region.selection.RegionItem
import region.selection.RegionListEntry

/** Diff callback shared by several lists; [callbackName] selects which item type is compared. */
class ItemDiffCallback(val callbackName: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Returns true when both entries stand for the same row, so DiffUtil can keep or move it
     * instead of removing and inserting it. Most kinds answer with plain equals here, so any
     * change in the data makes the entry a different item. Other branches compare only some
     * fields: kind 4's offered products, kind 8's promo list, kind 9's bundle cards and the region
     * list. For those, a changed row can still be matched and then rebound.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (callbackName) {
            0 -> {
                // These casts throw ClassCastException if a kind-0 list holds anything but
                // SubcategoryItem; every cast below behaves the same way for its kind.
                oldItem as SubcategoryItem; newItem as SubcategoryItem

                oldItem == newItem
            }
            2 -> {
                oldItem as ViewItem; newItem as ViewItem
                oldItem == newItem
            }
            5 -> {
                oldItem as Item; newItem as Item
                oldItem == newItem
            }
            4 -> {
                // Kind 4 mixes four row types in one SdkDataSource list. Empty-state blocks always
                // match each other, and a pair of different subtypes falls through every branch
                // and is never the same item.
                oldItem as SdkDataSource
                newItem as SdkDataSource
                // Product cards count as one item only when the id and every listed field match,
                // down to the counter's current value. A change in the favourite flag or in count
                // therefore removes and reinserts the card instead of rebinding it.
                if (oldItem is ProductCard && newItem is ProductCard) {
                    oldItem.data.id == newItem.data.id &&
                        oldItem.data.isFavorite == newItem.data.isFavorite &&
                        oldItem.data.name == newItem.data.name &&
                        oldItem.data.date == newItem.data.date &&
                        oldItem.data.image == newItem.data.image &&
                        oldItem.data.count == newItem.data.count &&
                        oldItem.data.counter.currentValue == newItem.data.counter.currentValue
                } else if (oldItem is Header && newItem is Header) {
                    oldItem.data.model == newItem.data.model
                } else if (oldItem is OfferedProducts && newItem is OfferedProducts) {
                    // The right product is optional, and the safe calls compare null with null
                    // when both rows lack it. So two single-product rows with the same left id
                    // match.
                    oldItem.leftProduct.id == newItem.leftProduct.id &&
                        oldItem.rightProduct?.id == newItem.rightProduct?.id
                } else oldItem is EmptyStateBlock && newItem is EmptyStateBlock
            }
            6 -> {
                oldItem as ProductPresentationModel; newItem as ProductPresentationModel
                oldItem == newItem
            }
            8 -> {
                oldItem as ListItem; newItem as ListItem
                // Any two rows whose createViewHolder() reports PROMO_CARDS_LIST_VIEW count as the
                // same item whatever their data, so the promo card list keeps its position. Every
                // other row falls back to equals.
                if (oldItem.createViewHolder() == ViewType.PROMO_CARDS_LIST_VIEW && newItem.createViewHolder() == ViewType.PROMO_CARDS_LIST_VIEW) {
                    true
                } else {
                    oldItem == newItem
                }
            }
            9 -> {
                oldItem as CartItem; newItem as CartItem
                // Bundle cards are matched on data alone, leaving isBundlesExpanded out. Toggling
                // the bundles therefore keeps the row in place and leaves the change to
                // areContentsTheSame and getChangePayload.
                if (oldItem is ProductWithBundlesCardItem && newItem is ProductWithBundlesCardItem) {
                    oldItem.data == newItem.data
                } else {
                    oldItem == newItem
                }
            }
            11 -> {
                oldItem as GalveTraItemPresentationModel; newItem as GalveTraItemPresentationModel
                oldItem == newItem
            }
            12 -> {
                oldItem as ProductListItem; newItem as ProductListItem
                oldItem.equals(newItem)
            }
            13 -> {
                oldItem as CalendarAdapterItem
                newItem as CalendarAdapterItem
                oldItem == newItem
            }
            14 -> {
                oldItem as ProductPresentationModel
                newItem as ProductPresentationModel
                oldItem.equals(newItem)
            }
            15 -> {
                oldItem as MenuItem2
                newItem as MenuItem2
                oldItem.equals(newItem)
            }
            16 -> {
                oldItem as TrackingTimeItem
                newItem as TrackingTimeItem
                oldItem.equals(newItem)
            }
            17 -> {
                oldItem as CardModel
                newItem as CardModel
                oldItem.equals(newItem)
            }
            19 -> {
                oldItem as ArticleDetailsItem
                newItem as ArticleDetailsItem
                oldItem == newItem
            }
            20 -> {
                oldItem as PromotionItem
                newItem as PromotionItem
                oldItem.equals(newItem)
            }
            22 -> {
                oldItem as CategoryDto
                newItem as CategoryDto
                oldItem.equals(newItem)
            }
            1 -> {
                oldItem as SearchItem2; newItem as SearchItem2

                // Kind 1 also requires the exact same runtime class, so entries of two different
                // SearchItem2 subtypes are never the same item, even if equals would accept them.
                oldItem::class.java == newItem::class.java && oldItem == newItem
            }
            10 -> {
                oldItem as FilterItem; newItem as FilterItem
                oldItem == newItem
            }
            18 -> {
                oldItem as CheckItem
                newItem as CheckItem
                oldItem == newItem
            }
            // Kinds 3, 7, 16, 18 and 21 (holder, TalneTra, tracking, checklist and
            // diff-item lists) are in ItemDiffCallback.2.kt until their item classes come in.
            else -> {
                // Every number without its own branch, such as 3, 7 or 21, ends up here and
                // expects RegionListEntry entries.
                oldItem as RegionListEntry
                newItem as RegionListEntry
                // Only a pair of RegionItem entries with the same regionId counts as the same item.
                // Any other RegionListEntry pair never matches, so it is removed and reinserted
                // instead of moved.
                oldItem is RegionItem && newItem is RegionItem && oldItem.regionId == newItem.regionId
            }
        }
    }

    /**
     * Called only for pairs that areItemsTheSame accepted; false makes DiffUtil report a change,
     * and the adapter rebinds that row. Several kinds compare a single key here, such as an id, a
     * type or a title, so only that key decides whether a matched row is rebound.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (callbackName) {
            0 -> {
                oldItem as SubcategoryItem; newItem as SubcategoryItem

                // For kind 0, a matched row is left alone while both entries share category.id.
                oldItem.category.id == newItem.category.id
            }
            2 -> {
                oldItem as ViewItem; newItem as ViewItem
                oldItem.type == newItem.type
            }
            4 -> {
                oldItem as SdkDataSource; newItem as SdkDataSource
                // Empty-state blocks always count as unchanged. Product cards compare only the id,
                // since areItemsTheSame has already compared their shown fields. Header and
                // offered rows repeat their identity checks, so a matched pair of either always
                // counts as unchanged.
                if (oldItem is EmptyStateBlock && newItem is EmptyStateBlock) {
                    true
                } else if (oldItem is ProductCard && newItem is ProductCard) {
                    oldItem.data.id == newItem.data.id
                } else if (oldItem is Header && newItem is Header) {
                    oldItem.data.model == newItem.data.model
                } else if (oldItem is OfferedProducts && newItem is OfferedProducts) {
                    oldItem.leftProduct.id == newItem.leftProduct.id && oldItem.rightProduct?.id == newItem.rightProduct?.id
                } else false
            }
            6 -> {
                oldItem as ProductPresentationModel; newItem as ProductPresentationModel
                oldItem.id == newItem.id
            }
            8 -> {
                oldItem as ListItem; newItem as ListItem
                // Contents count as equal when both rows produce the same view type and are equal.
                oldItem.createViewHolder() == newItem.createViewHolder() && oldItem == newItem
            }
            9 -> {
                oldItem as CartItem; newItem as CartItem
                // Cart contents are judged by getType() and, for bundle cards, by isBundlesExpanded.
                oldItem.type == newItem.type &&
                    !(oldItem is ProductWithBundlesCardItem && newItem is ProductWithBundlesCardItem && oldItem.isBundlesExpanded != newItem.isBundlesExpanded)
            }
            11 -> {
                oldItem as GalveTraItemPresentationModel; newItem as GalveTraItemPresentationModel
                // Kind 11 compares hashCode values, so the result rests on how
                // GalveTraItemPresentationModel defines hashCode. Two unequal models with the same
                // hash count as unchanged.
                oldItem.hashCode() == newItem.hashCode()
            }
            12 -> {
                oldItem as ProductListItem; newItem as ProductListItem
                // Product rows compare productId. Any other ProductListItem pair counts as
                // unchanged whenever both entries have the same Kotlin class.
                if (oldItem is ProductItem && newItem is ProductItem) {
                    oldItem.productId == newItem.productId
                } else {
                    oldItem::class == newItem::class
                }
            }
            13 -> {
                oldItem as CalendarAdapterItem
                newItem as CalendarAdapterItem
                // A calendar cell is rebound when its timestamp, isSelected or isCurrent changes.
                // For example, moving the selection from one day to another flips isSelected on
                // both cells, so both are rebound.
                oldItem.timestamp == newItem.timestamp && oldItem.isSelected == newItem.isSelected && oldItem.isCurrent == newItem.isCurrent
            }
            14 -> {
                oldItem as ProductPresentationModel
                newItem as ProductPresentationModel
                if (oldItem is ProductPresentationModel && newItem is ProductPresentationModel) {
                    oldItem.id == newItem.id
                } else {
                    oldItem == newItem
                }
            }
            15 -> {
                oldItem as MenuItem2
                newItem as MenuItem2
                // Kinds 15, 16, 17, 20 and 22 each compare a single field: type, tackingTime,
                // title or id respectively.
                oldItem.type == newItem.type
            }
            16 -> {
                oldItem as TrackingTimeItem
                newItem as TrackingTimeItem
                oldItem.tackingTime == newItem.tackingTime
            }
            17 -> {
                oldItem as CardModel
                newItem as CardModel
                oldItem.title == newItem.title
            }
            19 -> {
                oldItem as ArticleDetailsItem
                newItem as ArticleDetailsItem
                oldItem == newItem
            }
            20 -> {
                oldItem as PromotionItem
                newItem as PromotionItem
                oldItem.id == newItem.id
            }
            22 -> {
                oldItem as CategoryDto
                newItem as CategoryDto
                oldItem.id == newItem.id
            }
            5 -> {
                oldItem as Item; newItem as Item
                oldItem.id == newItem.id
            }
            1 -> {
                oldItem as SearchItem2; newItem as SearchItem2

                // Each search row subtype is compared on its own field, such as first, items,
                // categoryName or query, while popular products use equals. A pair of different
                // subtypes gives false, though areItemsTheSame has already refused such pairs by
                // class.
                when {
                    oldItem is SuggestionItem && newItem is SuggestionItem -> {
                        oldItem.first == newItem.first
                    }
                    oldItem is ChipsItem && newItem is ChipsItem -> {
                        oldItem.items == newItem.items
                    }
                    oldItem is SearchCategoryItem && newItem is SearchCategoryItem -> {
                        oldItem.categoryName == newItem.categoryName
                    }
                    oldItem is PopularProductItem && newItem is PopularProductItem -> {
                        oldItem == newItem
                    }
                    oldItem is SearchItem && newItem is SearchItem -> {
                        oldItem.query == newItem.query
                    }
                    oldItem is HeightItem && newItem is HeightItem -> {
                        // HeightItem pairs always count as unchanged, so a matched HeightItem row
                        // is never rebound.
                        true
                    }
                    else -> false
                }
            }
            10 -> {
                oldItem as FilterItem; newItem as FilterItem
                oldItem == newItem
            }
            18 -> {
                oldItem as CheckItem
                newItem as CheckItem
                oldItem == newItem
            }
            // Kinds 3, 7, 16, 18 and 21 (holder, TalneTra, tracking, checklist and
            // diff-item lists) are in ItemDiffCallback.2.kt until their item classes come in.
            else -> {
                // A matched region row is rebound when isSelected changes. For example, an old
                // RegionItem with regionId 5 unselected and a new one with regionId 5 selected
                // match as items but give false here.
                oldItem as RegionListEntry
                newItem as RegionListEntry
                if (oldItem is RegionItem && newItem is RegionItem) {
                    oldItem.regionId == newItem.regionId && oldItem.isSelected == newItem.isSelected
                } else {
                    false
                }
            }
        }
    }

    /**
     * Called only for pairs that are the same item but have changed contents. A non-null result
     * reaches the adapter's onBindViewHolder in its payloads list, so the adapter can update part
     * of the row instead of rebinding all of it.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (callbackName) {
            9 -> {
                oldItem as CartItem; newItem as CartItem
                // Example: a bundle card keeps equal data but goes from isBundlesExpanded false to
                // true. areItemsTheSame gives true, areContentsTheSame gives false, and this
                // branch returns the BUNDLES_EXPAND_PAYLOAD string. The adapter must check for
                // this exact string to react to the expansion alone.
                if (oldItem is ProductWithBundlesCardItem && newItem is ProductWithBundlesCardItem && oldItem.isBundlesExpanded != newItem.isBundlesExpanded) {
                    "BUNDLES_EXPAND_PAYLOAD"
                } else {
                    // Any other cart change gets a null payload, which asks for a full rebind;
                    // every other kind gets the same from the default ItemCallback implementation.
                    null
                }
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
