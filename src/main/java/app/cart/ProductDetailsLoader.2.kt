package app.cart

// The rest of ProductDetailsLoader (this file is on out-of-build.txt): case 1, loading the payment link of an order,
// through the other cart view model's use case (cartUseCase.loadPaymentLink exists nowhere).

class ProductDetailsLoader {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (caseIndex) {
            0 -> {
                loadDetails()
            }

            else -> {
                owner.cartUseCase.loadPaymentLink(productId)
            }
        }
}
