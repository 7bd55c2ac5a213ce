/*
 * Combines every feature interface into one Retrofit interface, so a single created instance
 * serves all of their endpoints. It also adds its own calls for the main screen, root categories,
 * product details, regions, promotions, push delivery receipts and a version check. Every call is
 * a suspend function that returns the raw Response for the caller to inspect.
 */
package app.network.api

import api.body.PushDeliveredBody
import app.config2.ReferralApi
import bonuses.BonusApi
import retrofit2.Response
import fennelio.FenneLioApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import onboarding.OnboardingApi
import ru.zenvenix.data.network.response.cities.RegionListResponse
import ru.zenvenix.data.network.response.cities.RegionResponse
import ru.zenvenix.data.network.response.detail_product_cart.ProductDetailsResponse
import ru.zenvenix.data.network.response.home_screen.HomeScreenResponse
import ru.zenvenix.data.network.response.root_category.RootCategoriesResponse
import ru.zenvenix.feature.promotions.data.BannersResponse
import ru.zenvenix.feature.promotions.data.PromotionPopupResponse
import ru.zenvenix.feature.promotions.data.PromotionResponse
import ru.zenvenix.feature.promotions.data.PromotionsPagingResponse

/**
 * If two of these parents declared the same method signature with different return types, this
 * interface would not compile.
 */
interface MobileApi : UserApi, BonusApi, FavoritesApi, ProductSelectionsApi, CartApi, AddressApi, CatalogApi,
    OrdersApi, ArticleApi, NotificationsApi, ContactsApi, ShippingMethodApi, StoresApi, FileApi, BundleApi,
    ConfigApi, FenneLioApi, ReferralApi, OnboardingApi {

    @GET("mobile/v4/mainscreen")
    suspend fun getMainScreen(): Response<HomeScreenResponse>

    @GET("mobile/v1/categories/root")
    suspend fun getRootCategories(): Response<RootCategoriesResponse>

    @GET("mobile/v2/products/{productId}")
    suspend fun getProductDetails(
        @Path("productId") productId: String,
    ): Response<ProductDetailsResponse>

    @GET("mobile/v1/regions")
    suspend fun getRegions(): Response<RegionListResponse>

    /**
     * Null coordinates are left out of the query, as in suggestAddresses.
     */
    @GET("mobile/v1/regions/nearest")
    suspend fun getNearestRegion(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Response<RegionResponse>

    /**
     * This call sends the page size as size, while getArticles, getFavorites and getMyOrders send
     * it as count.
     */
    @GET("mobile/v1/promotions")
    suspend fun getPromotions(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
    ): Response<PromotionsPagingResponse>

    @GET("mobile/v1/promotions/{promoID}")
    suspend fun getPromotion(@Path("promoID") id: String): Response<PromotionResponse>

    @GET("mobile/v1/promotions/SEO/{seoCode}")
    suspend fun getPromotionBySeoCode(@Path("seoCode") seoCode: String): Response<PromotionResponse>

    @GET("mobile/v1/promotions/popup")
    suspend fun getPromotionPopup(
        @Query("isFirstLaunch") isFirstLaunch: Boolean,
    ): Response<PromotionPopupResponse>

    @GET("mobile/v2/promotions/carousel")
    suspend fun getCarouselBanners(): Response<BannersResponse>

    @POST("mobile/v1/user/me/push_delivery")
    suspend fun sendPushDelivery(@Body body: PushDeliveredBody): Response<Unit>

    /**
     * This path sits under versions/v1 rather than mobile/, and with Response<Unit> only the
     * status code carries the result.
     */
    @GET("versions/v1/version/check")
    suspend fun checkVersion(): Response<Unit>
}
