package com.quarovex.api

import android.content.Context
import com.google.gson.GsonBuilder
import com.quarovex.api.typeadapter.BaseListResponseDeserializer
import com.quarovex.gorzdrav.R
import okhttp3.OkHttpClient
import qk.ListResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds [GzApi]. The base URL is the system property app.gz.baseUrl when set (tests and local runs
 * point it at the stubs/backend server), else R.string.progb_api_base_url.
 */
object GzApiFactory {

    fun baseUrl(context: Context): String =
        System.getProperty("app.gz.baseUrl") ?: context.getString(R.string.progb_api_base_url)

    fun create(context: Context): GzApi {
        val gson = GsonBuilder()
            .registerTypeHierarchyAdapter(ListResponse::class.java, BaseListResponseDeserializer())
            .create()
        return Retrofit.Builder()
            .baseUrl(baseUrl(context))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(GzApi::class.java)
    }
}
