package app.coroutines2

import app.coroutines.runInBackground
import app.network.api.MobileApi
import app.network.mapResponse

/**
 * Loads promotions from the API and maps the responses.
 */
class PromotionsInteractor(
    private val mobileApi: MobileApi,
    private val toPromotion: PromotionMapper,
    private val listDataSource: PromotionsPagingMapper,
    private val loyaltyBenefitMapper: LoyaltyBenefitMapper,
) {

    /**
     * Fetches the benefits with promotions and maps the response.
     */
    suspend fun fetchItems(showAll: Boolean): MobileApiResponse? {
        // The request runs inside runInBackground; mapResponse runs only after it returns, outside
        // that block.
        val apiResponse = runInBackground { mobileApi.getFlatBenefitsWithPromotion(showAll) }
        return apiResponse.mapResponse(loyaltyBenefitMapper)
    }

    /**
     * Retrieves a single promotion by its ID or by its SEO code.
     */
    suspend fun searchAddress(id: String, isSeoCode: Boolean): MobileApiResponse? {
        // isSeoCode only chooses which endpoint reads id; both results use the same toPromotion
        // mapper.
        val apiResponse = if (isSeoCode) {
            runInBackground { mobileApi.getPromotionBySeoCode(id) }
        } else {
            runInBackground { mobileApi.getPromotion(id) }
        }
        return apiResponse.mapResponse(toPromotion)
    }

    /**
     * Retrieves a page of promotions.
     */
    suspend fun loadRange(startPosition: Int, loadSize: Int): MobileApiResponse? {
        // startPosition and loadSize are passed to the API unchanged, with no range check here.
        val apiResponse = runInBackground { mobileApi.getPromotionsList(startPosition, loadSize) }
        return apiResponse.mapResponse(listDataSource)
    }
}
