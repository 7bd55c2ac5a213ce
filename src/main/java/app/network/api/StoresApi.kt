/*
 * Declares Retrofit suspend calls for stores. getBestStore returns only a store id, getStores
 * returns stores for a StoresRequest body, getPickupStores lists pickup stores without input, and
 * getStore loads one store by id.
 */
package app.network.api

import app.request.StoresRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zenvenix.data.network.request.stores.BestBody
import ru.zenvenix.data.network.response.stores.GetStoresResponse
import ru.zenvenix.data.network.response.stores.StoreIdResponse
import ru.zenvenix.data.network.response.stores.StoreListResponse
import ru.zenvenix.data.network.response.stores.StoreResponse

/**
 * Both lookups that take a body are declared with POST.
 */
interface StoresApi {

    @POST("mobile/v1/stores/best")
    suspend fun getBestStore(@Body body: BestBody): Response<StoreIdResponse>

    @POST("mobile/v1/stores")
    suspend fun getStores(@Body body: StoresRequest): Response<GetStoresResponse>

    @GET("mobile/v1/stores/pickup")
    suspend fun getPickupStores(): Response<StoreListResponse>

    /**
     * The id fills the storeID segment, and this is the only call here that returns a single
     * StoreResponse.
     */
    @GET("mobile/v1/stores/{storeID}")
    suspend fun getStore(@Path("storeID") storeId: String): Response<StoreResponse>
}
