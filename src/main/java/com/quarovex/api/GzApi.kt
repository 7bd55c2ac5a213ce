package com.quarovex.api

import com.quarovex.clean.domain.models.Client
import com.quarovex.valueobject.City
import com.quarovex.valueobject.Consultation
import com.quarovex.valueobject.Group
import com.quarovex.valueobject.MainScreen
import com.quarovex.valueobject.Order
import qk.OneListResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Program B's backend API (the calls its repositories make). */
interface GzApi {

    /** All cities served, as `{"list": [...]}`. */
    @GET("gz/v1/cities")
    suspend fun getCities(): OneListResponse<City>

    /** The main screen's sections (banners, offers, items, consultations), as `{"list": [...]}`. */
    @GET("gz/v1/main")
    suspend fun getMainScreen(): OneListResponse<MainScreen>

    /** The catalogue's groups under [parentId] (the root groups when null), as a JSON array. */
    @GET("gz/v1/groups")
    suspend fun getGroups(@Query("parent_id") parentId: Long?): List<Group>

    /** One consultation (an article of the pharmacy) by its code. */
    @GET("gz/v1/consultations")
    suspend fun getConsultations(): OneListResponse<Consultation>

    @GET("gz/v1/consultations/{code}")
    suspend fun getConsultation(@Path("code") code: String): Consultation

    /** Subscribes the e-mail in the body (`email`) to the consultation's news. */
    @POST("gz/v1/consultations/{code}/subscribe")
    suspend fun subscribeConsultation(@Path("code") code: String, @Body body: Map<String, String>)

    /** Subscribes an e-mail (`{"email": ...}`) to the news of all consultations. */
    @POST("gz/v1/consultations/subscribe")
    suspend fun subscribeConsultations(@Body body: Map<String, String>)

    /** The signed-in client's profile. */
    /** Sends the sign-in code by SMS to the phone; the answer tells when a new code may be asked for. */
    @POST("gz/v1/auth/code")
    suspend fun sendAuthCode(@Body body: Map<String, String>): com.quarovex.valueobject.AuthResponse

    /** Checks the code sent to the phone; the answer carries the client's token and what is left to do. */
    @POST("gz/v1/auth/confirm")
    suspend fun confirmAuthCode(@Body body: Map<String, String>): com.quarovex.clean.data.dto.ConfirmCodeDto

    /** Signs in with a third-party service's token (not available on the stand-in backend). */
    @POST("gz/v1/auth/{service}")
    suspend fun authByService(@Path("service") service: String, @Body body: Map<String, String>): com.quarovex.clean.domain.models.ExternalRegister

    /** Moves the token an earlier app version registered this device under (`{"device_token": ...}`). */
    @POST("gz/v1/device/migrate")
    suspend fun migrateDeviceToken(@Header("Authorization") token: String?, @Body body: Map<String, String>)

    @GET("gz/v1/client")
    suspend fun getClient(@Header("Authorization") token: String): Client

    /** Tells the backend that the order's payment page reported success. */
    @POST("gz/v1/orders/{id}/payment/confirm")
    suspend fun confirmPayment(@Header("Authorization") token: String, @Path("id") orderId: Long)

    /** Cancels the order; the body holds the client's reason as `comment` (null when none is given). */
    @POST("gz/v1/orders/{id}/cancel")
    suspend fun cancelOrder(
        @Header("Authorization") token: String,
        @Path("id") orderId: Long,
        @Body body: Map<String, String?>
    ): Order

    /** One page (from 1) of the signed-in client's orders, newest first; an empty page ends the list. */
    @GET("gz/v1/orders")
    suspend fun getOrders(@Header("Authorization") token: String, @Query("page") page: Int): OneListResponse<Order>

    /** One page (from 1) of the products the signed-in client has ordered, the latest first; an empty page ends the list. */
    @GET("gz/v1/orders/products")
    suspend fun getOrderedProducts(@Header("Authorization") token: String, @Query("page") page: Int): List<com.quarovex.clean.domain.models.Product>

    /** The signed-in client's order by its display number, with its products. */
    @GET("gz/v1/orders/{number}")
    suspend fun getOrder(@Header("Authorization") token: String, @Path("number") displayNumber: String): Order

    /** Puts the order's products into the client's cart again. */
    @POST("gz/v1/orders/{id}/repeat")
    suspend fun repeatOrder(@Header("Authorization") token: String, @Path("id") orderId: Long)

    /** Keeps a pickup order at the pharmacy longer (once). */
    @POST("gz/v1/orders/{id}/prolongation")
    suspend fun prolongOrder(@Header("Authorization") token: String, @Path("id") orderId: Long): com.quarovex.clean.data.dto.ProlongationDto

