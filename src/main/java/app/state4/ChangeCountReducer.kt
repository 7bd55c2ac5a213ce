/*
 * Applies a ChangeCount to a product model. A change for another id returns the state unchanged.
 */
package app.state4

import advertisement.args.ProductPresentationModel

class ChangeCountReducer(
    private val change: ChangeCount
) {
    operator fun invoke(state: ProductPresentationModel): ProductPresentationModel {
        return when (change.productId) {
            state.id -> {
                // Sets the exact count and enables the counter view; other counter fields are
                // kept.
                state.copy(
                    counter =
                    state.counter.copy(
                        currentValue = change.count,
                        viewEnabled = true
                    )
                )
            }

            else -> {
                state
            }
        }
    }
}
