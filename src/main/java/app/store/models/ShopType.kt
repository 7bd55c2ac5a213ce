package app.store.models

/**
 * Why the store list was opened: it picks the status line, the phone and stock info shown
 * (StoreSelectionMeta) and the marker and filter rules of the store screens. Parcelled by name.
 */
enum class ShopType {
    Store,
    StoreAddress,
    StoreSingleOption,
    StoreWithItems,
    Single,
    Favorite,
    Fitting,
    FittingPromotion
}