    /** Deletes the signed-in client's account. */
    /** Saves the client's profile (a new client's registration); the answer is the client. */
    @PUT("gz/v1/client")
    suspend fun saveClient(@Header("Authorization") token: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Client

    /** Issues a new bonus card for the phone (body "phone"); the answer is the client with it. */
    @POST("gz/v1/client/card")
    suspend fun createCard(@Body body: Map<String, @JvmSuppressWildcards Any?>): Client

    /** Binds the bonus card "cardNumber" to the client "clientId"; the answer is the client with it. */
    @POST("gz/v1/client/card/confirm")
    suspend fun confirmCard(@Body body: Map<String, @JvmSuppressWildcards Any?>): Client

    /** The signed-in client's bonus card: its number, bonuses, level and electronic receipt setting (no number when the client has no card). */
    @GET("gz/v1/client/card")
    suspend fun getBonusCard(@Header("Authorization") token: String): com.quarovex.clean.data.dto.BonusCardDto

    /** The signed-in client's bonus operations, newest first, as a JSON array. */
    @GET("gz/v1/client/bonuses/history")
    suspend fun getBonusesHistory(@Header("Authorization") token: String): List<com.quarovex.clean.data.dto.BonusesHistoryDto>

    /** Turns the client's electronic receipts on or off (`{"enable": ...}`). */
    @POST("gz/v1/client/receipt")
    suspend fun setReceiptEnable(@Header("Authorization") token: String, @Body body: Map<String, Boolean>): com.quarovex.clean.data.dto.SetClientsReceiptEnableDto

    /** What the outside sign-in service [externalId] knows of the client. */
    @GET("gz/v1/client/external")
    suspend fun getExternalData(@Header("Authorization") token: String, @Query("id") externalId: String?): com.quarovex.clean.domain.models.ClientExternalData

    @DELETE("gz/v1/client")
    suspend fun removeClient(@Header("Authorization") token: String)

    /** The products sold at a discount (a crossed-out price), a page at a time. */
    @GET("gz/v1/items/discount")
    suspend fun getDiscountItems(@Query("page") page: Int): List<com.quarovex.clean.domain.models.Product>

    /** The signed-in client's favourite products (none for a guest). */
    @GET("gz/v1/favorites")
    suspend fun getFavorites(@Header("Authorization") token: String?): List<com.quarovex.clean.domain.models.Product>

    /** The client's cart: its products with their quantities (the totals add up from them). */
    @GET("gz/v1/cart")
    suspend fun getCart(@Header("Authorization") token: String?): com.quarovex.clean.domain.models.Cart

    /** Sets the product's quantity in the cart (0 takes it out); answers with the cart. */
    @POST("gz/v1/cart")
    suspend fun setCartQuantity(
        @Header("Authorization") token: String?,
        @Body body: Map<String, Long>
    ): com.quarovex.clean.domain.models.Cart

    /** The bonuses the cart earns and what the client can spend on it. */
    @GET("gz/v1/cart/bonuses")
    suspend fun getCartBonuses(@Header("Authorization") token: String?): com.quarovex.valueobject.models.Bonuses

    /** The order check of the client's cart: the delivery types, each with its pay types, items and amounts. */
    @GET("gz/v1/order/check")
    suspend fun getOrderCheck(@Header("Authorization") token: String?): com.quarovex.valueobject.OrderCheck

    /** The delivery dates (with their time slots) in the city, as `{"timeslots": [...]}`. */
    @GET("gz/v1/order/delivery-dates")
    suspend fun getDeliveryDates(@Header("Authorization") token: String?, @Query("city") city: String): OneListResponse<com.quarovex.valueobject.DeliveryDate>

    /** Addresses that begin with the query (in the city, when given), as `{"list": [...]}`. */
    @GET("gz/v1/address/suggest")
    suspend fun suggestAddress(@Query("query") query: String, @Query("city") city: String?): OneListResponse<com.quarovex.valueobject.AddressSuggest>

    /** Addresses that contain the query, with their position and city, as `{"list": [...]}`. */
    @GET("gz/v1/address/search")
    suspend fun searchAddresses(@Query("query") query: String): OneListResponse<com.quarovex.valueobject.Address>

    /** The stores the cart can be picked up from (near the point, when given), filtered, as `{"list": [...]}`. */
    /** The stores of the client's city, as `{"list": [...]}`. */
    @GET("gz/v1/stores")
    suspend fun getStores(): OneListResponse<com.quarovex.valueobject.Store>

    @GET("gz/v1/order/stores")
    suspend fun getStoresForOrder(
        @Header("Authorization") token: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("all_available") allAvailable: Boolean,
        @Query("all_today") allToday: Boolean,
        @Query("all_day") allDay: Boolean
    ): OneListResponse<com.quarovex.valueobject.OrderCheckStore>

    /** Places the order of the client's cart; answers with the orders made and how they are paid. */
    @POST("gz/v1/order/confirm")
    suspend fun confirmOrder(@Header("Authorization") token: String?, @Body body: Map<String, @JvmSuppressWildcards Any?>): com.quarovex.valueobject.OrderConfirm

    /** The signed-in client's unread notifications, counted by kind. */
    @GET("gz/v1/notifications/count")
    suspend fun getNotificationsCount(@Header("Authorization") token: String?): com.quarovex.valueobject.NotificationsCount

    /** The signed-in client's notifications of a kind ("notice", "advert"), newest first. */
    @GET("gz/v1/notifications")
    suspend fun getNotifications(@Header("Authorization") token: String?, @Query("type") type: String): List<com.quarovex.valueobject.Notice>

    /** The current promotions (program B's offers list), as `{"list": [...]}`. */
    @GET("gz/v1/offers")
    suspend fun getOffers(): OneListResponse<com.quarovex.valueobject.Offer>

    /** A promotion (program B's offer) by its code. */
    @GET("gz/v1/offers/{code}")
    suspend fun getOffer(@Path("code") code: String): com.quarovex.valueobject.Offer

    /** The subjects of the feedback form, as `{"list": [...]}`. */
    @GET("gz/v1/feedback/subjects")
    suspend fun getFeedbackSubjects(): OneListResponse<com.quarovex.valueobject.FeedbackSubject>

    /** The situations of a feedback subject, as `{"list": [...]}`. */
    @GET("gz/v1/feedback/subjects/{id}/situations")
    suspend fun getFeedbackSituations(@Path("id") subjectId: Long): OneListResponse<com.quarovex.valueobject.FeedbackSituation>

    /** Sends the feedback form (its photo, if any, as base64). */
    @POST("gz/v1/feedback")
    suspend fun sendFeedback(@Header("Authorization") token: String?, @Body body: Map<String, @JvmSuppressWildcards Any?>)

    /** A page of a promotion's products, sorted by a sort key, narrowed by a search query, a price range and facet filters ("key:value"). */
    @GET("gz/v1/offers/{id}/items")
    suspend fun getOfferItems(
        @Path("id") offerId: Long,
        @Query("page") page: Int,
        @Query("sort") sort: String?,
        @Query("query") query: String?,
        @Query("min_price") minPrice: Float?,
        @Query("max_price") maxPrice: Float?,
        @Query("filter") filters: List<String>?,
    ): List<com.quarovex.valueobject.Item>

    /** What a promotion's products can be sorted and filtered by. */
    @GET("gz/v1/offers/{id}/filters")
    suspend fun getOfferFilters(@Path("id") offerId: Long): model.FilterOptions

    /** A product with its details (properties, instruction, expiring options) by its code. */
    @GET("gz/v1/products/{code}")
    suspend fun getItem(@Path("code") code: String): com.quarovex.clean.domain.models.Product

    /** The products whose package carries this barcode (none when it is unknown). */
    @GET("gz/v1/products")
    suspend fun findItemsByBarcode(@Query("barcode") barcode: String): List<com.quarovex.clean.domain.models.Product>

    /** A page of a product's analogs (other products with its active ingredient or of its category). */
    @GET("gz/v1/products/{id}/analogs")
    suspend fun getAnalogs(@Path("id") id: Long, @Query("page") page: Int): List<com.quarovex.clean.domain.models.Product>

    /** Product names that contain the query (the search screen's suggestions), as `{"list": [...]}`. */
    @GET("gz/v1/suggestions")
    suspend fun getSuggestions(@Query("query") query: String): OneListResponse<com.quarovex.valueobject.Suggestion>

    /** A page of a catalogue group's products (with those of its subgroups), sorted by a sort key, narrowed by a price range and facet filters ("key:value"); the first page's `meta` holds the sorts, facets and price range. */
    @GET("gz/v1/groups/{id}/products")
    suspend fun getGroupProducts(
        @Path("id") groupId: Long?,
        @Query("page") page: Int,
        @Query("sort") sort: String?,
        @Query("min_price") minPrice: Float?,
        @Query("max_price") maxPrice: Float?,
        @Query("filter") filters: List<String>?,
    ): listing.ProductsPage

    /** A page of the products whose name holds the query, sorted by a sort key, narrowed by a price range and facet filters ("key:value"). */
    @GET("gz/v1/search")
    suspend fun searchItems(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("sort") sort: String?,
        @Query("min_price") minPrice: Float?,
        @Query("max_price") maxPrice: Float?,
        @Query("filter") filters: List<String>?,
    ): List<com.quarovex.valueobject.Item>

    /** What the products found for the query can be sorted and filtered by. */
    @GET("gz/v1/search/filters")
    suspend fun getSearchFilters(@Query("query") query: String): model.FilterOptions

    /** The client's feedback on a search that found nothing (`session_id`, `type`, `comment`, `query`). */
    @POST("gz/v1/search/feedback")
    suspend fun sendSearchFeedback(@Body body: Map<String, String>)

    /** The stores that have the product for a one-click order (near the point, when given), filtered, as `{"list": [...]}`. */
    @GET("gz/v1/order/one-click/stores")
    suspend fun getOneClickStores(
        @Header("Authorization") token: String?,
        @Query("product") productCode: String,
        @Query("expiring_id") expiringId: Long?,
        @Query("quantity") quantity: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("all_today") allToday: Boolean,
        @Query("all_day") allDay: Boolean
    ): OneListResponse<com.quarovex.valueobject.OrderCheckStore>

    /** Places a one-click order of one product (`product_code`, `quantity`) at the store (`store_id`); answers as order/confirm does. */
    @POST("gz/v1/order/one-click")
    suspend fun confirmOneClickOrder(@Header("Authorization") token: String?, @Body body: Map<String, @JvmSuppressWildcards Any?>): com.quarovex.valueobject.OrderConfirm
}
