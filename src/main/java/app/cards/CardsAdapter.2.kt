// The rest of CardsAdapter (app/cards/CardsAdapter.kt), kept out of the build: the important-product row
// (ProductLabelViewHolder), whose product-card binding exists nowhere (the cards mode (0), the reminder menu (3) and
// the sort options (4) are in CardsAdapter.kt).
// The piece goes back where its comment says, with differ.currentList read as currentList (ListAdapter).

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


import diff.SimpleDiffCallback

import app.catalog.model.HomeBannerAdapter
import app.catalog.model.BlockViewHolder
import app.catalog.model.ButtonViewHolder
import app.catalog.model.HeaderViewHolder
import app.catalog.model.EventAction
import app.catalog.model.ItemProfitable
import app.catalog.model.FenneLioItem
import app.catalog.model.FenneLioOfferItem
import app.catalog.model.ItemDiffCallback
import app.catalog.model.LongPromoBannersView
import app.catalog.model.LongHeaderViewHolder
import app.catalog.model.ProductsView
import app.catalog.model.ItemEventAction
import app.catalog.model.ProductLabelViewHolder
import app.catalog.model.ShortPromoBannersView
import app.catalog.model.SimpleViewHolder



import productcard.ProductCardDefaults

import app.storeselection.ui.ProductCardAdapter

import app.ui.handlers.MenuItem2

import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView

import app.state4.TextValue2
import uikit.ViewHelper

import feedback.ui.ComponentAdapter

import views.ViewFinder


// onBindViewHolder, home branch 1, after the BlockViewHolder row (kept out: ProductCardContentBinding,
// ViewFinder.bindProductCard and productcard.ProductCardDefaults exist nowhere):
                } else if (holder is ProductLabelViewHolder) {
                    val item = currentList[position] as FenneLioItem
                    val binding = holder.binding
                    val host = holder.host
                    // Three margins are 16 dp and the fourth is 0 dp. The same values are used for
                    // the offer card below.
                    ViewHelper.setMargins(
                        binding.root as ConstraintLayout,
                        UiUtils.dpToPx(16),
                        UiUtils.dpToPx(16),
                        UiUtils.dpToPx(16),
                        UiUtils.dpToPx(0)
                    )
                    val variant = ProductCardDefaults.variant
                    // The shared product-card content binds onto this row's root view.
                    ViewFinder.bindProductCard(ProductCardContentBinding.bind(binding.root as ConstraintLayout), item.product)
                    val details: TextView = binding.text as AppCompatTextView
                    details.setText(R.string.details)
                    // EventAction codes: 0 details of an important product, 1 details of an
                    // offer, 2 the offer's button.
                    UiUtils.setClickListenerWithDelay(details, 300L, EventAction(host, 0))

