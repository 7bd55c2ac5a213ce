package app.offers

import app.offerdata.BannerSource

// The rest of PurchasesViewModel: the stats source it was built with and the ad-click branch of
// handleAction. UpscalingRequest, BannerSource.productClickedById, RangeUseCase.adClicken and
// CheckoutNavigator.openShop exist nowhere in the tree.
class PurchasesViewModel(
    private val statsMapper: BannerSource,
) {
    fun handleAction(action: OfferResultBase) {
        viewModelScope.launch {
            when (action) {
                is UpscalingRequest -> {
                    // Both tracking calls run before openShop and are keyed by the same product id
                    // and ad set.
                    analytics.adClicken(
                        sourceProductId = action.productId,
                        adSetName = action.adSet
                    )
                    statsMapper.productClickedById(action.productId, action.adSet)
                    repository.openShop()
                }

                else -> action
            }
        }
    }
}
