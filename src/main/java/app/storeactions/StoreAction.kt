package app.storeactions

import app.store.StoreDomainModel

/**
 * The product-click callback that the list tab of store selection hands to StoreSelectionMapper.buildItems
 * for each store (SwitchingCollector kind 11 passes kind 4). The list tab shows only each store's info row,
 * not its products, so nothing invokes it there; what a click would do is shown by no caller.
 */
class StoreAction(val store: StoreDomainModel, val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
