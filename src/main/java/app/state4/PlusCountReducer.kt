/*
 * Applies a PlusCount to a product model by adding to its counter. Other ids return the state
 * unchanged.
 */
package app.state4

import advertisement.args.ProductPresentationModel

class PlusCountReducer(
    private val change: PlusCount
) {
    operator fun invoke(state: ProductPresentationModel): ProductPresentationModel {
        return when (change.productId) {
            state.id -> {
                with(state.counter) {
                    // Adds the delta, so a negative count lowers the value: 3 plus -1 gives 2.
                    // Unlike ChangeCountReducer, this sets viewEnabled to false.
                    state.copy(
                        counter = copy(
                            currentValue = currentValue + change.count,
                            viewEnabled = false
                        )
                    )
                }
            }

            else -> state
        }
    }
}
