// The rest of ItemDiffCallback (app/catalog/model/ItemDiffCallback.kt), kept out of the build: kind 0, the order
// summaries of CardsAdapter's orders mode (SHARED_INSTANCE). OrderSummaryPresentationModel is out (its status model,
// status.OrderStatus / status.StatusModel, exists nowhere). These branches go back first in both `when`s.

package app.catalog.model

import order.summary.OrderSummaryPresentationModel

// areContentsTheSame:
            0 -> oldItem as OrderSummaryPresentationModel == newItem as OrderSummaryPresentationModel

// areItemsTheSame:
            0 -> (oldItem as OrderSummaryPresentationModel).id == (newItem as OrderSummaryPresentationModel).id
