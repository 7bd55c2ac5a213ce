package app.catalog.filter

import app.sheet.ViewEffect

/** The filter sheet's effects (kind 0): CloseDialog dismisses it, even after its state was saved. */
class FilterEventHandler(private val fragment: CatalogFilterFragment, private val kind: Int) : (ViewEffect) -> Unit {

    override fun invoke(effect: ViewEffect) {
        if (kind == 0 && effect is CloseDialog) fragment.dismissAllowingStateLoss()
    }
}
