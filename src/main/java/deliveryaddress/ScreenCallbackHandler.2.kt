package deliveryaddress

import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.fragment.app.s1_2

import com.android.volley.Response
import com.android.volley.VolleyError


import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.CancellableContinuation

import app.banner.PausableProgressView

import rootcategories.RefreshRequested
import app.catalog.actions.RootCategoriesViewModel

import app.notifications.NotificationsViewModel
import app.notifications.RefreshNotifications

import cct.TransportBackend
import cctlogs.LogResponse

import components.InstanceFactory

import encodingerrors.EncodingException

import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonWriterContext

import menus.MenuItemListener

import navigationui.MenuNavigation
import navigationui.NavigationController

import profile.actions.RefreshProfile

import refresh.RefreshListener

import registry.ComponentRegistry

import translog.TransportLog

import transportrequest.HttpRequest

import transportresult.HttpResponse

import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import ru.zenvenix.ui.main.catalog.root_categories.RootCategoriesFragment
import ru.zenvenix.ui.main.notifications.ProfileNotificationsFragment
import ru.zenvenix.ui.main.profile.main.ProfileFragment

// The rest of ScreenCallbackHandler (kept out): type selects which screen callback this instance serves
class ScreenCallbackHandler(
    val target: Any,
    val type: Int,
) : s1_2, RefreshListener, Response.ErrorListener, MenuItemListener, InstanceFactory {


    /**
     * target must be a NavigationController here, or the cast throws ClassCastException.
     */
    override fun onItemSelected(item: MenuItem): Boolean {
        return MenuNavigation.navigate(item, target as NavigationController)
    }


    /**
     * Posts the body as gzipped JSON. Connect and host failures map to 500, encoding and other
     * write failures map to 400. Redirects return their Location, and only 200 reads a wait time
     * from the body.
     */
    @Throws(IOException::class)
    fun sendRequest(request: HttpRequest): HttpResponse {
        val backend = target as TransportBackend
        val url = request.url as URL

        if (Log.isLoggable("TRuntime." + "CctTransportBackend", Log.INFO)) {
            String.format("Making request to: %s", url)
        }

        val connection = url.openConnection() as HttpURLConnection

        with(connection) {
            // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from the
            // backend.
            connectTimeout = 30000
            readTimeout = backend.readTimeout
            doOutput = true
            // Redirects are not followed here. 301, 302 and 307 are handed back to the caller with
            // their target URL.
            instanceFollowRedirects = false
            requestMethod = "POST"
            setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
            // This header must match the gzip wrapping applied to the body below.
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept-Encoding", "gzip")

            (request.apiKey as String?)?.let {
                setRequestProperty("X-Goog-Api-Key", it)
            }
        }

        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val config = backend.encoder.config as JsonEncoderConfig
                    val context = JsonWriterContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.add(request.body)
                    context.close()
                    // Flush pushes buffered JSON into the gzip stream before use closes it and
                    // writes the gzip trailer.
                    context.jsonWriter.flush()
                }
            }
        }
        catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses. They are
            // caught first so they report 500 rather than the generic 400.
            TransportLog.error("CctTransportBackend")
            return HttpResponse(500, null, 0L)
        }
        catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend")
            return HttpResponse(500, null, 0L)
        }
        catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend")
            return HttpResponse(400, null, 0L)
        }
        catch (e: IOException) {
            TransportLog.error("CctTransportBackend")
            return HttpResponse(400, null, 0L)
        }

        // An IOException thrown here is not caught and reaches the caller, as declared.
        val responseCode = connection.responseCode

        if (Log.isLoggable("TRuntime." + "CctTransportBackend", Log.INFO)) {
            String.format("Status Code: %d", responseCode)
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        return when (responseCode) {
            302, 301, 307 -> {
                // A redirect without a Location header makes the URL constructor throw.
                val redirect = URL(connection.getHeaderField("Location"))
                HttpResponse(responseCode, redirect, 0L)
            }
            200 -> {
                connection.inputStream.use { inputStream ->
                    val inputStream2 = if ("gzip" == connection.getHeaderField("Content-Encoding"))
                        GZIPInputStream(inputStream)
                    else
                        inputStream

                    inputStream2.use {
                        val nextRequestWaitMillis =
                            LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                        // Only a 200 carries a server-given wait. Every other outcome returns 0.
                        HttpResponse(responseCode, null, nextRequestWaitMillis)
                    }
                }
            }
            else -> HttpResponse(responseCode, null, 0L)
        }
    }


    override fun e(bundle: Bundle, requestKey: String) {
        when (type) {
            // A bundle without a "ResultModel" dispatches nothing.
            0 -> with(target as DeliveryAddressMapFragment) {
                bundle.getParcelable<AddressSearchResult>("ResultModel")?.let { result ->
                    viewModel.dispatch(AddressChanged(result))
                }
            }
            else -> with(target as BannersBottomSheet) {
                // Only a "closed" status resumes the paused progress animation. Other statuses
                // change nothing.
                if (bundle.getString("StatusModel") == "closed") {
                    val progressView = binding.progressView
                    val index = progressView.currentIndex

                    // A negative index is skipped because it cannot index items.
                    if (index >= 0) {
                        (progressView.items[index] as PausableProgressView).progressAnimation?.paused = false
                    }
                }
            }
        }
    }


    override fun onRefresh() {
        when (type) {
            // Types 2 and 3 refresh profile and categories. Every other type refreshes
            // notifications.
            2 -> {
                with(target as ProfileFragment) {
                    viewModel.dispatch(RefreshProfile)
                }
            }
            3 -> {
                with(target as RootCategoriesFragment) {
                    (viewModel.value as RootCategoriesViewModel).handleResult(RefreshRequested)
                }
            }
            else -> {
                with(target as ProfileNotificationsFragment) {
                    (viewModel.value as NotificationsViewModel).handleAction(RefreshNotifications)
                }
            }
        }
    }


    /**
     * Fails the suspended coroutine with the Volley error. target must be a
     * CancellableContinuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onErrorResponse(error: VolleyError) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(error))
    }


    /**
     * Returns the wrapped target itself on every call instead of creating an instance.
     */
    override fun create(registry: ComponentRegistry): Any = target
}
