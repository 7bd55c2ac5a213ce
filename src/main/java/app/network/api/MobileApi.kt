package app.network.api

import api.body.PushDeliveredBody
import app.config2.ReferralApi
import bonuses.BonusApi
import hs.q0_2
import fennelio.FenneLioApi
import http.annotations.a_2
import http.annotations.f_2
import http.annotations.o_2
import http.annotations.s_2
import http.annotations.t_2
import onboarding.OnboardingApi
import qj.b0_2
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
 * Collects the feature APIs into one type, so a single implementation serves every listed
 * endpoint. Two parents declaring the same signature would merge into one member.
 */
interface MobileApi : UserApi, BonusApi, FavoritesApi, ProductSelectionsApi, CartApi, AddressApi, CatalogApi,
    OrdersApi, ArticleApi, NotificationsApi, ContactsApi, ShippingMethodApi, StoresApi, FileApi, BundleApi,
    ConfigApi, FenneLioApi, ReferralApi, OnboardingApi {

    @f_2("mobile/v4/mainscreen")
    suspend fun getMainScreen(): q0_2<HomeScreenResponse>

    @f_2("mobile/v1/categories/root")
    suspend fun getRootCategories(): q0_2<RootCategoriesResponse>

    @f_2("mobile/v2/products/{productId}")
    suspend fun getProductDetails(
        @s_2("productId") productId: String,
    ): q0_2<ProductDetailsResponse>

    @f_2("mobile/v1/regions")
    suspend fun getRegions(): q0_2<RegionListResponse>

    @f_2("mobile/v1/regions/nearest")
    suspend fun getNearestRegion(
        @t_2("latitude") latitude: Double?,
        @t_2("longitude") longitude: Double?,
    ): q0_2<RegionResponse>

    /**
     * Page size goes under size here, unlike count in the other paged calls.
     */
    @f_2("mobile/v1/promotions")
    suspend fun getPromotions(
        @t_2("page") pageNumber: Int,
        @t_2("size") pageSize: Int,
    ): q0_2<PromotionsPagingResponse>

    @f_2("mobile/v1/promotions/{promoID}")
    suspend fun getPromotion(@s_2("promoID") id: String): q0_2<PromotionResponse>

    @f_2("mobile/v1/promotions/SEO/{seoCode}")
    suspend fun getPromotionBySeoCode(@s_2("seoCode") seoCode: String): q0_2<PromotionResponse>

    /**
     * isFirstLaunch is a required Boolean query value.
     */
    @f_2("mobile/v1/promotions/popup")
    suspend fun getPromotionPopup(
        @t_2("isFirstLaunch") isFirstLaunch: Boolean,
    ): q0_2<PromotionPopupResponse>

    @f_2("mobile/v2/promotions/carousel")
    suspend fun getCarouselBanners(): q0_2<BannersResponse>

    @o_2("mobile/v1/user/me/push_delivery")
    suspend fun sendPushDelivery(@a_2 body: PushDeliveredBody): q0_2<b0_2>

    /**
     * Not under the mobile/ prefix; its path begins with versions.
     */
    @f_2("versions/v1/version/check")
    suspend fun checkVersion(): q0_2<b0_2>
}
