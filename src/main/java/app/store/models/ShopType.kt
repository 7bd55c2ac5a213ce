package app.store.models

/**
 * Why the store list was opened: it picks the status line, the phone and stock info shown
 * (StoreSelectionMeta) and the marker and filter rules of the store screens. Parcelled by name. The first four
 * stand in the order the store selection's ordinal switches read (StoreSelectionViewModel's confirmation: 0 and 2
 * select, 1 checks the one product's stock, 3 nothing; StoreSelectionMapper's stock source: 1 one product, 2 the cart's).
 */
enum class ShopType {
    Store,
    StoreSingleOption,
    StoreWithItems,
    StoreAddress,
    Single,
    Favorite,
    Fitting,
    FittingPromotion
}
