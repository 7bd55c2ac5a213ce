/*
 * Supplies a value for the product collection fragment each time it is called: index 0 fetches the
 * AuthCallback from the Koin container of the fragment's activity, and any other index returns the
 * fragment's arguments.
 */
package app.productselection.ui

import app.navigation.AuthCallback
import app.sheet.BaseFragment as SDKMainActivity
import org.koin.android.ext.android.getKoin
import ru.zenvenix.ui.main.product_selection.ProductCollectionFragment

class ProductCollectionProvider(
    private val fragment: ProductCollectionFragment,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            // The activity must be an instance of the aliased BaseFragment type; a null or other
            // activity throws IllegalStateException.
            0 -> ((fragment.activity as? SDKMainActivity)
                ?: error("can't get ScopeActivity for class ${SDKMainActivity::class}"))
                .getKoin().get<AuthCallback>()

            else -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
}
