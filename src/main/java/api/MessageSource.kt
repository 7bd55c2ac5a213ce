package api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.model.pojo.push.Device
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import storage.FileStorage

/**
 * The chat push API on the saved chat host: [sendDevice] registers this device's push token for a
 * client of a site's widget; a blank token takes the registration back.
 */
class MessageSource(private val storage: FileStorage) {

    private val client = OkHttpClient()
    private val deviceAdapter = Moshi.Builder().build().adapter(Device::class.java)

    fun sendDevice(clientId: String, siteId: Long, widgetId: String?, device: Device): LiveData<ApiResponse<Unit>> {
        val result = MutableLiveData<ApiResponse<Unit>>()
        val request = try {
            Request.Builder()
                .url("https://${storage.getHost()}/sdk/$siteId/$widgetId/$clientId/device")
                .post(deviceAdapter.toJson(device).toRequestBody("application/json".toMediaType()))
                .build()
        } catch (e: IllegalArgumentException) {
            // a host that gives no valid URL fails the call like an unreachable one
            result.value = ApiResponse(false, errorMessage = e.message)
            return result
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                result.postValue(ApiResponse(false, errorMessage = e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    result.postValue(
                        if (it.isSuccessful) ApiResponse(true, Unit, it.headers.toMultimap())
                        else ApiResponse(false, errorMessage = "${it.code} ${it.message}")
                    )
                }
            }
        })
        return result
    }
}
