package com.quarovex.api

import com.quarovex.clean.domain.models.Client
import com.quarovex.valueobject.City
import qk.OneListResponse
import retrofit2.http.GET
import retrofit2.http.Header

/** Program B's backend API (the calls its repositories make). */
interface GzApi {

    /** All cities served, as `{"list": [...]}`. */
    @GET("gz/v1/cities")
    suspend fun getCities(): OneListResponse<City>

    /** The signed-in client's profile. */
    @GET("gz/v1/client")
    suspend fun getClient(@Header("Authorization") token: String): Client
}
