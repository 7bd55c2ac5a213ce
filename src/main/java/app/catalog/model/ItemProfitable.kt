package app.catalog.model

/**
 * Base type of the home screen's content items (CheckoutState.content; OrdersState is one). The
 * items compare by their own equals, which ItemDiffCallback's kind 1 uses.
 */
abstract class ItemProfitable
