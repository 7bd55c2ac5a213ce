package app.network.api

import app.request.StoresRequest
import hs.q0_2
import http.annotations.a_2
import http.annotations.f_2
import http.annotations.o_2
import http.annotations.s_2
import ru.zenvenix.data.network.request.stores.BestBody
import ru.zenvenix.data.network.response.stores.GetStoresResponse
import ru.zenvenix.data.network.response.stores.StoreIdResponse
import ru.zenvenix.data.network.response.stores.StoreListResponse
import ru.zenvenix.data.network.response.stores.StoreResponse

/**
 * Both lookups that take a body are declared with o_2.
 */
interface StoresApi {

    @o_2("mobile/v1/stores/best")
    suspend fun getBestStore(@a_2 body: BestBody): q0_2<StoreIdResponse>

    @o_2("mobile/v1/stores")
    suspend fun getStores(@a_2 body: StoresRequest): q0_2<GetStoresResponse>

    /**
     * The literal pickup takes the place of {storeID}, so getStore("pickup") builds the same path.
     */
    @f_2("mobile/v1/stores/pickup")
    suspend fun getPickupStores(): q0_2<StoreListResponse>

    @f_2("mobile/v1/stores/{storeID}")
    suspend fun getStore(@s_2("storeID") storeId: String): q0_2<StoreResponse>
}
