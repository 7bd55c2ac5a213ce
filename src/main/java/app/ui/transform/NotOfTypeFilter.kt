/*
 * Matches every modifier element except ErrorEvent instances.
 */
package app.ui.transform

@PublishedApi
internal object NotOfTypeFilter  : (ModifierElement) -> Boolean {
    override fun invoke(item: ModifierElement): Boolean  = item !is ErrorEvent
}
