package app.coroutines2

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.mapResponse
import app.network2.NetworkResult
import app.promotion.PromotionDomainModel
import app.promotion.PromotionPopupModel

/**
 * Loads promotions from the API and maps the responses.
 */
class Coordinator(
    private val mobileApi: MobileApi,
    private val toPromotion: PromotionMapper,
    private val listDataSource: PromotionsPagingMapper,
    private val popupMapper: PromotionPopupMapper,
) {

    /**
     * Fetches the promotion popup (showAll is the first-launch flag) and maps the response.
     */
    suspend fun fetchItems(showAll: Boolean): NetworkResult<PromotionPopupModel?> {
        // The request runs inside safeApiCall; mapResponse runs only after it returns, outside
        // that block.
        val apiResponse = CoroutineHelper.safeApiCall { mobileApi.getPromotionPopup(showAll) }
        return apiResponse.mapResponse(popupMapper)
    }

    /**
     * Retrieves a single promotion by its ID or by its SEO code.
     */
    suspend fun searchAddress(id: String, isSeoCode: Boolean): NetworkResult<PromotionDomainModel> {
        // isSeoCode only chooses which endpoint reads id; both results use the same toPromotion
        // mapper.
        val apiResponse = if (isSeoCode) {
            CoroutineHelper.safeApiCall { mobileApi.getPromotionBySeoCode(id) }
        } else {
            CoroutineHelper.safeApiCall { mobileApi.getPromotion(id) }
        }
        return apiResponse.mapResponse(toPromotion)
    }

    /**
     * Retrieves a page of promotions.
     */
    suspend fun loadRange(startPosition: Int, loadSize: Int): NetworkResult<List<PromotionDomainModel>> {
        // startPosition and loadSize are passed to the API unchanged, with no range check here.
        val apiResponse = CoroutineHelper.safeApiCall { mobileApi.getPromotions(startPosition, loadSize) }
        return apiResponse.mapResponse(listDataSource)
    }
}
